/*
 * Holds editable doctor profile fields in public fields that also have getters and setters, so
 * callers can use either route. Unlike ReqDoctorVerifyBean, the department and title are stored as
 * ints.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

public class ReqUserInfo {
    public String name;//姓名
    /**
     * Boxed, so it can stay null and be left out, while the int fields below always carry a value,
     * 0 when unset.
     */
    public Integer profession;//执业类别
    public String province;//省
    public String city;//市

    public String hospital_name;//主要执业点
    /**
     * An int here, not the String used in ReqDoctorVerifyBean, so a value from that bean has to be
     * parsed before being copied across.
     */
    public int clinical_department_id;//主要执业科室
    /**
     * An int, whereas ReqDoctorVerifyBean and ReqUserProfile store the title as a String.
     */
    public int title;//职称
    public String be_adapt_at;//擅长
    public String description;//医生简介

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getProfession() {
        return profession;
    }

    public void setProfession(Integer profession) {
        this.profession = profession;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    /**
     * Returns 0 when never set, because the field is primitive.
     */
    public int getClinical_department_id() {
        return clinical_department_id;
    }

    public void setClinical_department_id(int clinical_department_id) {
        this.clinical_department_id = clinical_department_id;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public String getBe_adapt_at() {
        return be_adapt_at;
    }

    public void setBe_adapt_at(String be_adapt_at) {
        this.be_adapt_at = be_adapt_at;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
