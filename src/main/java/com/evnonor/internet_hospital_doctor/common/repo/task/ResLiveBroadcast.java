/*
 * Holds a list of entries with a pagination object as BaseApiEntity data. Each entry has a media
 * url, a title, a big cover image url, an integer status and three integer counters. The
 * pagination field uses the package PaginationBean directly. The class only stores values, so
 * every check on them happens in the code that reads it.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

public class ResLiveBroadcast extends BaseApiEntity<List<ResLiveBroadcast.DataBean>> {
    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    public static class DataBean {
        /**
         * Null until set, so code opening the media should check it first.
         */
        private String media_url;
        private String title;
        private String cover_big_img_url;
        /**
         * Stored as a raw int, and this class does not name its values.
         */
        private int status;
        /**
         * Like like_count and comments_count, it defaults to 0 if never set, so an unset count
         * cannot be told apart from a real zero.
         */
        private int read_people;
        private int like_count;
        private int comments_count;

        public String getMedia_url() {
            return media_url;
        }

        public void setMedia_url(String media_url) {
            this.media_url = media_url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover_big_img_url() {
            return cover_big_img_url;
        }

        public void setCover_big_img_url(String cover_big_img_url) {
            this.cover_big_img_url = cover_big_img_url;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getRead_people() {
            return read_people;
        }

        public void setRead_people(int read_people) {
            this.read_people = read_people;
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
    }
}
