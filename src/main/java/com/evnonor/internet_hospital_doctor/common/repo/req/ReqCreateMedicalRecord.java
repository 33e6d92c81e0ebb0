/*
 * Holds the fields of a new medical record as a mutable bean: inquiry reference, diagnosis name,
 * code and type, allergy and illness histories, advice, chief complaint, plus a CA password and a
 * sign flag. Every value goes in through a setter and comes back through a getter, with nothing
 * computed or checked. Most String getters turn null into an empty string, but ca_password,
 * suggestions and clinical_diagnosis_code come back as stored, so callers must still handle null
 * for those three.
 */
package com.evnonor.internet_hospital_doctor.common.repo.req;

/**
 * 新增病历记录
 */
public class ReqCreateMedicalRecord {

    /* {
            "inquiry_order_id": "string",
            "clinical_diagnosis": "string",
            "is_treat": "string",
            "is_allergry": "string",
            "history_of_allergry": "string",
            "history_of_past_illness": "string",
            "history_of_present_illness": "string",
            "supplementary_examination": "string",
            "ca_password": "string"
        }*/

    private String inquiry_order_id;//问诊ID
    private String clinical_diagnosis;//诊断名
    private String is_treat;//是否诊疗过患者
    private String is_allergry;//是否过敏史：1无过敏史，2有过敏史，3未知过敏史
    private String history_of_allergry;//过敏史
    private String history_of_past_illness;//既往史
    private String history_of_present_illness;//现病史
    private String supplementary_examination;//补充和说明检查
    private String medical_advice;//医嘱信息
    private String ca_password;//CA密码
    private boolean is_sign;//是否签名
    private String suggestions;//建议
    private String chief_complaint;//主诉

    /**
     * Int flag with no stated meaning in this class; an instance that never calls setIs_face keeps
     * the int default 0.
     */
    private int is_face;

    private String clinical_diagnosis_code;      // 诊断编码	string
    /**
     * Primitive int, so an unset type reads as 0 and cannot be told apart from an explicit 0.
     */
    private int clinical_diagnosis_type;    // 诊断类型		int32

    public int getIs_face() {
        return is_face;
    }

    public void setIs_face(int is_face) {
        this.is_face = is_face;
    }

    public String getClinical_diagnosis_code() {
        return clinical_diagnosis_code;
    }

    public void setClinical_diagnosis_code(String clinical_diagnosis_code) {
        this.clinical_diagnosis_code = clinical_diagnosis_code;
    }

    public int getClinical_diagnosis_type() {
        return clinical_diagnosis_type;
    }

    public void setClinical_diagnosis_type(int clinical_diagnosis_type) {
        this.clinical_diagnosis_type = clinical_diagnosis_type;
    }

    /**
     * Returns the stored password as is, possibly null; unlike most getters here it does not
     * substitute an empty string.
     */
    public String getCa_password() {
        return ca_password;
    }

    public void setCa_password(String ca_password) {
        this.ca_password = ca_password;
    }

    /**
     * Reads false until setIs_sign is called.
     */
    public boolean isIs_sign() {
        return is_sign;
    }

    public void setIs_sign(boolean is_sign) {
        this.is_sign = is_sign;
    }

    /**
     * Returned as stored, so it may be null.
     */
    public String getSuggestions() {
        return suggestions;
    }

    public void setSuggestions(String suggestions) {
        this.suggestions = suggestions;
    }

    /**
     * Null becomes "", so a caller cannot tell an unset value from an explicitly empty one; the
     * other null-guarded getters below follow the same rule.
     */
    public String getMedical_advice() {
        return medical_advice == null ? "" : medical_advice;
    }

    public void setMedical_advice(String medical_advice) {
        this.medical_advice = medical_advice;
    }

    public String getInquiry_order_id() {
        return inquiry_order_id == null ? "" : inquiry_order_id;
    }

    public void setInquiry_order_id(String inquiry_order_id) {
        this.inquiry_order_id = inquiry_order_id;
    }

    public String getClinical_diagnosis() {
        return clinical_diagnosis == null ? "" : clinical_diagnosis;
    }

    public void setClinical_diagnosis(String clinical_diagnosis) {
        this.clinical_diagnosis = clinical_diagnosis;
    }

    public String getIs_treat() {
        return is_treat == null ? "" : is_treat;
    }

    public void setIs_treat(String is_treat) {
        this.is_treat = is_treat;
    }

    /**
     * Returns the coded allergy status as a String, e.g. "2" for a listed code; an unset value
     * reads as "", which matches none of the codes in the field note.
     */
    public String getIs_allergry() {
        return is_allergry == null ? "" : is_allergry;
    }

    public void setIs_allergry(String is_allergry) {
        this.is_allergry = is_allergry;
    }

    public String getHistory_of_allergry() {
        return history_of_allergry == null ? "" : history_of_allergry;
    }

    public void setHistory_of_allergry(String history_of_allergry) {
        this.history_of_allergry = history_of_allergry;
    }

    public String getHistory_of_past_illness() {
        return history_of_past_illness == null ? "" : history_of_past_illness;
    }

    public void setHistory_of_past_illness(String history_of_past_illness) {
        this.history_of_past_illness = history_of_past_illness;
    }

    public String getHistory_of_present_illness() {
        return history_of_present_illness == null ? "" : history_of_present_illness;
    }

    public void setHistory_of_present_illness(String history_of_present_illness) {
        this.history_of_present_illness = history_of_present_illness;
    }

    public String getSupplementary_examination() {
        return supplementary_examination == null ? "" : supplementary_examination;
    }

    public void setSupplementary_examination(String supplementary_examination) {
        this.supplementary_examination = supplementary_examination;
    }

    public String getChief_complaint() {
        return chief_complaint == null? "": chief_complaint;
    }

    public void setChief_complaint(String chief_complaint) {
        this.chief_complaint = chief_complaint;
    }

}
