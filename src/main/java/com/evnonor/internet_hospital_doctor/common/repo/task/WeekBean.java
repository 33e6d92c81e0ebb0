package com.evnonor.internet_hospital_doctor.common.repo.task;

/**
 * One day of the scheduling week strip: the date (yyyy-MM-dd), its weekday name and whether it is selected.
 */
public class WeekBean {
    public String currentDate;
    public String week;
    public boolean select;
}
