/*
 * Holds the response for a doctor's popular-science article. BaseApiEntity is given DataBean as
 * its type argument, so one response carries one DataBean describing one article: its metadata,
 * media, author, licensing and counters. DataBean has a getter and a setter for every field, and
 * no logic links one field to another. Only getTitle and getAbstract_ctn replace null, with an
 * empty string. Every other reference getter can return null, and the int fields read as 0 when
 * never set.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqSubmitReview;

import java.util.List;

/**
 * 通用 医生科普响应报文.
 *
 */
public class ResContentInfo extends BaseApiEntity<ResContentInfo.DataBean> {

    /**
     * Mutable, and no setter validates its input. Whatever a setter receives, including null, is
     * what the matching getter returns later, except for the two empty-string fallbacks.
     */
    public static class DataBean {
        private String uid;  //科普文章id
        /**
         * Because this is an int, a genre that was never set reads as 0. That is the same value as
         * the first listed type, so a missing genre cannot be told apart from that type.
         */
        private int genre;  // 类型  0：医学科普 1：饮食指南
        private String genre_display;  // 类型 显示
        private String list_style;  // 列表样式
        private String list_style_display;  // 列表样式 显示

        private String title;  //标题
        private String abstract_ctn;   //摘要
        private String content;   //内容
        private String keyword;   //关键词

        /**
         * Defaults to 0 when never set, which a caller cannot tell apart from a real zero length.
         */
        private int length_time;  //时长
        private String media_url;   //音视频地址
        private String cover_big_img_url;   //封面大图url，音频类专用，视频类需单独传该值，图文类可为空
        private String cover_sm_img_url;   //封面小图url，视频、图文类使用该值，音频类可为空,

        private String author_id;
        private String author_avatar_url;
        private String author_name;

        /**
         * Held as text rather than a boolean, so any check on it is a string comparison, and it is
         * null when never set.
         */
        private String is_original;
        private String source;  // 素材来源
        private String source_url;  // 素材来源url
        /**
         * The codes are held as strings, so comparisons must use the text form, for example "2",
         * not the int 2.
         */
        private String license_status;  // 版权协议 0：未经允许禁止转载 1：允许转载需申请授权 2 : 自由转载请注明资料来源
        /**
         * Neither this field's setter nor its getter looks at license_status, so nothing here ties
         * this value to the status being "2".
         */
        private String license_statuslicense_status; //版权协议 资料来源 2 添加
        /**
         * These counters are strings, so sorting or arithmetic needs a numeric conversion first,
         * and that conversion must handle null or non-numeric text.
         */
        private String comments_count;  // 评论数
        private String like_count;  // 点赞量
        private String read_count;  // 阅读量
        private String last_edit_time;  // 最后编辑时间

        private String content_plat_source;  //科普文章的来源
        private String license_remark;  //版权说明
        /**
         * Null until set, and the same list object passes in and out through the accessors.
         */
        private List<ReqSubmitReview.ImageItem> images;  //图片列表
        private List<ResColumnList.DataBean> section;  //版块属性 参照 ResColumnList 获取是其它


        /**
         * 查看权限
         */
        private int view_permission;

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it show up in
         * this bean.
         */
        public List<ResColumnList.DataBean> getSection() {
            return section;
        }

        /**
         * Stores the caller's list reference as-is, so the caller and the bean share one list.
         */
        public void setSection(List<ResColumnList.DataBean> section) {
            this.section = section;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public int getGenre() {
            return genre;
        }

        public void setGenre(int genre) {
            this.genre = genre;
        }

        public String getGenre_display() {
            return genre_display;
        }

        public void setGenre_display(String genre_display) {
            this.genre_display = genre_display;
        }

        public String getList_style() {
            return list_style;
        }

        public void setList_style(String list_style) {
            this.list_style = list_style;
        }

        public String getList_style_display() {
            return list_style_display;
        }

        public void setList_style_display(String list_style_display) {
            this.list_style_display = list_style_display;
        }

        /**
         * Null becomes an empty string, so callers can use String methods without a null check.
         * For example, after setTitle(null), getTitle().length() is 0.
         */
        public String getTitle() {
            return null == title ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Same null-to-empty rule as getTitle: a summary that was never set displays as blank.
         */
        public String getAbstract_ctn() {
            return null == abstract_ctn ? "" : abstract_ctn;
        }

        public void setAbstract_ctn(String abstract_ctn) {
            this.abstract_ctn = abstract_ctn;
        }

        /**
         * Unlike the title and summary getters, this returns the raw field, so it may be null.
         */
        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public int getLength_time() {
            return length_time;
        }

        public void setLength_time(int length_time) {
            this.length_time = length_time;
        }

        public String getMedia_url() {
            return media_url;
        }

        public void setMedia_url(String media_url) {
            this.media_url = media_url;
        }

        public String getCover_big_img_url() {
            return cover_big_img_url;
        }

        public void setCover_big_img_url(String cover_big_img_url) {
            this.cover_big_img_url = cover_big_img_url;
        }

        public String getCover_sm_img_url() {
            return cover_sm_img_url;
        }

        public void setCover_sm_img_url(String cover_sm_img_url) {
            this.cover_sm_img_url = cover_sm_img_url;
        }

        public String getAuthor_id() {
            return author_id;
        }

        public void setAuthor_id(String author_id) {
            this.author_id = author_id;
        }

        public String getAuthor_avatar_url() {
            return author_avatar_url;
        }

        public void setAuthor_avatar_url(String author_avatar_url) {
            this.author_avatar_url = author_avatar_url;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public String getIs_original() {
            return is_original;
        }

        public void setIs_original(String is_original) {
            this.is_original = is_original;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getSource_url() {
            return source_url;
        }

        public void setSource_url(String source_url) {
            this.source_url = source_url;
        }

        /**
         * Returns the code text unchanged, or null. It is not converted to a number.
         */
        public String getLicense_status() {
            return license_status;
        }

        public void setLicense_status(String license_status) {
            this.license_status = license_status;
        }


        public String getLicense_statuslicense_status() {
            return license_statuslicense_status;
        }

        public void setLicense_statuslicense_status(String license_statuslicense_status) {
            this.license_statuslicense_status = license_statuslicense_status;
        }

        public String getComments_count() {
            return comments_count;
        }

        public void setComments_count(String comments_count) {
            this.comments_count = comments_count;
        }

        public String getLike_count() {
            return like_count;
        }

        public void setLike_count(String like_count) {
            this.like_count = like_count;
        }

        public String getRead_count() {
            return read_count;
        }

        public void setRead_count(String read_count) {
            this.read_count = read_count;
        }

        public String getLast_edit_time() {
            return last_edit_time;
        }

        public void setLast_edit_time(String last_edit_time) {
            this.last_edit_time = last_edit_time;
        }

        public String getContent_plat_source() {
            return content_plat_source;
        }

        public void setContent_plat_source(String content_plat_source) {
            this.content_plat_source = content_plat_source;
        }

        public String getLicense_remark() {
            return license_remark;
        }

        public void setLicense_remark(String license_remark) {
            this.license_remark = license_remark;
        }

        /**
         * Returns the shared list reference, or null if none was set.
         */
        public List<ReqSubmitReview.ImageItem> getImages() {
            return images;
        }

        public void setImages(List<ReqSubmitReview.ImageItem> images) {
            this.images = images;
        }

        /**
         * Returns 0 when never set, because int fields default to 0.
         */
        public int getView_permission() {
            return view_permission;
        }

        public void setView_permission(int view_permission) {
            this.view_permission = view_permission;
        }
    }

}
