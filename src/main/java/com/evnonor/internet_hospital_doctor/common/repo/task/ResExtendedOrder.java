/*
 * Holds the response for a single order. BaseApiEntity is given DataBean as its type argument.
 * DataBean gathers the order's identity, status and type codes, timestamps, payment and refund
 * data, and references to a medical record, a prescription and a group. It nests TreatmentInfoBean
 * for treatment history and PatientInfoBean for the patient. Every field has a plain getter and
 * setter with no cross-field logic. Status and type are each stored twice, as an int code and as a
 * display string set separately, so nothing here keeps each pair in agreement. Only
 * getSubmitter_nickname replaces null, with an empty string.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * 通用 订单 响应报文.
 *
 */
public class ResExtendedOrder extends BaseApiEntity<ResExtendedOrder.DataBean> {

    /**
     * Timestamps such as create_time, payment_time and finish_time are plain strings with no
     * format enforced here, so comparing or ordering them depends entirely on the stored text.
     */
    public static class DataBean {
        private String submitter_nickname;
        /**
         * Reads as 0 when never set, the same as an order whose id really is 0.
         */
        private int id;
        /**
         * Defaults to false when absent. Its getter is isIs_treat, the usual boolean accessor
         * prefix placed in front of the field name as it stands.
         */
        private boolean is_treat;  //是否写治疗单
        /**
         * Null unless set, so callers must check for null before reading its fields.
         */
        private TreatmentInfoBean treatment_info;
        private String description;  //病例主诉
        private int submitter_id;   //提交者ID
        private String order_type_show; //提交单类型，详情参考 ORDER_TYPE_SHOW
        private String refuse_cause;  //	拒绝原因
        private String payment_time; //支付时间
        private String receive_time; //接单时间
        /**
         * An unset status reads as 0, which lies outside the listed codes 1 to 12. Any branching
         * on this value needs a path for codes it does not list.
         */
        private int order_status;  // 订单状态 1:已退款(已关闭) 2:申请拒绝 3:待支付(已接单) 4:待支付(待接单) 5:已完成(医豆不足退款成功)  6:问诊中 7:待点评 8:重申请 9:代明天 10:已点评 11:已关闭（待完成 12:已完成
        /**
         * An unset type reads as 0, the same as the first listed type, so a missing type cannot be
         * told apart from that one.
         */
        private int order_type;  // 0=立即购药单，1=处方单，2=预约单，3=复诊单，4=开具补方单，5=开具电子住院收据单，6=提交检查报告单，7=重新开具处方单
        private int medical_record_id;  // 病例ID
        private String order_no;
        private String create_time;  //	创建时间
        /**
         * Kept as text, so an amount such as "12.50" must be parsed into a number before any
         * arithmetic or comparison.
         */
        private String payment;  //	支付费用元
        /**
         * Set independently of order_status, so this text and the int code can disagree if only
         * one of them is updated.
         */
        private String order_status_show;  // 订单状态显示：1:已退款(已关闭) 2:申请拒绝 3:待支付(已接单) 4:待支付(待接单) 5:已完成(医豆不足退款成功)  6:问诊中 7:待点评 8:重申请 9:代明天 10:已点评 11:已关闭（待完成 12:已完成
        private PatientInfoBean patient_info;  //	就诊人信息
        private String submitter_phone;  //提交者手机
        /**
         * Refers to another response's prescription type and stays null when the order has no
         * prescription data.
         */
        private ResMedicationConsultation.Prescription prescription_info;  //处方信息 与处方一致 字段

        /**
         * Weight and height are free strings with no unit or range check, so callers receive
         * whatever text was stored.
         */
        private String weight;  //就诊人体重
        private String height;  //就诊人身高

        private String finish_time;  //完成时间 已完成的有，其它状态的没有
        private String continue_prescription_reason;  //重申请的原因/重新开具处方单的原因
        private String refuse_time;  // 拒绝时间
        private String refund_time;  // 退款时间
        private String refund_cause;  // 退款原因
        /**
         * Reads as 0 when never set, like the other int codes.
         */
        private int inquiry_type;  //就诊类型  问诊类型，详情参考 INQUIRY_TYPE

        /**
         * False both when the record is unsigned and when the field was never set.
         */
        private boolean medical_record_is_sign;  //	病例是否已签名
        private String past_history;  //过往病史  String
        private boolean is_e_order;  //是否为电子住院收据
        /**
         * Null until set, and the accessors pass the same list object in and out.
         */
        private List<String> picture_list;  //检查报告单列表

        /**
         * Stored as a string, so callers treat it as opaque text rather than a number.
         */
        private String group_id; //群组id

        /**
         * Null becomes an empty string, so the name can be shown or concatenated directly. An
         * order with no nickname yields "" rather than null.
         */
        public String getSubmitter_nickname() {
            return null == submitter_nickname ? "" : submitter_nickname;
        }

