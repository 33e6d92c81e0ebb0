/*
 * Event for a tapped article card. The poster fills the five string fields through the setters
 * before posting, and the receiver reads them to open the article page; nothing here checks them.
 */
package com.netease.nim.uikit.common.eventbus;

/**
 * EventBus event: an article card in the chat was tapped; carries what the article page needs.
 */
public class LoadArticleEvent {
    /**
     * Each field stays null unless its setter is called.
     */
    private String h5Url;
    private String title;
    private String desc;
    private String image;
    private String uid;

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
