/*
 * Data holder for the IM patient information answer: a code, its text and a list of DataBean rows,
 * each a flat set of fields with a getter and setter. Nothing here is checked or derived; callers
 * read the fields once the answer has been filled in.
 */
package com.netease.nim.uikit.business.session.request;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the IM patient information request: the order and patient behind a chat session.
 */
public class ResImPatientInfo {

    private int code;
    private String desc;
    /**
     * Null until set. The list may hold zero or several rows, so callers must check it before
     * reading the first.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Only DataBean implements Serializable, so a row can travel as a Serializable Bundle or
     * Intent extra while the enclosing answer cannot.
     */
    public static class DataBean implements Serializable {
        /**
         * Primitive fields default to 0 or false, so a value never set cannot be told apart from a
         * real 0 or false.
         */
        private int status;
        /**
         * The four booleans read false when unset, so an absent flag counts as off.
         */
        private boolean jurisdiction;
        private boolean has_prescription;
        private boolean has_medical;
        private boolean use_preferential;
        /**
         * order_id is an int while patient_id is a long; an order number above 2147483647 would
         * not fit here.
         */
        private int order_id;
        private String user_id;
        private long patient_id;
        /**
         * patient_age, gender and the other int fields take any value given; no range is enforced.
         */
        private int patient_age;
        private int inquiry_type;
        private String patient_name;
        private int gender;
        private int order_source;
        private String doc_uniform_id;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public boolean isJurisdiction() {
            return jurisdiction;
        }

        public void setJurisdiction(boolean jurisdiction) {
            this.jurisdiction = jurisdiction;
        }

        public boolean isHas_prescription() {
            return has_prescription;
        }

        public void setHas_prescription(boolean has_prescription) {
            this.has_prescription = has_prescription;
        }

        public boolean isHas_medical() {
            return has_medical;
        }

        public void setHas_medical(boolean has_medical) {
            this.has_medical = has_medical;
        }

        public boolean isUse_preferential() {
            return use_preferential;
        }

        public void setUse_preferential(boolean use_preferential) {
            this.use_preferential = use_preferential;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public long getPatient_id() {
            return patient_id;
        }

        public void setPatient_id(long patient_id) {
            this.patient_id = patient_id;
        }

        public int getPatient_age() {
            return patient_age;
        }

        public void setPatient_age(int patient_age) {
            this.patient_age = patient_age;
        }

        public int getInquiry_type() {
            return inquiry_type;
        }

        public void setInquiry_type(int inquiry_type) {
            this.inquiry_type = inquiry_type;
        }

        public String getPatient_name() {
            return patient_name;
        }

        public void setPatient_name(String patient_name) {
            this.patient_name = patient_name;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getOrder_source() {
            return order_source;
        }

        public void setOrder_source(int order_source) {
            this.order_source = order_source;
        }

        public String getDoc_uniform_id() {
            return doc_uniform_id;
        }

        public void setDoc_uniform_id(String doc_uniform_id) {
            this.doc_uniform_id = doc_uniform_id;
        }
    }
}
