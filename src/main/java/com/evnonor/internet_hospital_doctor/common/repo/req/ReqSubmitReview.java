/*
 * Holds the fields of an article or video submission: licence status, genre, list style, title,
 * abstract, body, video length, media and cover URLs, section names, visibility, keyword and a
 * list of image pairs. Each field has a plain getter and setter that store and return values as
 * given, with no null substitution. The required-field conditions noted beside the fields are not
 * enforced here, so the caller must fill the right set for the chosen list_style.
 */
package com.evnonor.internet_hospital_doctor.common.repo.req;

import java.util.List;

public class ReqSubmitReview {
    /*           "title": "string",//文章标题。（media_type 为0，1，2 时必传）
                "content": "string",//文章内容和视频内容。（media_type 为0，1，2 时必传）
                "sm_url": "string",//小图（media_type 为3 时必传）
                "big_url": "string",//大图（media_type 为3 时必传）
                "content":  "string",
                "keyword":  "string",
                "list_style": 0,//列表样式：0-三图；1-单图；2-无图；3-视频。必填。
                "section": array,//板块
                "view_permission": 0//可见条件：0-全部关注用户可见；1-仅移动端可见；2-不可见
                "content": "string",//文章内容和视频内容（media_type 为0，1，2 时必传）
                "images": "string",//组图，非正负 0 表示上传组图的位置。（list_style 为 3 时不需要传）*/

    private int license_status;//必传 0(已阅读)
    /**
     * An unset genre reads 0, which is the ordinary-content value from the note.
     */
    private int genre;//稿件内容性质：0-普通内容； 1-科普知识；2—患者教育。 必选。
    /**
     * Example: a video entry uses 3, while the int default 0 selects the three-image style when
     * never set.
     */
    private int list_style;//列表样式：0-三图；1-单图；2-无图；3-视频。必填。
    private String title;//标题(media_type !=2必填） 必填
    private String abstract_ctn;//摘要（media_type !=2必填） 必填
    private String content;//文章内容和视频内容。（media_type !=2 时必传）非视频必填
    /**
     * Kept as a String rather than a number, so its format is whatever the caller supplies.
     */
    private String length_time;//视频时长，视频必传
    private String media_url;//视频地址（长视频）、音频地址（视频必传）
    private String cover_big_img_url;//视频封面大图（视频必传）
    private String cover_sm_img_url;//视频封面小图（视频必传）
    /**
     * Section list stored by reference; getSection returns null when never set.
     */
    private List<String> section;//板块
    private int view_permission;//可见条件：0-全部关注用户可见；1-仅移动端可见；2-不可见（默认 0）。
    private String keyword;//关键字
    /**
     * Each ImageItem pairs a large and a small image URL; the getter returns null when never set.
     */
    private List<ImageItem> images;//组图，非正负 0 表示上传组图的位置。（list_style 为 3 时不需要传）

    public int getLicense_status() {
        return license_status;
    }

    public void setLicense_status(int license_status) {
        this.license_status = license_status;
    }

    public int getGenre() {
        return genre;
    }

    public void setGenre(int genre) {
        this.genre = genre;
    }

    public int getList_style() {
        return list_style;
    }

    public void setList_style(int list_style) {
        this.list_style = list_style;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAbstract_ctn() {
        return abstract_ctn;
    }

    public void setAbstract_ctn(String abstract_ctn) {
        this.abstract_ctn = abstract_ctn;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLength_time() {
        return length_time;
    }

    public void setLength_time(String length_time) {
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

    public List<String> getSection() {
        return section;
    }

    public void setSection(List<String> section) {
        this.section = section;
    }

    public int getView_permission() {
        return view_permission;
    }

    public void setView_permission(int view_permission) {
        this.view_permission = view_permission;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public List<ImageItem> getImages() {
        return images;
    }

    public void setImages(List<ImageItem> images) {
        this.images = images;
    }

    /**
     * Static nested holder for one image, with two public String fields and no accessors; a new
     * instance starts with both fields null.
     */
    public static class ImageItem {
        public String big_url;
        public String sm_url;
    }
}
