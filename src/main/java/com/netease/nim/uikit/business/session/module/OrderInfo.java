/*
 * Holds one order entry from a session extension message: an int type plus a nested Serializable
 * Data payload. The flat getters and setters read and write Data's fields directly, so they always
 * act on whichever Data instance is currently set. Only Data, not OrderInfo itself, implements
 * Serializable.
 */
package com.netease.nim.uikit.business.session.module;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * IM 会话订单扩展消息中的  orders 订单类
 */

public class OrderInfo {

    private int type;
    /**
     * Created eagerly so the flat accessors work before setData is called; setting null here makes
     * every flat accessor throw NullPointerException.
     */
    private Data data = new Data();

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Data getData() {
        return data;
    }

    /**
     * Replaces the whole payload, so values written earlier through the flat setters go with the
     * old instance.
     */
    public void setData(Data data) {
        this.data = data;
    }

    public int getOrder_status() {
        return data.order_status;
    }

    public void setOrder_status(int order_status) {
        data.order_status = order_status;
    }

    public long getDoctor_id() {
        return data.doctor_id;
    }

    public void setDoctor_id(long doctor_id) {
        data.doctor_id = doctor_id;
    }

    public int getOrder_id() {
        return data.order_id;
    }

    public void setOrder_id(int order_id) {
        data.order_id = order_id;
    }

    public long getPatient_id() {
        return data.patient_id;
    }

    public void setPatient_id(long patient_id) {
        data.patient_id = patient_id;
    }

    public int getSend_times() {
        return data.send_times;
    }

    public void setSend_times(int send_times) {
        data.send_times = send_times;
    }

    public List<Long> getFree_clinic_packages() {
        return data.free_clinic_packages;
    }

    public void setFree_clinic_packages(List<Long> free_clinic_packages) {
        data.free_clinic_packages = free_clinic_packages;
    }

    public String getReceive_time() {
        return data.receive_time;
    }

    public void setReceive_time(String receive_time) {
        data.receive_time = receive_time;
    }

    /**
     * Its private fields are reachable from OrderInfo's accessors because it is a nested class.
     */
    public static class Data implements Serializable {
        private int order_status;
        private long doctor_id;
        private int order_id;
        private long patient_id;
        private int send_times;
        /**
         * Starts as an empty list rather than null, so a fresh order returns an empty package
         * list.
         */
        private List<Long> free_clinic_packages = new ArrayList<>();
        private String receive_time;
    }
}
