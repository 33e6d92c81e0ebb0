/*
 * Message categories, each paired with a fixed integer code read through getCode. Codes 9 and 11
 * are unassigned, so from PATIENT_REGISTER onward the code differs from ordinal(); lookups must
 * compare getCode.
 */
package com.evnonor.internet_hospital_doctor.im.adapter;

public enum Classification {
    INQUIRY(1),                     // 问诊
    RESERVATION(2),                 // 预约
    INQUIRY_ORDER(3),               // 新订单
    CONSULT(4),                     // 会诊
    OTHER(5),                       //其他
    KNOWLEDGE(6),                   //知识库审核
    QUALIFICATION(7),               //医生资质审核
    PRESCRIPTION(8),                //处方
    PATIENT_REGISTER(10),           //用户注册
    SHOPPINGINCOME(12),             //店铺收入
    ;
    private int code;

    Classification(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
