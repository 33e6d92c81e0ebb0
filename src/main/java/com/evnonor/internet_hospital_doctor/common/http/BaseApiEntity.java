package com.evnonor.internet_hospital_doctor.common.http;

import com.alibaba.fastjson.annotation.JSONField;

import retrofit2.Call;

/**
 * Envelope of every API answer: {"code":200,"msg":"...","desc":"...","data":...}. code, msg and desc
 * are read by HttpSubscriber, HttpSubscriberX and HttpRequestImpl; data is the typed payload.
 *
 * @param <T> type of the data payload
 */
public class BaseApiEntity<T> {

    private int code;
    private String msg;
    private String desc;
    private T data;

    /**
     * The request that produced this answer, when whoever parsed it handed it over; used only to
     * name the URL in error reports. Never part of the JSON.
     */
    private transient Call call;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @JSONField(serialize = false, deserialize = false)
    public Call getCall() {
        return call;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setCall(Call call) {
        this.call = call;
    }
}
