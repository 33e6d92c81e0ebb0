/*
 * Holds the parsed detail of one live broadcast. The outer class extends BaseApiEntity
 * parameterised with DataBean, and also keeps its own dataX field, which Gson binds to the JSON
 * key "data". DataBean carries the broadcast's scalar fields and three image lists. Values go from
 * JSON into the fields and come back out through plain getters, and no getter here changes its
 * value or substitutes a default. Callers read the record through getDataX() and must null-check
 * the result, because dataX stays null when the response has no "data" object.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;
import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

public class ResLiveBroadcastDetail extends BaseApiEntity<ResLiveBroadcastDetail.DataBean> {

    /**
     * Gson fills this from the response's "data" object, and it stays null if that key is missing
     * or null. Only the Gson annotation is present here, so a mapper that matches by getter and
     * setter name, such as fastjson, sees the property name dataX instead.
     */
    @SerializedName("data")
    private DataBean dataX;

    public DataBean getDataX() {
        return dataX;
    }

    public void setDataX(DataBean dataX) {
        this.dataX = dataX;
    }

    public static class DataBean {
        private int id;
        private String cover_big_img_url;
        private String title;
        /**
         * start_time, end_time and live_time keep the raw text sent by the server, and nothing in
         * this class parses or compares them.
         */
        private String start_time;
        private String end_time;
        private int read_count;
        private int comments_count;
        private int like_count;
        /**
         * apply and is_apply are two separate flags bound from two separate keys, so setting one
         * leaves the other unchanged.
         */
        private boolean apply;
        private String media_url;
        private String video_url;
        /**
         * status is the numeric code and status_display is its text; both are filled independently
         * and nothing here keeps them in step.
         */
        private int status;
        private String status_display;
        private boolean restrict;
        /**
         * abstract is a Java keyword, so the field is named abstractX. Gson and fastjson bind it to
         * the key "abstract" through these annotations.
         */
        @SerializedName("abstract")
        @JSONField(name = "abstract")
        private String abstractX;
        private int playback_count;
        private boolean stand_down;
        private String host_address;
        private String sponsor;
        private String assistance;
        private String contractor;
        private String live_user_id;
        private String live_time;
        /**
         * read_show_count is bound apart from read_count, and neither is computed from the other
         * here.
         */
        private int read_show_count;
        private int room_id;
        /**
         * Because the getter for this field is named isIs_like, a getter-based mapper sees the
         * property "is_like", which matches the field name that Gson binds directly.
         */
        private boolean is_like;
        private boolean comment;
        private boolean is_apply;
        /**
         * The three image lists are null rather than empty when their keys are absent, so callers
         * must check for null before iterating. Each getter returns the stored list itself, so
         * changes made through it alter this object.
         */
        private List<String> file_image;
        private List<String> schedule_image;
        private List<String> guest_image;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public int getRead_count() {
            return read_count;
        }

        public void setRead_count(int read_count) {
            this.read_count = read_count;
        }

        public String getMedia_url() {
            return media_url;
        }

        public void setMedia_url(String media_url) {
            this.media_url = media_url;
        }

        public String getAbstractX() {
            return abstractX;
        }

        public void setAbstractX(String abstractX) {
            this.abstractX = abstractX;
        }

        public int getComments_count() {
            return comments_count;
        }

        public void setComments_count(int comments_count) {
            this.comments_count = comments_count;
        }

        public int getLike_count() {
            return like_count;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public boolean isApply() {
            return apply;
        }

        public void setApply(boolean apply) {
            this.apply = apply;
        }

        public String getLive_user_id() {
            return live_user_id;
        }

        public void setLive_user_id(String live_user_id) {
            this.live_user_id = live_user_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getStatus_display() {
            return status_display;
        }

        public void setStatus_display(String status_display) {
            this.status_display = status_display;
        }

        /**
         * Reads is_apply, not apply; isApply above reads the other flag, so callers must pick the
         * one that matches the key they need.
         */
        public boolean isIs_apply() {
            return is_apply;
        }

        public void setIs_apply(boolean is_apply) {
            this.is_apply = is_apply;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public boolean isRestrict() {
            return restrict;
        }

        public void setRestrict(boolean restrict) {
            this.restrict = restrict;
        }

        public int getPlayback_count() {
            return playback_count;
        }

        public void setPlayback_count(int playback_count) {
            this.playback_count = playback_count;
        }

        public boolean isStand_down() {
            return stand_down;
        }

        public void setStand_down(boolean stand_down) {
            this.stand_down = stand_down;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getHost_address() {
            return host_address;
        }

        public void setHost_address(String host_address) {
            this.host_address = host_address;
        }

        public String getSponsor() {
            return sponsor;
        }

        public void setSponsor(String sponsor) {
            this.sponsor = sponsor;
        }

        public String getAssistance() {
            return assistance;
        }

        public void setAssistance(String assistance) {
            this.assistance = assistance;
        }

        public String getContractor() {
            return contractor;
        }

        public void setContractor(String contractor) {
            this.contractor = contractor;
        }

        public String getLive_time() {
            return live_time;
        }

        public void setLive_time(String live_time) {
            this.live_time = live_time;
        }

        public int getRead_show_count() {
            return read_show_count;
        }

        public void setRead_show_count(int read_show_count) {
            this.read_show_count = read_show_count;
        }

        public int getRoom_id() {
            return room_id;
        }

        public void setRoom_id(int room_id) {
            this.room_id = room_id;
        }

        public boolean isIs_like() {
            return is_like;
        }

        public void setIs_like(boolean is_like) {
            this.is_like = is_like;
        }

        public boolean isComment() {
            return comment;
        }

        public void setComment(boolean comment) {
            this.comment = comment;
        }

        public List<String> getFile_image() {
            return file_image;
        }

        public void setFile_image(List<String> file_image) {
            this.file_image = file_image;
        }

        public List<String> getSchedule_image() {
            return schedule_image;
        }

        public void setSchedule_image(List<String> schedule_image) {
            this.schedule_image = schedule_image;
        }

        public List<String> getGuest_image() {
            return guest_image;
        }

        public void setGuest_image(List<String> guest_image) {
            this.guest_image = guest_image;
        }

    }
}
