/*
 * Holds a medication consultation as a tree of objects. ResMedicationConsultation names DataBean
 * as its BaseApiEntity payload. DataBean links the consultation's own text to nested OrderInfo,
 * PatientInfo, Prescription and ConsultInstrument objects, and Prescription in turn holds a list
 * of PrescriptionInfo drug lines. The JSON is read top-down into this shape, so any nested object
 * or list whose key is absent stays null, and callers must check each level before descending.
 * Only a few getters reshape values for display: getSubmitter_nickname maps null to "", getPayment
 * appends the character 元, and PatientInfo's height and weight add unit suffixes; every other
 * getter returns its field unchanged.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

public class ResMedicationConsultation extends BaseApiEntity<ResMedicationConsultation.DataBean> {

    /**
     * Only submitter_nickname gets a null fallback; description, past_history, group_id and
     * picture_list are returned as stored and may be null.
     */
    public static class DataBean {
        private int id;
        private String group_id;
        private String submitter_nickname;
        private String description;
        private String past_history;
        /**
         * picture_list is null rather than empty when the response omits it, and its getter hands
         * out the stored list itself.
         */
        private List<String> picture_list;
        private OrderInfo order_info;
        private PatientInfo patient_info;
        private Prescription prescription;
        private ConsultInstrument consult_instrument;

        /**
         * A null nickname reads as "", so a missing submitter shows as blank text instead of
         * failing.
         */
        public String getSubmitter_nickname() {
            return submitter_nickname == null ? "" : submitter_nickname;
        }

        public void setSubmitter_nickname(String submitter_nickname) {
            this.submitter_nickname = submitter_nickname;
        }

        public String getPast_history() {
            return past_history;
        }

        public void setPast_history(String past_history) {
            this.past_history = past_history;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Returns null when the response has no order_info, so a chain such as
         * getOrder_info().getPayment() needs a null check first. The same holds for the other
         * three nested objects.
         */
        public OrderInfo getOrder_info() {
            return order_info;
        }

        public void setOrder_info(OrderInfo order_info) {
            this.order_info = order_info;
        }

        public PatientInfo getPatient_info() {
            return patient_info;
        }

        public void setPatient_info(PatientInfo patient_info) {
            this.patient_info = patient_info;
        }

        public List<String> getPicture_list() {
            return picture_list;
        }

        public void setPicture_list(List<String> picture_list) {
            this.picture_list = picture_list;
        }

        public Prescription getPrescription() {
            return prescription;
        }

        public void setPrescription(Prescription prescription) {
            this.prescription = prescription;
        }

        public ConsultInstrument getConsult_instrument() {
            return consult_instrument;
        }

        public void setConsult_instrument(ConsultInstrument consult_instrument) {
            this.consult_instrument = consult_instrument;
        }

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }
    }

    /**
     * Holds the order state for the consultation. Every time field is raw server text, and each
     * *_show field is a separately sent label for its int code. Nothing here converts between a
     * code and its label or checks that they agree.
     */
    public static class OrderInfo {
        private int order_type;
        private String order_type_show;
        private String order_no;
        /**
         * payment is stored without a unit; the unit is added only when it is read through
         * getPayment.
         */
        private String payment;
        private String payment_time;
        private String create_time;
        private int inquiry_type;
        private int order_status;
        private String order_status_show;
        private String receive_time;
        private String finish_time;
        /**
         * The refuse and refund times and causes are plain Strings that may be null; which of them
         * are set depends only on what the server sends.
         */
        private String refuse_time;
        private String refuse_cause;
        private String refund_cause;
        private String refund_time;

        public String getRefund_time() {
            return refund_time;
        }

        public void setRefund_time(String refund_time) {
            this.refund_time = refund_time;
        }

        public String getRefund_cause() {
            return refund_cause;
        }

        public void setRefund_cause(String refund_cause) {
            this.refund_cause = refund_cause;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getRefuse_time() {
            return refuse_time;
        }

        public void setRefuse_time(String refuse_time) {
            this.refuse_time = refuse_time;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public String getRefuse_cause() {
            return refuse_cause;
        }

        public void setRefuse_cause(String refuse_cause) {
            this.refuse_cause = refuse_cause;
        }

        public String getOrder_status_show() {
            return order_status_show;
        }

        public void setOrder_status_show(String order_status_show) {
            this.order_status_show = order_status_show;
        }

        public String getPayment_time() {
            return payment_time;
        }

        public void setPayment_time(String payment_time) {
            this.payment_time = payment_time;
        }

        public String getOrder_type_show() {
            return order_type_show;
        }

        public void setOrder_type_show(String order_type_show) {
            this.order_type_show = order_type_show;
        }

        /**
         * Appends 元 with no null check. A payment of "12.50" reads as "12.50元", and a null payment
         * reads as "null元" by Java string concatenation. Passing the result back to setPayment
         * stores the suffix, so the next read gives "12.50元元".
         */
        public String getPayment() {
            return payment + "元";
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getReceive_time() {
            return receive_time;
        }

        public void setReceive_time(String receive_time) {
            this.receive_time = receive_time;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public int getInquiry_type() {
            return inquiry_type;
        }

        public void setInquiry_type(int inquiry_type) {
            this.inquiry_type = inquiry_type;
        }
    }

    /**
     * Holds the patient shown on the consultation. gender is the int code and gender_show is its
     * label, bound from separate keys and not cross-checked.
     */
    public static class PatientInfo {
        private String uniform_id;
        private String patient_name;
        private String gender_show;
        private String age;
        private int gender;
        private String portrait;
        private String height;
        private String weight;

        public String getPatient_name() {
            return patient_name;
        }

        public void setPatient_name(String patient_name) {
            this.patient_name = patient_name;
        }

        public String getUniform_id() {
            return uniform_id;
        }

        public void setUniform_id(String uniform_id) {
            this.uniform_id = uniform_id;
        }

        public String getGender_show() {
            return gender_show;
        }

        public void setGender_show(String gender_show) {
            this.gender_show = gender_show;
        }

        public String getHeight() {
            // Height "170" reads back as "170cm", and null reads as "". The same round-trip
            // rule as payment applies: setting the returned text stores the suffix.
            return height == null ? "" : height + "cm";
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            // Weight "65" reads back as "65kg", and null reads as "". Setting the returned
            // text doubles the suffix on the next read.
            return weight == null ? "" : weight + "kg";
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }


        /**
         * Age gets no null fallback and no unit suffix, unlike height and weight, so it may return
         * null.
         */
        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }
    }

    /**
     * Holds the prescription attached to the consultation. prescription_info holds its drug lines
     * in the order the server sent them. It is null rather than empty when the key is missing, and
     * the getter returns the stored list, so changes to that list change this object.
     */
    public static class Prescription {
        private int id;
        private String prescription_type;
        private String doctor_name;
        private String create_time;
        private String clinical_department;
        /**
         * This drugs_type is the prescription-level value. Each PrescriptionInfo carries its own
         * drugs_type from its own key, and nothing keeps the two equal.
         */
        private String drugs_type;
        private String clinical_diagnosis;
        /**
         * types is an int code with no label here, and nothing in this class interprets it.
         */
        private int types;
        private String remark;
        private List<PrescriptionInfo> prescription_info;

        public List<PrescriptionInfo> getPrescription_info() {
            return prescription_info;
        }

        public void setPrescription_info(List<PrescriptionInfo> prescription_info) {
            this.prescription_info = prescription_info;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPrescription_type() {
            return prescription_type;
        }

        public void setPrescription_type(String prescription_type) {
            this.prescription_type = prescription_type;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getClinical_department() {
            return clinical_department;
        }

        public void setClinical_department(String clinical_department) {
            this.clinical_department = clinical_department;
        }

        public String getDrugs_type() {
            return drugs_type;
        }

        public void setDrugs_type(String drugs_type) {
            this.drugs_type = drugs_type;
        }

        public String getClinical_diagnosis() {
            return clinical_diagnosis;
        }

        public void setClinical_diagnosis(String clinical_diagnosis) {
            this.clinical_diagnosis = clinical_diagnosis;
        }

        public int getTypes() {
            return types;
        }

        public void setTypes(int types) {
            this.types = types;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /**
     * Holds one drug line of a prescription. Quantities such as number, dose_onetime, dose_daily,
     * dose_total and days_of_medication are Strings. Callers must parse them before doing any
     * arithmetic and must handle text that is empty or not numeric.
     */
    public static class PrescriptionInfo {
        private String name;
        private String dosage_form;
        private String number;
        private String unit;
        private String dose_onetime;
        private String usage_format;
        private String dose_daily;
        /**
         * The unit fields (unit, dose_unit, onetime_unit and total_unit) are bound separately.
         * Each getter returns its own unit unchanged, and none of them is appended to a dose value
         * in this class.
         */
        private String dose_unit;
        private String freq;
        private String days_of_medication;
        private String special_requirements;
        private String dose_total;
        /**
         * drug_id is the only int in a drug line, so it reads 0 when the key is absent, while
         * every other field reads null.
         */
        private int drug_id;
        private String drugs_type;
        private String usage;
        private String onetime_unit;
        private String total_unit;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDosage_form() {
            return dosage_form;
        }

        public void setDosage_form(String dosage_form) {
            this.dosage_form = dosage_form;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getDose_onetime() {
            return dose_onetime;
        }

        public void setDose_onetime(String dose_onetime) {
            this.dose_onetime = dose_onetime;
        }

        public String getUsage_format() {
            return usage_format;
        }

        public void setUsage_format(String usage_format) {
            this.usage_format = usage_format;
        }

        public String getDose_daily() {
            return dose_daily;
        }

        public void setDose_daily(String dose_daily) {
            this.dose_daily = dose_daily;
        }

        public String getDose_unit() {
            return dose_unit;
        }

        public void setDose_unit(String dose_unit) {
            this.dose_unit = dose_unit;
        }

        public String getFreq() {
            return freq;
        }

        public void setFreq(String freq) {
            this.freq = freq;
        }

        public String getDays_of_medication() {
            return days_of_medication;
        }

        public void setDays_of_medication(String days_of_medication) {
            this.days_of_medication = days_of_medication;
        }

        public String getSpecial_requirements() {
            return special_requirements;
        }

        public void setSpecial_requirements(String special_requirements) {
            this.special_requirements = special_requirements;
        }

        public String getDose_total() {
            return dose_total;
        }

        public void setDose_total(String dose_total) {
            this.dose_total = dose_total;
        }

        public int getDrug_id() {
            return drug_id;
        }

        public void setDrug_id(int drug_id) {
            this.drug_id = drug_id;
        }

        public String getDrugs_type() {
            return drugs_type;
        }

        public void setDrugs_type(String drugs_type) {
            this.drugs_type = drugs_type;
        }

        public String getUsage() {
            return usage;
        }

        public void setUsage(String usage) {
            this.usage = usage;
        }

        public String getOnetime_unit() {
            return onetime_unit;
        }

        public void setOnetime_unit(String onetime_unit) {
            this.onetime_unit = onetime_unit;
        }

        public String getTotal_unit() {
            return total_unit;
        }

        public void setTotal_unit(String total_unit) {
            this.total_unit = total_unit;
        }
    }

    /**
     * Holds the pharmacist's sign-off on the consultation. When their keys are absent, is_sign
     * falls back to false and sign_time to null. The two are not cross-checked, so a true is_sign
     * does not guarantee a sign_time.
     */
    public static class ConsultInstrument {
        private int id;
        private String pharmacist_advice;
        private String sign_time;
        private boolean is_sign;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isIs_sign() {
            return is_sign;
        }

        public void setIs_sign(boolean is_sign) {
            this.is_sign = is_sign;
        }

        /**
         * pharmacist_advice is returned as stored with no "" fallback, so an unsigned consultation
         * may give null here.
         */
        public String getPharmacist_advice() {
            return pharmacist_advice;
        }

        public void setPharmacist_advice(String pharmacist_advice) {
            this.pharmacist_advice = pharmacist_advice;
        }

        public String getSign_time() {
            return sign_time;
        }

        public void setSign_time(String sign_time) {
            this.sign_time = sign_time;
        }
    }
}
