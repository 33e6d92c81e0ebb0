package com.evnonor.internet_hospital_doctor.im.bean;

/**
 * The latest system announcement shown on the message tab, with the number of unread ones.
 */
public class LastSystemMsgBean {
    private String title;
    private String content;
    private String recvDate;
    private String identify;
    private int unreadCount;

    public LastSystemMsgBean(String title, String content, String recvDate, String identify) {
        this.title = title;
        this.content = content;
        this.recvDate = recvDate;
        this.identify = identify;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getRecvDate() {
        return recvDate;
    }

    public String getIdentify() {
        return identify;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
