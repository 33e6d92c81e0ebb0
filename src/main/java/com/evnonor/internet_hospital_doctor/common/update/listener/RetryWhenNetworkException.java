package com.evnonor.internet_hospital_doctor.common.update.listener;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

/**
 * retryWhen rule of the downloads: after a network failure (IOException) wait and try again,
 * up to 3 times with 3 s between tries; any other error, or a 4th failure, ends the download.
 */
public class RetryWhenNetworkException implements Func1<Observable<? extends Throwable>, Observable<?>> {

    private final int maxRetries;
    private final long delayMillis;
    private int retries;

    public RetryWhenNetworkException() {
        this(3, 3000);
    }

    public RetryWhenNetworkException(int maxRetries, long delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> errors) {
        return errors.flatMap(new Func1<Throwable, Observable<?>>() {
            @Override
            public Observable<?> call(Throwable error) {
                if (error instanceof IOException && ++retries <= maxRetries) {
                    return Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
                }
                return Observable.error(error);
            }
        });
    }
}
