/*
 * Request helper contract. HttpRequestImpl's onDestroy disposes all its pending subscriptions.
 */
package com.evnonor.internet_hospital_doctor.common.mvp2.http;

public interface HttpRequest {

    void onDestroy();
}
