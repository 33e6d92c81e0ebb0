/*
 * Plain holder for a complaint request, filled through setters. It checks nothing, so empty
 * content, zero ids or a null image list go out exactly as set.
 */
package com.evnonor.internet_hospital_doctor.common.repo.req;

import java.util.List;

/**
 * A complaint against a patient: text, pictures and who/what is complained about.
 */
public class ReqAddComplains {
    private String content;
    /**
     * Two separate long ids: one for the user complained about and one for the complained-about
     * item. Both stay 0 when unset.
     */
    private long be_complained_user_id;
    private long be_complained_id;
    /**
     * An int code whose values are not defined here; it defaults to 0.
     */
    private int complaint_type;
    private List<String> images;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getBe_complained_user_id() {
        return be_complained_user_id;
    }

    public void setBe_complained_user_id(long be_complained_user_id) {
        this.be_complained_user_id = be_complained_user_id;
    }

    public long getBe_complained_id() {
        return be_complained_id;
    }

    public void setBe_complained_id(long be_complained_id) {
        this.be_complained_id = be_complained_id;
    }

    public int getComplaint_type() {
        return complaint_type;
    }

    public void setComplaint_type(int complaint_type) {
        this.complaint_type = complaint_type;
    }

    public List<String> getImages() {
        return images;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show in this request.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }
}
