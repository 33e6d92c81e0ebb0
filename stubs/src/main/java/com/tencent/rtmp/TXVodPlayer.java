/* Stand-in for the Tencent LiteAV player (com.tencent.rtmp, not served by the registry here): only the members this app calls. */
package com.tencent.rtmp;

import android.os.Bundle;

/**
 * A player for one url. No stream is decoded here: it keeps the play state and reports each
 * change to its listener as a play event (the event numbers the app's listeners read: 2007
 * loading, 2004 playing began, 2006 ended; -2301 when there is nothing to play).
 */
public class TXVodPlayer {

    public static final int PLAY_EVT_LOADING = 2007;
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_END = 2006;
    public static final int PLAY_ERR_NET_DISCONNECT = -2301;

    private ITXVodPlayListener listener;
    private String url;
    private boolean playing;

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    /** Starts the url; 0 on success, -1 when the url is empty. */
    public int startPlay(String url) {
        this.url = url;
        if (url == null || url.isEmpty()) {
            playing = false;
            event(PLAY_ERR_NET_DISCONNECT);
            return -1;
        }
        event(PLAY_EVT_LOADING);
        playing = true;
        event(PLAY_EVT_PLAY_BEGIN);
        return 0;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        if (url != null && !url.isEmpty()) {
            playing = true;
        }
    }

    public void stopPlay(boolean clearLastFrame) {
        if (playing) {
            playing = false;
            event(PLAY_EVT_PLAY_END);
        }
        url = null;
    }

    public boolean isPlaying() {
        return playing;
    }

    private void event(int event) {
        if (listener != null) {
            Bundle param = new Bundle();
            param.putString("url", url);
            listener.onPlayEvent(this, event, param);
        }
    }
}
