/*
 * Generic wrapper for a server reply holding a description, a string code and a typed payload; the
 * text getters turn null into "", and success is judged from the code's leading digit.
 */
package com.netease.nim.uikit.business.session.request;

import java.io.Serializable;

public class BasicResponse<T> implements Serializable {
    private String desc;
    private String code;
    private T data;

    @Override
    public String toString() {
        return "BasicResponse{" +
                "desc='" + desc + '\'' +
                ", code='" + code + '\'' +
                ", data=" + data +
                '}';
    }

    public T getData() {
        return data;
    }


    public void setData(T data) {
        this.data = data;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }


    /***获取数字最高位的数*/
    public int getHighestNumber(Integer i) {
        // Drops the last digit until one remains, e.g. 2345 → 234 → 23 → 2; values below 10,
        // negatives included, come back unchanged.
        while (i >= 10) {
            i = i / 10;
        }
        return i;
    }

    /**
     * Parses the raw field, so "200" or "201" give true and "404" false; a null or non-numeric
     * code throws NumberFormatException rather than returning false.
     */
    public boolean isSuccess() {
        return getHighestNumber(Integer.parseInt(code)) == 2;
    }
}
