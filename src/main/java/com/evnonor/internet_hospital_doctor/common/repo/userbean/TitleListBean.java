package com.evnonor.internet_hospital_doctor.common.repo.userbean;

/**
 * A job title choice: its type code and its name.
 */
public class TitleListBean {
    public String title_type;
    public String title_name;
}
