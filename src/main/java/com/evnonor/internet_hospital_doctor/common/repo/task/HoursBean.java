package com.evnonor.internet_hospital_doctor.common.repo.task;

/**
 * One editable work-hours row: start and end time, the extra number typed by the user and whether the row can be deleted.
 */
public class HoursBean {
    private String startTime;
    private String endTime;
    public String extNum;
    public boolean showDelete;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getExtNum() {
        return extNum;
    }
}
