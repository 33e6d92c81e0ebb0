/*
 * Holds the inputs for creating or acting on a prescription: the inquiry order, disease and
 * prescription classifications, diagnosis, doctor remark, a drug list of AddDrugsItem entries,
 * signing data and, for later actions, a prescription ID, action name and review remark. It is a
 * plain mutable bean with one setter and one getter per field, with no validation and no derived
 * values. The int codes follow the ranges in the field notes, but nothing here rejects other
 * values.
 */
package com.evnonor.internet_hospital_doctor.common.repo.req;

import com.evnonor.internet_hospital_doctor.common.repo.task.AddDrugsItem;

import java.util.List;

public class ReqGeneratePrescriptions {

    /* {
            "order_id": 111,
            "diseases_type": 1,
            "long_medical_flag": 0,
            "prescription_category": 1,
            "prescription_type": 1,
            "clinical_diagnosis": "string",
            "remark": "string",
            "ca_password": "string",
            "is_sign": true,
            "drugs": [
                {
                    "product_id": "string",
                    "dosage": 0,
                    "unit": 0,
                    "frequency": 0,
                    "period": "string",
                    "days": 0,
                    "amount": 0,
                    "dose_once": "2",
                    "usage": "string"
                }
            ]
        }*/

    private String template_name;
    /**
     * Stored as int, so an order ID above 2147483647 cannot be held here, unlike prescription_id,
     * which is a long.
     */
    private int order_id;//问诊订单 ID
    private int diseases_type;//疾病类型： 1 传染病，2 非传染般病 3 麻风病或肺结核
    /**
     * An unset flag reads 0, which is the listed "no" value.
     */
    private int long_medical_flag;//是否慢病： 1 是， 0 否
    /**
     * An unset category reads 0, which matches a listed code, so forgetting
     * setPrescription_category yields that category rather than an obviously empty value.
     */
    private int prescription_category;//处方类别： 0 中成药，1 中药，2 西药
    private int prescription_type;//处方类型： 1普通门诊处方 2麻醉处方 3. 第一类精神药品处方 4. 第二类精神药品处方
    private String clinical_diagnosis;//诊断
    private String remark;//医生备注
    private String ca_password;//CA 密码
    /**
     * Reads false when not set.
     */
    private boolean is_sign;//是否签名 true:是
    private List<AddDrugsItem> drugs;//处方药
    /**
     * String ID with a null-to-empty getter, unlike the numeric order_id.
     */
    private String doctor_id;
    /**
     * Int flag with no stated meaning in this class; it defaults to 0.
     */
    private int is_face;
    /**
     * Defaults to 0 when not set, so the actions its note lists depend on the caller setting it
     * first.
     */
    private long prescription_id;     // 处方 ID  int64   重签|退回|通过 必传

    /**
     * Free-form action string; this class defines no allowed values.
     */
    private String action;              // 动作：  string
    private String sign_remark;         // 审核备注 string
    private String clinical_diagnosis_code;      // 诊断编码	string
    private int clinical_diagnosis_type;    // 诊断类型		int32

    public String getTemplate_name() {
        return template_name;
    }

    public void setTemplate_name(String template_name) {
        this.template_name = template_name;
    }

    public int getClinical_diagnosis_type() {
        return clinical_diagnosis_type;
    }

    public void setClinical_diagnosis_type(int clinical_diagnosis_type) {
        this.clinical_diagnosis_type = clinical_diagnosis_type;
    }

    public String getClinical_diagnosis_code() {
        return clinical_diagnosis_code;
    }

    public void setClinical_diagnosis_code(String clinical_diagnosis_code) {
        this.clinical_diagnosis_code = clinical_diagnosis_code;
    }

    public int getPrescription_type() {
        return prescription_type;
    }

    public void setPrescription_type(int prescription_type) {
        this.prescription_type = prescription_type;
    }

    /**
     * Null becomes "". getRemark and getDoctor_id follow the same rule, while template_name,
     * ca_password, action, sign_remark and clinical_diagnosis_code come back as stored.
     */
    public String getClinical_diagnosis() {
        return clinical_diagnosis == null ? "" : clinical_diagnosis;
    }

    public void setClinical_diagnosis(String clinical_diagnosis) {
        this.clinical_diagnosis = clinical_diagnosis;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getDiseases_type() {
        return diseases_type;
    }

    public void setDiseases_type(int diseases_type) {
        this.diseases_type = diseases_type;
    }

    public int getLong_medical_flag() {
        return long_medical_flag;
    }

    public void setLong_medical_flag(int long_medical_flag) {
        this.long_medical_flag = long_medical_flag;
    }

    public String getDoctor_id() {
        return doctor_id == null ? "" : doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public int getPrescription_category() {
        return prescription_category;
    }

    public void setPrescription_category(int prescription_category) {
        this.prescription_category = prescription_category;
    }

    public boolean isIs_sign() {
        return is_sign;
    }

    public void setIs_sign(boolean is_sign) {
        this.is_sign = is_sign;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the stored list by reference, including null when never set; there is no empty-list
     * fallback here.
     */
    public List<AddDrugsItem> getDrugs() {
        return drugs;
    }

    public void setDrugs(List<AddDrugsItem> drugs) {
        this.drugs = drugs;
    }


    public void setIs_face(int is_face) {
        this.is_face = is_face;
    }

    public int getIs_face() {
        return is_face;
    }

    public String getCa_password() {
        return ca_password;
    }

    public void setCa_password(String ca_password) {
        this.ca_password = ca_password;
    }

    public long getPrescription_id() {
        return prescription_id;
    }

    public void setPrescription_id(long prescription_id) {
        this.prescription_id = prescription_id;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getSign_remark() {
        return sign_remark;
    }

    public void setSign_remark(String sign_remark) {
        this.sign_remark = sign_remark;
    }
}
