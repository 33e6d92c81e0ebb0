/*
 * Empty marker type. HttpRequestImpl casts any CallBack it receives to ResultCallBack.
 */
package com.evnonor.internet_hospital_doctor.common.mvp2.http;

public interface CallBack {
}
