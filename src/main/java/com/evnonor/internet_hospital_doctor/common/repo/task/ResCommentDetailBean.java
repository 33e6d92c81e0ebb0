/*
 * Answer for a single comment, holding one DataBean rather than a list. Its fields are the same as
 * a ResCommentListBean row without id, reply_num and reply_list.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

public class ResCommentDetailBean extends BaseApiEntity<ResCommentDetailBean.DataBean> {
    public static class DataBean {
        /**
         * false when absent.
         */
        private boolean my_comment;
        /**
         * content_src, doctor_hospital and user_nick_name are plain strings, null when absent.
         */
        private String content_src;
        private String doctor_hospital;
        private String user_nick_name;
        /**
         * The time is kept as text and is not parsed here.
         */
        private String create_time;
        /**
         * A URL string, not checked or loaded here.
         */
        private String user_avatar_url;

        public boolean isMy_comment() {
            return my_comment;
        }

        public void setMy_comment(boolean my_comment) {
            this.my_comment = my_comment;
        }

        public String getContent_src() {
            return content_src;
        }

        public void setContent_src(String content_src) {
            this.content_src = content_src;
        }

        public String getDoctor_hospital() {
            return doctor_hospital;
        }

        public void setDoctor_hospital(String doctor_hospital) {
            this.doctor_hospital = doctor_hospital;
        }

        public String getUser_nick_name() {
            return user_nick_name;
        }

        public void setUser_nick_name(String user_nick_name) {
            this.user_nick_name = user_nick_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUser_avatar_url() {
            return user_avatar_url;
        }

        public void setUser_avatar_url(String user_avatar_url) {
            this.user_avatar_url = user_avatar_url;
        }
    }
}
