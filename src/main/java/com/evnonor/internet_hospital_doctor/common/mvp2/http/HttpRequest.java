package com.evnonor.internet_hospital_doctor.common.mvp2.http;

public interface HttpRequest {

    /**
     * Also called by HttpRequestImpl when a request completes.
     */
    void onDestroy();
}
