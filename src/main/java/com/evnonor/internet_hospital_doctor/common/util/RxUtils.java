package com.evnonor.internet_hospital_doctor.common.util;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Rx helpers shared by the presenters. */
public class RxUtils {

    private RxUtils() {
    }

    /** Runs the upstream on the io scheduler and delivers results on the main thread. */
    public static <T> ObservableTransformer<T, T> io2Main() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
