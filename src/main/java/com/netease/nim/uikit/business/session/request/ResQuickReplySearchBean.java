package com.netease.nim.uikit.business.session.request;

import java.io.Serializable;

/**
 * Answer of the quick-reply search: the common expressions whose text matches the search key.
 */
public class ResQuickReplySearchBean extends QuickReplyListResponse<ResQuickReplySearchBean.DataBean> {

    public static class DataBean implements Serializable {
        private int id;
        private int group_id;
        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
