/*
 * Models a response whose payload, through BaseApiEntity's type argument, is a list of message
 * rows, and which also carries its own pagination object beside that list. Each DataBean row holds
 * one message's title, remark text, page and cover addresses, send time and a read flag. The
 * classes hold values only, with no logic beyond getters and setters.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

public class ResMessage extends BaseApiEntity<List<ResMessage.DataBean>> {
    /**
     * Paging state is kept on this subclass rather than inside the payload list, so callers read
     * it from the response object, not from any row.
     */
    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    public static class DataBean {
        private String title;
        private String h5_url;
        private String pre_send_time;
        private String content_remark;
        private String cover_pic;
        /**
         * The read flag is an int, unlike the boolean flags in the sibling beans, so callers test
         * it by value rather than as true or false.
         */
        private int is_readed;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getH5_url() {
            return h5_url;
        }

        public void setH5_url(String h5_url) {
            this.h5_url = h5_url;
        }

        public String getPre_send_time() {
            return pre_send_time;
        }

        public void setPre_send_time(String pre_send_time) {
            this.pre_send_time = pre_send_time;
        }

        public String getContent_remark() {
            return content_remark;
        }

        public void setContent_remark(String content_remark) {
            this.content_remark = content_remark;
        }

        public String getCover_pic() {
            return cover_pic;
        }

        public void setCover_pic(String cover_pic) {
            this.cover_pic = cover_pic;
        }

        public int getIs_readed() {
            return is_readed;
        }

        public void setIs_readed(int is_readed) {
            this.is_readed = is_readed;
        }
    }
}
