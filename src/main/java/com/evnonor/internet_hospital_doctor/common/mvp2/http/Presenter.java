/*
 * Abstract base through which presenters receive request results as a ResultCallBack.
 */
package com.evnonor.internet_hospital_doctor.common.mvp2.http;

public abstract class Presenter implements ResultCallBack {
}
