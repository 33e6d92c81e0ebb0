/*
 * Holds a list of message rows with a pagination object as BaseApiEntity data. Each row carries an
 * operate time string, integer category and liker_type codes, a question description, a name, a
 * portrait string and two flags, is_fan and is_read. Here pagination is the package
 * PaginationBean, because no nested class shadows it.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

public class ResInteractiveMessage extends BaseApiEntity<List<ResInteractiveMessage.DataBean>> {
    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    public static class DataBean {
        private String operate_time;
        /**
         * Integer code kept as received, like liker_type, and this class gives neither of them a
         * meaning.
         */
        private int category;
        private String question_description;
        private String name;
        private int liker_type;
        private boolean is_fan;
        private boolean is_read;
        /**
         * Stored as a plain string and null until set, so display code has to handle a missing
         * value.
         */
        private String portrait;

        public String getOperate_time() {
            return operate_time;
        }

        public void setOperate_time(String operate_time) {
            this.operate_time = operate_time;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public String getQuestion_description() {
            return question_description;
        }

        public void setQuestion_description(String question_description) {
            this.question_description = question_description;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getLiker_type() {
            return liker_type;
        }

        public void setLiker_type(int liker_type) {
            this.liker_type = liker_type;
        }

        /**
         * Uses the get prefix, while is_read is read through isIs_read, so the two flags use
         * differently shaped getter names and callers must use each name exactly.
         */
        public boolean getIs_fan() {
            return is_fan;
        }

        public void setIs_fan(boolean is_fan) {
            this.is_fan = is_fan;
        }

        public boolean isIs_read() {
            return is_read;
        }

        /**
         * Changes only this object; nothing here sends the change anywhere.
         */
        public void setIs_read(boolean is_read) {
            this.is_read = is_read;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }
    }
}
