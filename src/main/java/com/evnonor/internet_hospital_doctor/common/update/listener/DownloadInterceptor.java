/*
 * Wraps each response body in a ProgressBody whose source is a counting ForwardingSource, so each
 * read calls the listener. Counting happens only as the caller reads the body. Progress therefore
 * arrives on the reading thread, in chunks of whatever size the reader asks for. Nothing is
 * reported for a response that is never read.
 */
package com.evnonor.internet_hospital_doctor.common.update.listener;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Network interceptor that reports the bytes of each response body as they are read:
 * update(bytes since the last call, bytes so far, content length, done).
 */
public class DownloadInterceptor implements Interceptor {

    /**
     * May be null; only the counting read checks for null, so a null listener just means no
     * reports.
     */
    private final OnProgressListener listener;

    public DownloadInterceptor(OnProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // A response without a body is passed through untouched.
        if (response.body() == null) {
            return response;
        }
        // Swaps only the body via newBuilder, so the status and headers stay as received.
        return response.newBuilder().body(new ProgressBody(response.body(), listener)).build();
    }

    private static class ProgressBody extends ResponseBody {
        private final ResponseBody body;
        private final OnProgressListener listener;
        /**
         * Built lazily on the first source() call.
         */
        private BufferedSource source;

        ProgressBody(ResponseBody body, OnProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Built once and cached, so repeated source() calls share one running total instead of
            // restarting it.
            if (source == null) {
                source = Okio.buffer(counting(body.source()));
            }
            return source;
        }

        private Source counting(Source delegate) {
            return new ForwardingSource(delegate) {
                long total;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    // A read of -1 marks the end of the stream and is reported as a step of 0, so
                    // the total does not drop. For example, after reads of 4096 and 1024 bytes,
                    // the end call reports step 0, total 5120, done true.
                    boolean done = read == -1;
                    long step = done ? 0 : read;
                    total += step;
                    if (listener != null) {
                        // contentLength() can be -1 when the length is unknown, so a listener
                        // cannot always turn total into a percentage.
                        listener.update(step, total, body.contentLength(), done);
                    }
                    return read;
                }
            };
        }
    }
}
