/*
 * State lives in player, prepared and playWhenPrepared. setAudioSource builds a fresh MediaPlayer
 * and prepares it asynchronously; the prepared callback sizes the seek bar to the duration and
 * starts playback if play came early. While playing, a ticker on a main-looper Handler reports the
 * position every 500 ms; pause, completion and release remove it. After an error the player counts
 * as unprepared, so seeking is ignored and play only waits until a new source is set.
 */
package com.evnonor.internet_hospital_doctor.common.audioplayer;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.SeekBar;

import java.io.IOException;

/**
 * Plays one audio source (a local file or a URL) with a MediaPlayer and drives a seek bar: the bar
 * follows the playback and dragging it seeks. The progress listener gets position and duration
 * in milliseconds. A new source stops the old one; destroy releases the player.
 */
public class MusicPlayerHelper implements SeekBar.OnSeekBarChangeListener {

    private static final String TAG = "MusicPlayerHelper";
    private static final long TICK_MILLIS = 500L;

    private final SeekBar seekBar;
    /**
     * Bound to the main looper so the ticker moves the seek bar on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    /**
     * Used only in the error log message.
     */
    private String source;
    private boolean prepared;
    private boolean playWhenPrepared;
    private ProcessListener processListener;

    /**
     * Reschedules itself only while the player is playing, so after a pause or the end it stops
     * after one last report.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (player != null && prepared) {
                report(player.getCurrentPosition(), player.getDuration());
                if (player.isPlaying()) {
                    handler.postDelayed(this, TICK_MILLIS);
                }
            }
        }
    };

    public MusicPlayerHelper(SeekBar seekBar) {
        this.seekBar = seekBar;
        seekBar.setOnSeekBarChangeListener(this);
    }

    public void setProcessListener(ProcessListener processListener) {
        this.processListener = processListener;
    }

    /** Loads a new source, stopped at its start; null or empty just stops. */
    public void setAudioSource(String path) {
        // The old player and its ticker go first, so callbacks of the previous source cannot move
        // the bar.
        releasePlayer();
        source = path;
        seekBar.setProgress(0);
        if (TextUtils.isEmpty(path)) {
            return;
        }
        player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        player.setOnPreparedListener(mp -> {
            prepared = true;
            // Progress units are therefore milliseconds: a 180000 ms track gives a bar max of
            // 180000.
            seekBar.setMax(mp.getDuration());
            report(0, mp.getDuration());
            if (playWhenPrepared) {
                play();
            }
        });
        player.setOnCompletionListener(mp -> {
            handler.removeCallbacks(ticker);
            seekBar.setProgress(seekBar.getMax());
            report(mp.getDuration(), mp.getDuration());
        });
        player.setOnErrorListener((mp, what, extra) -> {
            Log.w(TAG, "cannot play " + source + " (" + what + "/" + extra + ")");
            prepared = false;
            playWhenPrepared = false;
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot open " + path, e);
            releasePlayer();
        }
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    /** Starts or resumes; before the source is ready, starts once it is. After the end, starts over. */
    public void play() {
        if (player == null) {
            return;
        }
        if (!prepared) {
            playWhenPrepared = true;
            return;
        }
        playWhenPrepared = false;
        // After completion the position equals the duration, e.g. 60000 of 60000 ms, so playback
        // restarts from 0.
        if (player.getCurrentPosition() >= player.getDuration()) {
            player.seekTo(0);
        }
        player.start();
        // Removing before posting keeps a single ticker loop when play is called while already
        // playing.
        handler.removeCallbacks(ticker);
        handler.post(ticker);
    }

    public void pause() {
        playWhenPrepared = false;
        // pause is sent only to a prepared, playing player; otherwise only the pending start and
        // the ticker are cancelled.
        if (isPlaying()) {
            player.pause();
        }
        handler.removeCallbacks(ticker);
    }

    public void destroy() {
        releasePlayer();
        seekBar.setOnSeekBarChangeListener(null);
    }

    private void releasePlayer() {
        handler.removeCallbacks(ticker);
        prepared = false;
        playWhenPrepared = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void report(int position, int duration) {
        seekBar.setProgress(position);
        if (processListener != null) {
            processListener.onChange(position, duration);
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // fromUser filters out the setProgress calls from report, so playback updates never seek
        // the player.
        if (fromUser && player != null && prepared) {
            player.seekTo(progress);
            if (processListener != null) {
                processListener.onChange(progress, player.getDuration());
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    /**
     * Both values are in milliseconds.
     */
    public interface ProcessListener {
        void onChange(int currentPos, int duration);
    }
}
