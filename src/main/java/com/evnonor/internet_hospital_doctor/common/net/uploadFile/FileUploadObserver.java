package com.evnonor.internet_hospital_doctor.common.net.uploadFile;

import io.reactivex.Observer;

/**
 * Observer of an upload: the result arrives in onUpLoadSuccess, a failure in onUpLoadFail, and
 * the request body reports the percentage written through onProgress (on the upload thread).
 */
public abstract class FileUploadObserver<T> implements Observer<T> {

    @Override
    public void onNext(T t) {
        onUpLoadSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onUpLoadFail(e);
    }

    /** Called by UploadFileRequestBody while it writes; turns bytes into a 0-100 percentage. */
    public void onProgressChange(long bytesWritten, long contentLength) {
        if (contentLength > 0) {
            onProgress((int) (bytesWritten * 100 / contentLength));
        }
    }

    public abstract void onUpLoadSuccess(T t);

    public abstract void onUpLoadFail(Throwable e);

    public abstract void onProgress(int progress);
}
