/* Stand-in for IdealRecorder (tech.oom.idealrecorder, not served by the registry here): only the members this app calls. */
package tech.oom.idealrecorder.file;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Writes 16-bit PCM into a WAV file: a header first, the samples after it, and the header's sizes
 * filled in by finish(), which then reports the file to the FileChangeCallback.
 */
public class AudioFileHelper {
    public interface FileChangeCallback {
        void onSuccess(String filePath);
    }

    private static final int HEADER_SIZE = 44;

    private RandomAccessFile file;
    private String path;
    private int sampleRate;
    private int channels;
    private int bitsPerSample;
    private long dataSize;
    private FileChangeCallback callback;

    public void setFileChangeCallback(FileChangeCallback callback) {
        this.callback = callback;
    }

    public void start(String path, int sampleRate, int channels, int bitsPerSample) throws IOException {
        this.path = path;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
        File out = new File(path);
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        file = new RandomAccessFile(out, "rw");
        file.setLength(0);
        dataSize = 0;
        writeHeader();
    }

    public void write(byte[] data, int offset, int length) throws IOException {
        if (file == null) return;
        file.write(data, offset, length);
        dataSize += length;
    }

    /** Completes the header, closes the file and reports it. */
    public void finish() throws IOException {
        if (file == null) return;
        writeHeader();
        file.close();
        file = null;
        FileChangeCallback cb = callback;
        if (cb != null) cb.onSuccess(path);
    }

    private void writeHeader() throws IOException {
        int byteRate = sampleRate * channels * bitsPerSample / 8;
        byte[] h = new byte[HEADER_SIZE];
        putText(h, 0, "RIFF");
        putInt(h, 4, (int) (dataSize + HEADER_SIZE - 8));
        putText(h, 8, "WAVE");
        putText(h, 12, "fmt ");
        putInt(h, 16, 16);
        putShort(h, 20, 1);
        putShort(h, 22, channels);
        putInt(h, 24, sampleRate);
        putInt(h, 28, byteRate);
        putShort(h, 32, channels * bitsPerSample / 8);
        putShort(h, 34, bitsPerSample);
        putText(h, 36, "data");
        putInt(h, 40, (int) dataSize);
        long position = file.getFilePointer();
        file.seek(0);
        file.write(h);
        file.seek(Math.max(position, HEADER_SIZE));
    }

    private static void putText(byte[] b, int at, String s) {
        for (int i = 0; i < 4; i++) b[at + i] = (byte) s.charAt(i);
    }

    private static void putInt(byte[] b, int at, int v) {
        for (int i = 0; i < 4; i++) b[at + i] = (byte) (v >> (8 * i));
    }

    private static void putShort(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
    }
}
