package com.evnonor.internet_hospital_doctor.common.mvp2.presenter;

import com.evnonor.internet_hospital_doctor.common.mvp2.http.ResultCallBack;

/**
 * Base of the mvp2 presenters: they report every result to the screen through one
 * {@link ResultCallBack}, each request telling itself apart by its request code.
 */
public abstract class BasePresenter {

    protected ResultCallBack mCallBack;

    public BasePresenter(ResultCallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * Called by the screen when it goes away; after this no result reaches the callback.
     */
    public void onDestroy() {
        mCallBack = null;
    }
}
