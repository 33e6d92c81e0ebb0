package com.evnonor.internet_hospital_doctor.im.bean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * 聊天模板列表: the doctor's message templates. Category 2 marks the doctor's own templates,
 * which are the only ones that may be edited.
 */
public class ResChatTemplate extends BaseApiEntity<List<ResChatTemplate.DataBean>> {

    public static class DataBean {
        private int id;
        private String content;
        private int category;

        public DataBean() {
        }

        public DataBean(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public int getCategory() {
            return category;
        }
    }
}
