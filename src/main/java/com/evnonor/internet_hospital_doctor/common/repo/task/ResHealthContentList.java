/*
 * Models one page of content rows through the package's PageListBean, using PageData as the row
 * type and the shared PaginationBean for paging. Each row carries text (a title and two abstract
 * fields), links (an h5_url and two cover image urls), integer codes with one display string, an
 * update time string and three counters. The class adds nothing beyond getters and setters, so any
 * meaning given to the codes is applied by the code that reads these rows.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

public class ResHealthContentList extends PageListBean<ResHealthContentList.PageData, PaginationBean> {

    public static class PageData {
        /**
         * Integer code kept as received, and this class does not interpret its values.
         */
        private int genre;
        private String uid;
        private String h5_url;
        private String title;
        /**
         * Kept beside abstract_ctn as a separate string, and neither field is derived from the
         * other.
         */
        private String abstractX;
        private String cover_sm_img_url;
        /**
         * A ready-made text paired with the license_status code, but nothing here keeps the two in
         * step: setting one leaves the other unchanged.
         */
        private String license_status_display;
        private String cover_big_img_url;
        /**
         * Integer code stored as given, and this class does not check it against any range.
         */
        private int view_permission;
        /**
         * Kept as a string, so any parsing into a date or time happens outside this class.
         */
        private String update_time;
        private int license_status;
        /**
         * Like like_count and comments_count, it starts at 0 when not set, so an unset count looks
         * the same as a real zero.
         */
        private int read_count;
        private int like_count;
        private int comments_count;
        private String abstract_ctn;

        public int getGenre() {
            return genre;
        }

        public void setGenre(int genre) {
            this.genre = genre;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getH5_url() {
            return h5_url;
        }

        public void setH5_url(String h5_url) {
            this.h5_url = h5_url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAbstractX() {
            return abstractX;
        }

        public void setAbstractX(String abstractX) {
            this.abstractX = abstractX;
        }

        public String getCover_sm_img_url() {
            return cover_sm_img_url;
        }

        public void setCover_sm_img_url(String cover_sm_img_url) {
            this.cover_sm_img_url = cover_sm_img_url;
        }

        public String getLicense_status_display() {
            return license_status_display;
        }

        public void setLicense_status_display(String license_status_display) {
            this.license_status_display = license_status_display;
        }

        public String getCover_big_img_url() {
            return cover_big_img_url;
        }

        public void setCover_big_img_url(String cover_big_img_url) {
            this.cover_big_img_url = cover_big_img_url;
        }

        public int getView_permission() {
            return view_permission;
        }

        public void setView_permission(int view_permission) {
            this.view_permission = view_permission;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public int getLicense_status() {
            return license_status;
        }

        public void setLicense_status(int license_status) {
            this.license_status = license_status;
        }

        public int getRead_count() {
            return read_count;
        }

        public void setRead_count(int read_count) {
            this.read_count = read_count;
        }

        public int getLike_count() {
            return like_count;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public int getComments_count() {
            return comments_count;
        }

        public void setComments_count(int comments_count) {
            this.comments_count = comments_count;
        }

        public String getAbstract_ctn() {
            return abstract_ctn;
        }

        public void setAbstract_ctn(String abstract_ctn) {
            this.abstract_ctn = abstract_ctn;
        }
    }
}
