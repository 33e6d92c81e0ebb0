package com.netease.nim.uikit.business.session.request;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope of the quick-reply answers: a numeric code, its text and the list of rows (T).
 */
public abstract class QuickReplyListResponse<T> implements Serializable {

    private int code;
    private String desc;
    private List<T> data;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public List<T> getData() {
        return data;
    }
}
