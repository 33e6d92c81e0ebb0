package com.evnonor.internet_hospital_doctor.common.update.bean;

/** Life cycle of one download task in DownloadService. */
public enum DownloadState {
    START,
    DOWN,
    PAUSE,
    STOP,
    ERROR,
    FINISH
}
