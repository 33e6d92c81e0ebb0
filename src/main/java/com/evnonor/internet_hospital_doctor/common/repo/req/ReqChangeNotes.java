/*
 * Text and pictures of an edited note. The body carries no note id of its own, and the pictures
 * list is kept by reference.
 */
package com.evnonor.internet_hospital_doctor.common.repo.req;

import java.util.List;

/**
 * A changed note.
 */
public class ReqChangeNotes {
    private String remark;
    private List<String> pictures;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }
}
