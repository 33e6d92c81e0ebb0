/*
 * Streams a file to OkHttp as a request body and reports progress while doing it. The media type
 * is fixed once in the constructor from the file's extension, and contentLength is the file size.
 * writeTo copies the file in segments of at most 8 KiB, flushing after each one and handing the
 * running byte count and the total to the observer, which turns them into a percentage.
 */
package com.evnonor.internet_hospital_doctor.common.net.uploadFile;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/** A file as request body that tells its observer (may be null) how much has been written. */
public class UploadFileRequestBody extends RequestBody {

    /**
     * Caps each read. For a 20 KiB file the reads are 8, 8 and 4 KiB, so progress reports 40, 80
     * and 100.
     */
    private static final int SEGMENT = 8 * 1024;

    private final File file;
    private final FileUploadObserver<?> observer;
    private final MediaType mediaType;

    public UploadFileRequestBody(File file, FileUploadObserver<?> observer) {
        this.file = file;
        this.observer = observer;
        this.mediaType = MediaType.parse(mimeType(file));
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public long contentLength() {
        // Read from the file on each call. A missing file reports 0, and onProgressChange then
        // reports no progress at all.
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The total is taken once before the loop, so every progress call in one write uses the
        // same denominator.
        long total = contentLength();
        long written = 0;
        try (Source source = Okio.source(file)) {
            long read;
            while ((read = source.read(sink.buffer(), SEGMENT)) != -1) {
                written += read;
                // Each segment is flushed from the sink's buffer before its progress is reported.
                sink.flush();
                if (observer != null) {
                    observer.onProgressChange(written, total);
                }
            }
        }
    }

    /**
     * Takes the text after the last dot and lower-cases it with Locale.ROOT, so "Photo.JPG" looks
     * up "jpg" and "a.tar.gz" looks up "gz". A name with no dot or ending in a dot gives an empty
     * extension, which skips the lookup; that case and an unknown extension both fall back to
     * application/octet-stream.
     */
    static String mimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        String type = ext.isEmpty() ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type == null ? "application/octet-stream" : type;
    }
}
