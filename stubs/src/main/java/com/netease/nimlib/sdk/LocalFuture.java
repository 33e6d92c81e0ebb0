/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served by the registry here): only the members this app calls. */
package com.netease.nimlib.sdk;

/**
 * The future the local services hand out. The outcome is set once; a callback set before or after
 * that gets it exactly once. An aborted future delivers nothing.
 */
public class LocalFuture<T> implements AbortableFuture<T> {
    private RequestCallback<T> callback;
    private boolean done;
    private boolean aborted;
    private int code;
    private T result;
    private Throwable exception;

    public static <T> LocalFuture<T> success(T result) {
        LocalFuture<T> f = new LocalFuture<>();
        f.complete(ResponseCode.RES_SUCCESS, result, null);
        return f;
    }

    public static <T> LocalFuture<T> failed(int code) {
        LocalFuture<T> f = new LocalFuture<>();
        f.complete(code, null, null);
        return f;
    }

    public synchronized void complete(int code, T result, Throwable exception) {
        if (done) {
            return;
        }
        this.done = true;
        this.code = code;
        this.result = result;
        this.exception = exception;
        deliver();
    }

    @Override
    public synchronized void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
        deliver();
    }

    @Override
    public synchronized boolean abort() {
        if (done) {
            return false;
        }
        aborted = true;
        return true;
    }

    private void deliver() {
        if (!done || aborted || callback == null) {
            return;
        }
        RequestCallback<T> cb = callback;
        callback = null;
        if (exception != null) {
            cb.onException(exception);
        } else if (code == ResponseCode.RES_SUCCESS) {
            cb.onSuccess(result);
        } else {
            cb.onFailed(code);
        }
    }
}