        public void setSubmitter_nickname(String submitter_nickname) {
            this.submitter_nickname = submitter_nickname;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isIs_treat() {
            return is_treat;
        }

        public void setIs_treat(boolean is_treat) {
            this.is_treat = is_treat;
        }

        /**
         * Returns the nested bean or null, never an empty placeholder object.
         */
        public TreatmentInfoBean getTreatment_info() {
            return treatment_info;
        }

        public void setTreatment_info(TreatmentInfoBean treatment_info) {
            this.treatment_info = treatment_info;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getSubmitter_id() {
            return submitter_id;
        }

        public void setSubmitter_id(int submitter_id) {
            this.submitter_id = submitter_id;
        }

        public String getOrder_type_show() {
            return order_type_show;
        }

        public void setOrder_type_show(String order_type_show) {
            this.order_type_show = order_type_show;
        }

        public String getRefuse_cause() {
            return refuse_cause;
        }

        public void setRefuse_cause(String refuse_cause) {
            this.refuse_cause = refuse_cause;
        }

        public String getPayment_time() {
            return payment_time;
        }

        public void setPayment_time(String payment_time) {
            this.payment_time = payment_time;
        }

        public String getReceive_time() {
            return receive_time;
        }

        public void setReceive_time(String receive_time) {
            this.receive_time = receive_time;
        }

        /**
         * Returns the raw code. Turning it into text for display is left to order_status_show or
         * the caller.
         */
        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public String getOrder_status_show() {
            return order_status_show;
        }

        public void setOrder_status_show(String order_status_show) {
            this.order_status_show = order_status_show;
        }

        /**
         * May be null. Calling getPatient_info().getPatient_name() throws NullPointerException
         * when no patient info was set.
         */
        public PatientInfoBean getPatient_info() {
            return patient_info;
        }

        public void setPatient_info(PatientInfoBean patient_info) {
            this.patient_info = patient_info;
        }

        public String getSubmitter_phone() {
            return submitter_phone;
        }

        public void setSubmitter_phone(String submitter_phone) {
            this.submitter_phone = submitter_phone;
        }

        /**
         * Returns the nested prescription object itself, or null.
         */
        public ResMedicationConsultation.Prescription getPrescription_info() {
            return prescription_info;
        }

        public void setPrescription_info(ResMedicationConsultation.Prescription prescription_info) {
            this.prescription_info = prescription_info;
        }

        public int getMedical_record_id() {
            return medical_record_id;
        }

        public void setMedical_record_id(int medical_record_id) {
            this.medical_record_id = medical_record_id;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }

        public String getContinue_prescription_reason() {
            return continue_prescription_reason;
        }

        public void setContinue_prescription_reason(String continue_prescription_reason) {
            this.continue_prescription_reason = continue_prescription_reason;
        }

        public String getRefuse_time() {
            return refuse_time;
        }

        public void setRefuse_time(String refuse_time) {
            this.refuse_time = refuse_time;
        }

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

        public int getInquiry_type() {
            return inquiry_type;
        }

        public void setInquiry_type(int inquiry_type) {
            this.inquiry_type = inquiry_type;
        }

        public boolean isMedical_record_is_sign() {
            return medical_record_is_sign;
        }

        public void setMedical_record_is_sign(boolean medical_record_is_sign) {
            this.medical_record_is_sign = medical_record_is_sign;
        }

        public String getPast_history() {
            return past_history;
        }

        public void setPast_history(String past_history) {
            this.past_history = past_history;
        }

        public boolean isIs_e_order() {
            return is_e_order;
        }

        public void setIs_e_order(boolean is_e_order) {
            this.is_e_order = is_e_order;
        }

        /**
         * Returns the stored list reference, not a copy, or null when never set.
         */
        public List<String> getPicture_list() {
            return picture_list;
        }

        public void setPicture_list(List<String> picture_list) {
            this.picture_list = picture_list;
        }

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        /**
         * Four strings with no defaults, all null until their setters run.
         */
        public static class TreatmentInfoBean {
            private String last_treatment;
            private String hospital_name;
            private String clinical_department;
            private String diagnose;

            public String getLast_treatment() {
                return last_treatment;
            }

            public void setLast_treatment(String last_treatment) {
                this.last_treatment = last_treatment;
            }

            public String getHospital_name() {
                return hospital_name;
            }

            public void setHospital_name(String hospital_name) {
                this.hospital_name = hospital_name;
            }

            public String getClinical_department() {
                return clinical_department;
            }

            public void setClinical_department(String clinical_department) {
                this.clinical_department = clinical_department;
            }

            public String getDiagnose() {
                return diagnose;
            }

            public void setDiagnose(String diagnose) {
                this.diagnose = diagnose;
            }
        }

        /**
         * Patient details. Age is kept as a string and gender as an int code, and neither is
         * range-checked.
         */
        public static class PatientInfoBean {
            private String patient_name;      //	就诊人姓名	否	string
            /**
             * An unset gender reads as 0, which the listed codes treat as unknown, so a missing
             * value and an unknown gender look the same.
             */
            private int gender;       //	就诊人性别	否	int 1=男 2=女 0=未知
            private String age;         //	就诊人年龄	否	string
            private String phone;      //	就诊人电话	否	string
            private String portrait;         //	就诊人头像	否	string
            private String uniform_id;         //	就诊人ID	否	string

            public String getPatient_name() {
                return patient_name;
            }

            public void setPatient_name(String patient_name) {
                this.patient_name = patient_name;
            }

            /**
             * Returns the raw code. Mapping it to a label is left to the caller.
             */
            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getPortrait() {
                return portrait;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            /**
             * Returns the id as text, or null when it was never set.
             */
            public String getUniform_id() {
                return uniform_id;
            }

            public void setUniform_id(String uniform_id) {
                this.uniform_id = uniform_id;
            }
        }
    }
}
