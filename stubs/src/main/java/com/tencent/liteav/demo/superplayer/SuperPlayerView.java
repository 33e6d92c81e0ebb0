/* Stand-in for the Tencent LiteAV SuperPlayer (com.tencent.liteav.demo.superplayer, not served by the registry here): only the members this app calls. */
package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;

/**
 * The player view: takes a model, plays its url on a {@link TXVodPlayer} and keeps the play state
 * the app reads from its play events. No video frame is drawn here; the view shows the title.
 */
public class SuperPlayerView extends FrameLayout {

    /** Told when the view changes its window mode or its buttons are tapped. */
    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();
    }

    private final TextView titleView;
    private TXVodPlayer player;
    private OnSuperPlayerViewCallback callback;
    private SuperPlayerDef.PlayerState state = SuperPlayerDef.PlayerState.END;
    private SuperPlayerDef.PlayerMode mode = SuperPlayerDef.PlayerMode.WINDOW;

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        this.callback = callback;
    }

    public void playWithModel(SuperPlayerModel model) {
        if (player != null) {
            player.stopPlay(true);
        }
        titleView.setText(model.title);
        player = new TXVodPlayer();
        player.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer p, int event, Bundle param) {
                if (event == TXVodPlayer.PLAY_EVT_LOADING) {
                    state = SuperPlayerDef.PlayerState.LOADING;
                } else if (event == TXVodPlayer.PLAY_EVT_PLAY_BEGIN) {
                    state = SuperPlayerDef.PlayerState.PLAYING;
                } else if (event == TXVodPlayer.PLAY_EVT_PLAY_END || event < 0) {
                    state = SuperPlayerDef.PlayerState.END;
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer p, Bundle status) {
            }
        });
        player.startPlay(model.url);
    }

    public SuperPlayerDef.PlayerState getPlayerState() {
        return state;
    }

    public SuperPlayerDef.PlayerMode getPlayerMode() {
        return mode;
    }

    /**
     * The host's lifecycle resume: picks the stream up again when the state is still PLAYING
     * (onPause leaves the state as it is, so a video the user paused stays paused).
     */
    public void onResume() {
        if (player != null && state == SuperPlayerDef.PlayerState.PLAYING) {
            player.resume();
        }
    }

    /** The host's lifecycle pause: holds the stream without changing the play state. */
    public void onPause() {
        if (player != null) {
            player.pause();
        }
    }

    /** Stops playback and leaves fullscreen, telling the callback. */
    public void resetPlayer() {
        if (player != null) {
            player.stopPlay(true);
        }
        state = SuperPlayerDef.PlayerState.END;
        if (mode == SuperPlayerDef.PlayerMode.FULLSCREEN && callback != null) {
            callback.onStopFullScreenPlay();
        }
        mode = SuperPlayerDef.PlayerMode.WINDOW;
    }

    /** Drops the player; a later playWithModel makes a new one. */
    public void release() {
        if (player != null) {
            player.stopPlay(true);
            player.setVodListener(null);
            player = null;
        }
        state = SuperPlayerDef.PlayerState.END;
    }
}
