/*
 * Carries one image URL string, stored unchanged by the constructor.
 */
package com.evnonor.internet_hospital_doctor.common.event;

public class RefreshingTaskHeadPicEvent {

    public String imgUrl;

    public RefreshingTaskHeadPicEvent(String url) {
        this.imgUrl = url;
    }

}
