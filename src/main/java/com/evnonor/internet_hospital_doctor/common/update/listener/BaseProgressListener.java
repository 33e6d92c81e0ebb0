/*
 * Adapts the four-argument update callback to a simpler onProgress(read, total, isDone), passing
 * contentLength as the total and dropping count; subclasses must supply onStart, onProgress and
 * onComplete, while the other hooks default to doing nothing.
 */
package com.evnonor.internet_hospital_doctor.common.update.listener;

public abstract class BaseProgressListener<T> implements OnProgressListener {



    @Override
    public void update(long read, long count, long contentLength, boolean done) {
        onProgress(read, contentLength, done);
    }

    public abstract void onStart();
    public abstract void onProgress(long read, long total, boolean isDone);
    public void onPause(){

    }
    public void onStop(){

    }

    public void onNext(T t) {

    }

    public abstract void onComplete();

    public void onError(Throwable e) {
    }
}
