/*
 * Receives request outcomes: requestCode, entity or null, server code and message.
 */
package com.evnonor.internet_hospital_doctor.common.mvp2.http;

public interface ResultCallBack extends CallBack {


    void onSuccess(int requestCode, Object data, int code, String message);

    void onFail(int requestCode, Object data, int code, String message);

}
