/*
 * Collects the values for changing a doctor service: service name, dates, free options, on/off
 * state, CA password and price. Boxed fields stay null when unset, while is_on defaults to false.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

public class ReqChangeDoctorServer {
    public String service;
    /**
     * 服务开始时间
     */
    public String service_start_date;
    /**
     * 服务结束时间
     */
    public String service_end_date;
    /**
     * 图文问诊是否免费
     */
    public Boolean is_free;
    /**
     * 免费次数
     */
    public Long free_times;
    /**
     * 是否接诊 false 不接诊； true 接诊
     */
    public boolean is_on;
    /**
     * ca密码
     */
    public String ca_password;
    /**
     * 价格
     */
    public Float price;

    public String getService() {
        // Never returns null: an unset service reads as an empty string.
        if (service == null) return "";
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public boolean isIs_on() {
        return is_on;
    }

    public void setIs_on(boolean is_on) {
        this.is_on = is_on;
    }

    public Float getPrice() {
        return price;
    }

    /**
     * Parses text into the boxed price; on null or non-numeric input such as "abc" the exception
     * is caught and printed, and price keeps its previous value.
     */
    public void setPrice(String price) {
        try {
            this.price = Float.parseFloat(price);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
