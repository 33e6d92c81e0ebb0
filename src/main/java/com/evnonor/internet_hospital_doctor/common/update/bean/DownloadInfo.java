/*
 * Mutable holder for one download task. It carries the task's identity, source URL, target path,
 * notification id, an app-update flag, progress counters, the current DownloadState and a progress
 * listener. Nothing is synchronized, validated or defaulted, so a reader sees whatever was last
 * set, and any object field that was never set is null.
 */
package com.evnonor.internet_hospital_doctor.common.update.bean;

import com.evnonor.internet_hospital_doctor.common.update.listener.BaseProgressListener;

/** One download task: where from, where to, how far, and who hears about it. */
public class DownloadInfo {

    /**
     * No uniqueness is enforced here; two tasks can carry the same id.
     */
    private String taskId;
    private String taskName;
    private String downUrl;
    private String savePath;
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int notificationId;
    private boolean isApp;
    /**
     * Both counters are long, so sizes past 2 GB fit. They are stored independently, and nothing
     * keeps readLength at or below countLength or guards against a countLength of 0.
     */
    private long readLength;
    private long countLength;
    /**
     * Null until set, so a fresh task has no state at all rather than START.
     */
    private DownloadState state;
    /**
     * Held as a strong reference for as long as this object lives.
     */
    private BaseProgressListener listener;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    /** True for the app's own update package (installed when done, kept running in background). */
    public boolean isApp() {
        return isApp;
    }

    public void setApp(boolean app) {
        isApp = app;
    }

    public long getReadLength() {
        return readLength;
    }

    public void setReadLength(long readLength) {
        this.readLength = readLength;
    }

    public long getCountLength() {
        return countLength;
    }

    public void setCountLength(long countLength) {
        this.countLength = countLength;
    }

    public DownloadState getState() {
        return state;
    }

    public void setState(DownloadState state) {
        this.state = state;
    }

    public BaseProgressListener getListener() {
        return listener;
    }

    public void setListener(BaseProgressListener listener) {
        this.listener = listener;
    }
}
