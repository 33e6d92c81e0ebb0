/*
 * Models the response of a paged system-message list: it extends BaseApiEntity with a list of
 * DataBean as the payload and adds pagination details and an unread count beside it.
 * PaginationBean and DataBean are plain holders whose getters and setters follow their snake_case
 * field names; nothing here checks or computes values.
 */
package com.evnonor.internet_hospital_doctor.common.repo.push;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

public class ResSystemMsgListBean extends BaseApiEntity<List<ResSystemMsgListBean.DataBean>> {

    /**
     * Stays null when the response has no pagination object, so callers reading page numbers need
     * to check it first.
     */
    private PaginationBean pagination;
    /**
     * A primitive int, so a response without this key leaves it at 0, the same as zero unread
     * messages.
     */
    private int not_read_num;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    public int getNot_read_num() {
        return not_read_num;
    }

    public void setNot_read_num(int not_read_num) {
        this.not_read_num = not_read_num;
    }

    /**
     * The four counts are stored as received; nothing keeps current_page within total_page or ties
     * total_pieces to page_pieces, and a missing key reads as 0.
     */
    public static class PaginationBean {

        private int total_pieces;
        private int page_pieces;
        private int current_page;
        private int total_page;

        public int getTotal_pieces() {
            return total_pieces;
        }

        public void setTotal_pieces(int total_pieces) {
            this.total_pieces = total_pieces;
        }

        public int getPage_pieces() {
            return page_pieces;
        }

        public void setPage_pieces(int page_pieces) {
            this.page_pieces = page_pieces;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public int getTotal_page() {
            return total_page;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }
    }

    public static class DataBean {

        /**
         * Defaults to false when absent; its getter is isIs_read, the bean form for a boolean
         * field named is_read.
         */
        private boolean is_read;
        /**
         * create_time and create_time_show are separate strings with no parsing here, so one can
         * be set while the other is null.
         */
        private String create_time;
        private String message_body;
        private String identify;
        /**
         * message_type and classification are int codes kept as received; this class does not
         * interpret them.
         */
        private int message_type;
        private String create_time_show;
        private int classification;


        public String getCreate_time_show() {
            return create_time_show;
        }

        public void setCreate_time_show(String create_time_show) {
            this.create_time_show = create_time_show;
        }

        public boolean isIs_read() {
            return is_read;
        }

        public void setIs_read(boolean is_read) {
            this.is_read = is_read;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getMessage_body() {
            return message_body;
        }

        public void setMessage_body(String message_body) {
            this.message_body = message_body;
        }

        public String getIdentify() {
            return identify;
        }

        public void setIdentify(String identify) {
            this.identify = identify;
        }

        public int getMessage_type() {
            return message_type;
        }

        public void setMessage_type(int message_type) {
            this.message_type = message_type;
        }

        public int getClassification() {
            return classification;
        }

        public void setClassification(int classification) {
            this.classification = classification;
        }
    }
}
