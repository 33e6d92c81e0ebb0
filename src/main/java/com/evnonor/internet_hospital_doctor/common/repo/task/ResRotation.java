/*
 * Maps a list of image entries, each with an id, the image and where a tap may lead: jump_url, a
 * page_type code and whether a detail page exists.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

public class ResRotation extends BaseApiEntity<List<ResRotation.DataBean>> {
    public static class DataBean {
        private int id;
        private String image;
        private String jump_url;
        /**
         * page_type is an int code whose values are not defined here; it reads 0 when never set.
         */
        private int page_type;
        private boolean has_detail;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getJump_url() {
            return jump_url;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }

        public int getPage_type() {
            return page_type;
        }

        public void setPage_type(int page_type) {
            this.page_type = page_type;
        }

        /**
         * Callers use this plain name; it does not follow the get/is pattern of the other readers,
         * which matters to any tool that finds properties by reader name.
         */
        public boolean has_detail() {
            return has_detail;
        }

        public void setHas_detail(boolean has_detail) {
            this.has_detail = has_detail;
        }
    }
}
