package com.netease.nim.uikit.business.session.request;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the quick-reply search: the common expressions whose text matches the search key.
 */
public class ResQuickReplySearchBean implements Serializable {

    private int code;
    private String desc;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private int group_id;
        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
