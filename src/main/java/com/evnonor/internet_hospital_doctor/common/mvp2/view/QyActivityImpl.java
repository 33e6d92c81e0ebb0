package com.evnonor.internet_hospital_doctor.common.mvp2.view;

import com.evnonor.internet_hospital_doctor.common.mvp2.http.ResultCallBack;

/**
 * An mvp2 page that is also the callback of its presenters: every request ends in onSuccess or
 * onFail with the request code the presenter gave it. Both close the loading dialog; pages
 * override them to handle their own codes.
 */
public abstract class QyActivityImpl extends QyActivity implements ResultCallBack {

    @Override
    public void onSuccess(int requestCode, Object data, int code, String message) {
        hideLoadingTextDialog();
    }

    @Override
    public void onFail(int requestCode, Object data, int code, String message) {
        hideLoadingTextDialog();
    }
}
