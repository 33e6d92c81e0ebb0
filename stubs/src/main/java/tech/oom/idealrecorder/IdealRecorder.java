/* Stand-in for IdealRecorder (tech.oom.idealrecorder, not served by the registry here): only the members this app calls. */
package tech.oom.idealrecorder;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.util.Log;

import tech.oom.idealrecorder.file.AudioFileHelper;

/**
 * Records through AudioRecord on a background thread into a WAV file at the set path. pause()
 * keeps reading but drops the samples; stop() ends the thread, completes the file and reports it
 * through the FileChangeCallback (on the recording thread).
 */
public class IdealRecorder {
    private static final String TAG = "IdealRecorder";
    private static IdealRecorder instance;

    public static class RecordConfig {
        final int audioSource;
        final int sampleRate;
        final int channelConfig;
        final int audioFormat;

        public RecordConfig(int audioSource, int sampleRate, int channelConfig, int audioFormat) {
            this.audioSource = audioSource;
            this.sampleRate = sampleRate;
            this.channelConfig = channelConfig;
            this.audioFormat = audioFormat;
        }
    }

    private Context context;
    private RecordConfig config;
    private String filePath;
    private long volumeInterval = 200;
    private AudioFileHelper.FileChangeCallback fileChangeCallback;
    private volatile boolean recording;
    private volatile boolean paused;
    private Thread thread;

    public static synchronized IdealRecorder getInstance() {
        if (instance == null) instance = new IdealRecorder();
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public IdealRecorder setRecordFilePath(String path) {
        filePath = path;
        return this;
    }

    public IdealRecorder setRecordConfig(RecordConfig config) {
        this.config = config;
        return this;
    }

    /** Milliseconds between volume measurements. */
    public IdealRecorder setVolumeInterval(long interval) {
        volumeInterval = interval;
        return this;
    }

    public void setFileChangeCallback(AudioFileHelper.FileChangeCallback callback) {
        fileChangeCallback = callback;
    }

    /** Starts a new recording; false when one is running or nothing is configured. */
    public boolean start() {
        if (recording || config == null || filePath == null) return false;
        final RecordConfig cfg = config;
        final String path = filePath;
        recording = true;
        paused = false;
        thread = new Thread(() -> record(cfg, path), TAG);
        thread.start();
        return true;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    /** Ends the recording; the finished file is reported to the callback. */
    public void stop() {
        recording = false;
        Thread t = thread;
        thread = null;
        if (t != null && t != Thread.currentThread()) {
            try {
                t.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void record(RecordConfig cfg, String path) {
        int channels = cfg.channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
        int bits = cfg.audioFormat == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
        int minBuffer = AudioRecord.getMinBufferSize(cfg.sampleRate, cfg.channelConfig, cfg.audioFormat);
        int bufferSize = Math.max(minBuffer, cfg.sampleRate * channels * bits / 8 / 10);
        AudioRecord audioRecord = null;
        AudioFileHelper helper = new AudioFileHelper();
        helper.setFileChangeCallback(filePathDone -> {
            AudioFileHelper.FileChangeCallback cb = fileChangeCallback;
            if (cb != null) cb.onSuccess(filePathDone);
        });
        try {
            audioRecord = new AudioRecord(cfg.audioSource, cfg.sampleRate, cfg.channelConfig, cfg.audioFormat, bufferSize);
            helper.start(path, cfg.sampleRate, channels, bits);
            audioRecord.startRecording();
            byte[] buffer = new byte[bufferSize];
            long lastVolume = 0;
            while (recording) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read <= 0 || paused) continue;
                helper.write(buffer, 0, read);
                long now = System.currentTimeMillis();
                if (now - lastVolume >= volumeInterval) {
                    lastVolume = now;
                    // The volume here only goes to the verbose log, so setVolumeInterval only
                    // spaces these log lines, while the library hands each measurement to its
                    // status listener.
                    Log.v(TAG, "volume " + volume(buffer, read));
                }
            }
            audioRecord.stop();
            helper.finish();
        } catch (Exception e) {
            Log.e(TAG, "recording failed", e);
        } finally {
            recording = false;
            if (audioRecord != null) audioRecord.release();
        }
    }

    /** Loudness of 16-bit samples in dB. */
    private static double volume(byte[] buffer, int length) {
        long sum = 0;
        int samples = length / 2;
        for (int i = 0; i + 1 < length; i += 2) {
            short s = (short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8));
            sum += (long) s * s;
        }
        double mean = samples == 0 ? 0 : (double) sum / samples;
        return mean <= 0 ? 0 : 10 * Math.log10(mean);
    }
}
