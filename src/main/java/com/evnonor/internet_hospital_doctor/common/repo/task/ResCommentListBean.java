/*
 * One page of top-level comments with the shared paging counters. Each row holds author fields, a
 * reply count and an embedded list of ReplyListBean. ReplyListBean extends the row of
 * ResCommentListReplyBean and adds reply_user_id, so a nested reply carries every field of a
 * reply-list row plus that id.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

public class ResCommentListBean extends BaseApiEntity<List<ResCommentListBean.DataBean>> {
    /**
     * No nested PaginationBean is declared here, so this is the package class.
     */
    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    public static class DataBean {
        private String user_nick_name;
        private String doctor_hospital;
        private String content_src;
        private String create_time;
        /**
         * false when absent.
         */
        private boolean my_comment;
        private String user_avatar_url;
        /**
         * A count kept separately from reply_list; nothing in this class keeps it equal to
         * reply_list.size().
         */
        private int reply_num;
        /**
         * The comment's int id, 0 when absent.
         */
        private int id;
        /**
         * Stays null until set, so read it with a null check.
         */
        private List<ReplyListBean> reply_list;

        public String getUser_nick_name() {
            return user_nick_name;
        }

        public void setUser_nick_name(String user_nick_name) {
            this.user_nick_name = user_nick_name;
        }

        public String getDoctor_hospital() {
            return doctor_hospital;
        }

        public void setDoctor_hospital(String doctor_hospital) {
            this.doctor_hospital = doctor_hospital;
        }

        public String getContent_src() {
            return content_src;
        }

        public void setContent_src(String content_src) {
            this.content_src = content_src;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public boolean isMy_comment() {
            return my_comment;
        }

        public void setMy_comment(boolean my_comment) {
            this.my_comment = my_comment;
        }

        public String getUser_avatar_url() {
            return user_avatar_url;
        }

        public void setUser_avatar_url(String user_avatar_url) {
            this.user_avatar_url = user_avatar_url;
        }

        public int getReply_num() {
            return reply_num;
        }

        public void setReply_num(int reply_num) {
            this.reply_num = reply_num;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<ReplyListBean> getReply_list() {
            return reply_list;
        }

        public void setReply_list(List<ReplyListBean> reply_list) {
            this.reply_list = reply_list;
        }

        /** A reply as the comment list nests it: the reply row plus the replier's id. */
        public static class ReplyListBean extends ResCommentListReplyBean.DataBean {
            /**
             * A String id, while the reply row's own id and reply_comment_id are ints.
             */
            private String reply_user_id;

            public String getReply_user_id() {
                return reply_user_id;
            }

            public void setReply_user_id(String reply_user_id) {
                this.reply_user_id = reply_user_id;
            }
        }
    }
}
