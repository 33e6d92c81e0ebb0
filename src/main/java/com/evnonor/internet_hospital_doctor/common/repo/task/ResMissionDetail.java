/*
 * Models a mission-detail response as getter/setter beans: ResMissionDetail supplies DataBean as
 * the type argument of BaseApiEntity, and DataBean holds order status codes, times, money and
 * submitter fields plus nested objects for patient and medical history, earlier treatment, a
 * refill prescription, a prescription record and physician input. Values enter only through
 * setters and leave through getters, with no logic tying fields together. Most getters return the
 * stored value as is; several map null to "", weight and height add a unit suffix, and the phone
 * getters pass stored text through AESUtil.decrypt. DrugsInfo is shared by Refill.drug_list and
 * PhysicianInfo.drugs_info.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;
import com.evnonor.internet_hospital_doctor.common.util.AESUtil;

import java.io.Serializable;
import java.util.List;

/**
 * Only the DataBean type argument is declared here; ResMissionDetail adds no fields or methods of
 * its own, so every member it has beyond DataBean comes from BaseApiEntity.
 */
public class ResMissionDetail extends BaseApiEntity<ResMissionDetail.DataBean> {

    /**
     * Holds two int fields with no null state: a field never set reads 0, which a caller cannot
     * tell from a set 0. DataBean reaches it through wzky_rp_info, which itself stays null until
     * setWzky_rp_info is called.
     */
    public static class RpInfo implements Serializable {
        private int prescription_status;
        private int wzky_rp_id;

        public int getWzky_rp_id() {
            return wzky_rp_id;
        }

        public void setWzky_rp_id(int wzky_rp_id) {
            this.wzky_rp_id = wzky_rp_id;
        }

        public int getPrescription_status() {
            return prescription_status;
        }

        public void setPrescription_status(int prescription_status) {
            this.prescription_status = prescription_status;
        }
    }

    /**
     * Collects diagnoses, payment, remake text, images, drug rows and rp_order_no; none of its
     * getters substitute a default, so each list or string reads null until set. The list getters
     * return the held list itself, so adding to or removing from a returned list changes this
     * object.
     */
    public static class PhysicianInfo implements Serializable{

        private List<Diagnosis> diagnosis;
        /**
         * A separate payment string from DataBean.payment; nothing here copies one into the other,
         * so setting one leaves the other unchanged.
         */
        private String payment;
        private String remake;
        private List<String> images;
        /**
         * Typed with DataBean.DrugsInfo, the same row type as Refill.drug_list, so one DrugsInfo
         * object can be placed in either list and reads the same fields.
         */
        private List<ResMissionDetail.DataBean.DrugsInfo> drugs_info;

        private String rp_order_no;


        public String getRp_order_no() {
            return rp_order_no;
        }

        public void setRp_order_no(String rp_order_no) {
            this.rp_order_no = rp_order_no;
        }

        public List<Diagnosis> getDiagnosis() {
            return diagnosis;
        }

        public void setDiagnosis(List<Diagnosis> diagnosis) {
            this.diagnosis = diagnosis;
        }

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public String getRemake() {
            return remake;
        }

        public void setRemake(String remake) {
            this.remake = remake;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public List<DataBean.DrugsInfo> getDrugs_info() {
            return drugs_info;
        }

        public void setDrugs_info(List<DataBean.DrugsInfo> drugs_info) {
            this.drugs_info = drugs_info;
        }

    }

    /**
     * A plain code/name pair; both getters return the stored strings unchanged, so either may be
     * null when unset.
     */
    public static class Diagnosis implements Serializable {
        private String code;
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }


    /**
     * Implements Serializable, and every nested type held in its fields (RpInfo, Refill,
     * PatientInfo, TreatmentInfoBean, PhysicianInfo) implements it too; Java serialization writes
     * each non-transient field, so a field holding a non-serializable object would make writing a
     * DataBean throw NotSerializableException. Primitive fields read 0 or false until set, and
     * reference fields read null unless their getter maps null to a default.
     */
    public static class DataBean implements Serializable {

        private String description;
        /**
         * Two separate int status codes, order_status and status; each has its own getter and
         * setter, no code here derives one from the other, and both read 0 until set.
         */
        private int order_status;
        private int status;
        private int submitter_id;
        private String submitter_phone;
        /**
         * Kept as an int while the other times in this bean are strings, so it cannot be compared
         * with them or passed where a time string is read without converting first.
         */
        private int order_time;
        private String weight;
        private String height;
        /**
         * A boolean flag, separate from the int wz_is_allergy below; each has its own getter and
         * setter and nothing keeps the two in step, so setting one leaves the other at its old
         * value.
         */
        private boolean is_allergy;
        private String allergy_content;
        private String group_id;
        private String submitter_nickname;
        private int medical_record_id;
        private boolean medical_record_is_sign;
        private boolean is_treat;
        private int active_type;
        /**
         * Held as a long while submitter_id, id and the other numeric ids here are ints, so
         * assigning getPatient_id() to an int needs an explicit cast and drops the high bits of
         * values above 2147483647.
         */
        private long patient_id;
        private boolean is_quick_active;
        /**
         * A string while the other ids in this bean are ints, so comparing it with them needs a
         * conversion.
         */
        private String admin_id;
        private int answer_id;
        private String past_history;
        private int id;
        private int order_source;
        /**
         * Boxed Integer, unlike the other counts, so it can hold null; unboxing it into an int,
         * for example int x = getIntegral_income(), throws NullPointerException while it is unset.
         */
        private Integer integral_income;

        private String continue_prescription_reason;
        private String finish_time;
        private String receive_time;
        private String create_time;
        private String update_time;
        private String remark;
        private String payment;
        private String income;
        /**
         * Nested Refill object; getRefill_rp returns it without a null default, so callers must
         * check for null before reading its drug list or text fields.
         */
        private Refill refill_rp;

        /**
         * An int, separate from the boolean is_quick_active; the two are set independently.
         */
        private int quick_prescriptions;
        private String end_time;
        private String payment_time;
        private String prescribe_add_content;
        private String prescribe_comment;
        private boolean is_light_questionnaire;
        private RpInfo wzky_rp_info;
        /**
         * Declared as a list of unknown element type, so reading an element yields Object and any
         * use needs a cast that the compiler does not check.
         */
        private List<?> prescription_info;
        private String order_no;
        private int order_type;
        private int inquiry_type;
        private PatientInfo patient_info;
        private TreatmentInfoBean treatment_info;
        private String refuse_cause;
        private String refund_cause;
        private String refund_time;
        private String refuse_time;
        /**
         * Text, while integral_income is a boxed Integer; nothing here converts between them.
         */
        private String order_integral;
        /**
         * Display text kept alongside the numeric order_status; the two are set independently, so
         * nothing here keeps the text matching the code.
         */
        private String order_status_show;
        private int consultation_result_status;
        private String order_type_show;
        private int wz_is_allergy; //是否过敏
        /**
         * List of picture strings returned as the held reference; getPicture_list may return null,
         * and edits to the returned list change this bean.
         */
        private List<String> picture_list;

        /**
         * Named in camelCase unlike the snake_case fields around it; its accessors are
         * getPhysicianInfo and setPhysicianInfo, and the value is null until set.
         */
        private PhysicianInfo physicianInfo;


        /**
         * Returns "" instead of null, so an unset time and a stored empty string read the same;
         * setRefuse_time stores whatever it is given, null included, and the mapping happens only
         * on read.
         */
        public String getRefuse_time() {
            return refuse_time == null ? "" : refuse_time;
        }

        public void setRefuse_time(String refuse_time) {
            this.refuse_time = refuse_time;
        }

        /**
         * Same null-to-"" mapping as getRefuse_time.
         */
        public String getRefund_time() {
            return refund_time == null ? "" : refund_time;
        }

        public void setRefund_time(String refund_time) {
            this.refund_time = refund_time;
        }

        /**
         * Maps null to "", whereas getRefuse_cause further down returns its field as stored, so a
         * caller reading both causes must handle null only for the refuse one.
         */
        public String getRefund_cause() {
            return refund_cause == null ? "" : refund_cause;
        }

        public void setRefund_cause(String refund_cause) {
            this.refund_cause = refund_cause;
        }

        public String getPrescribe_add_content() {
            return prescribe_add_content;
        }

        public void setPrescribe_add_content(String prescribe_add_content) {
            this.prescribe_add_content = prescribe_add_content;
        }

        public String getPrescribe_comment() {
            return prescribe_comment;
        }

        public void setPrescribe_comment(String prescribe_comment) {
            this.prescribe_comment = prescribe_comment;
        }

        public boolean isIs_light_questionnaire() {
            return is_light_questionnaire;
        }

        public void setIs_light_questionnaire(boolean is_light_questionnaire) {
            this.is_light_questionnaire = is_light_questionnaire;
        }

        public RpInfo getWzky_rp_info() {
            return wzky_rp_info;
        }

        public void setWzky_rp_info(RpInfo wzky_rp_info) {
            this.wzky_rp_info = wzky_rp_info;
        }

        public PhysicianInfo getPhysicianInfo() {
            return physicianInfo;
        }

        public void setPhysicianInfo(PhysicianInfo physicianInfo) {
            this.physicianInfo = physicianInfo;
        }

        public Refill getRefill_rp() {
            return refill_rp;
        }

        public void setRefill_rp(Refill refill_rp) {
            this.refill_rp = refill_rp;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getConsultation_result_status() {
            return consultation_result_status;
        }

        public void setConsultation_result_status(int consultation_result_status) {
            this.consultation_result_status = consultation_result_status;
        }

        public int getWz_is_allergy() {
            return wz_is_allergy;
        }

        public void setWz_is_allergy(int wz_is_allergy) {
            this.wz_is_allergy = wz_is_allergy;
        }

        public String getOrder_status_show() {
            return order_status_show;
        }

        public void setOrder_status_show(String order_status_show) {
            this.order_status_show = order_status_show;
        }

        public int getAnswer_id() {
            return answer_id;
        }

        public void setAnswer_id(int answer_id) {
            this.answer_id = answer_id;
        }

        /**
         * Maps null to ""; otherwise the nickname is returned exactly as stored, with no trimming.
         */
        public String getSubmitter_nickname() {
            return submitter_nickname == null ? "" : submitter_nickname;
        }

        public void setSubmitter_nickname(String submitter_nickname) {
            this.submitter_nickname = submitter_nickname;
        }

        /**
         * Like the nickname getter, null reads as ""; this past_history string is separate from
         * the past_his_ctn text inside PatientInfo.MedicalHistoryBean, and neither is filled from
         * the other.
         */
        public String getPast_history() {
            return past_history == null ? "" : past_history;
        }

        public void setPast_history(String past_history) {
            this.past_history = past_history;
        }

        public boolean isMedical_record_is_sign() {
            return medical_record_is_sign;
        }

        public void setMedical_record_is_sign(boolean medical_record_is_sign) {
            this.medical_record_is_sign = medical_record_is_sign;
        }

        public int getInquiry_type() {
            return inquiry_type;
        }

        public void setInquiry_type(int inquiry_type) {
            this.inquiry_type = inquiry_type;
        }

        /**
         * Appends the unit on every read of a set value, so a stored "60" comes back as "60kg";
         * an unset value reads as "". setWeight takes
         * the bare value, and passing a getter result back into it would give "60kgkg".
         */
        public String getWeight() {
            return weight == null ? "" : weight + "kg";
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        /**
         * Follows the same rule as getWeight with a centimetre suffix: a stored "170" reads
         * "170cm", an unset value reads "" without a suffix, and setHeight expects the bare number
         * as text.
         */
        public String getHeight() {
            return height == null ? "" : height + "cm";
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public boolean isIs_allergy() {
            return is_allergy;
        }

        public void setIs_allergy(boolean is_allergy) {
            this.is_allergy = is_allergy;
        }

        /**
         * Reader for the flag written by setIs_quick_active; unlike the other boolean readers here
         * it is named is_quick_active rather than isIs_quick_active, so callers must use this
         * exact name.
         */
        public boolean is_quick_active() {
            return is_quick_active;
        }

        public void setIs_quick_active(boolean is_quick_active) {
            this.is_quick_active = is_quick_active;
        }

        public int getActive_type() {
            return active_type;
        }

        public void setActive_type(int active_type) {
            this.active_type = active_type;
        }

        public String getAdmin_id() {
            return admin_id;
        }

        public void setAdmin_id(String admin_id) {
            this.admin_id = admin_id;
        }

        public int getQuick_prescriptions() {
            return quick_prescriptions;
        }

        public void setQuick_prescriptions(int quick_prescriptions) {
            this.quick_prescriptions = quick_prescriptions;
        }

        public PatientInfo getPatient_info() {
            return patient_info;
        }

        public void setPatient_info(PatientInfo patient_info) {
            this.patient_info = patient_info;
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

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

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

        public List<String> getPicture_list() {
            return picture_list;
        }

        public void setPicture_list(List<String> picture_list) {
            this.picture_list = picture_list;
        }

        /**
         * Returns the field as stored, so it can be null, unlike getRefund_cause and
         * getRefuse_time, which return "" in that case.
         */
        public String getRefuse_cause() {
            return refuse_cause;
        }

        public void setRefuse_cause(String refuse_cause) {
            this.refuse_cause = refuse_cause;
        }

        public int getSubmitter_id() {
            return submitter_id;
        }

        public void setSubmitter_id(int submitter_id) {
            this.submitter_id = submitter_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOrder_source() {
            return order_source;
        }

        public void setOrder_source(int order_source) {
            this.order_source = order_source;
        }

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        /**
         * Returns the boxed value itself, so null passes through to the caller; compare against
         * null before unboxing or doing arithmetic.
         */
        public Integer getIntegral_income() {
            return integral_income;
        }

        public void setIntegral_income(Integer integral_income) {
            this.integral_income = integral_income;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getReceive_time() {
            return receive_time;
        }


        public void setReceive_time(String receive_time) {
            this.receive_time = receive_time;
        }

        public String getPayment_time() {
            return payment_time;
        }

        public void setPayment_time(String payment_time) {
            this.payment_time = payment_time;
        }


        public boolean isIs_treat() {
            return is_treat;
        }

        public void setIs_treat(boolean is_treat) {
            this.is_treat = is_treat;
        }

        /**
         * Decrypts on every read without a null check of its own, unlike PatientInfo.getPhone;
         * setSubmitter_phone stores its argument untouched, so it must receive the encrypted form,
         * and feeding a getter result back into the setter would hand plaintext to the next
         * decrypt.
         */
        public String getSubmitter_phone() {
            return AESUtil.decrypt(submitter_phone);
        }

        public void setSubmitter_phone(String submitter_phone) {
            this.submitter_phone = submitter_phone;
        }

        public int getMedical_record_id() {
            return medical_record_id;
        }

        public void setMedical_record_id(int medical_record_id) {
            this.medical_record_id = medical_record_id;
        }

        public int getOrder_time() {
            return order_time;
        }

        public void setOrder_time(int order_time) {
            this.order_time = order_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getOrder_integral() {
            return order_integral;
        }

        public void setOrder_integral(String order_integral) {
            this.order_integral = order_integral;
        }

        public String getContinue_prescription_reason() {
            return continue_prescription_reason;
        }

        public void setContinue_prescription_reason(String continue_prescription_reason) {
            this.continue_prescription_reason = continue_prescription_reason;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }

        /**
         * Returns the wildcard list as stored; it may be null, and the caller decides the element
         * type by casting.
         */
        public List<?> getPrescription_info() {
            return prescription_info;
        }

        public void setPrescription_info(List<?> prescription_info) {
            this.prescription_info = prescription_info;
        }

        public long getPatient_id() {
            return patient_id;
        }

        public void setPatient_id(long patient_id) {
            this.patient_id = patient_id;
        }

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public String getAllergy_content() {
            return allergy_content;
        }

        public void setAllergy_content(String allergy_content) {
            this.allergy_content = allergy_content;
        }

        public String getOrder_type_show() {
            return order_type_show;
        }

        public void setOrder_type_show(String order_type_show) {
            this.order_type_show = order_type_show;
        }

        /**
         * Holds a drug list plus three text fields; all four getters return stored values
         * unchanged, so each may be null, and drug_list shares the DrugsInfo row type with
         * PhysicianInfo.drugs_info.
         */
        public static class Refill implements Serializable {
            private List<DrugsInfo> drug_list;
            private String last_treatment_time;
            private String pre_diagnose;
            private String pre_description;

            public List<DrugsInfo> getDrug_list() {
                return drug_list;
            }

            public void setDrug_list(List<DrugsInfo> drug_list) {
                this.drug_list = drug_list;
            }

            public String getLast_treatment_time() {
                return last_treatment_time;
            }

            public void setLast_treatment_time(String last_treatment_time) {
                this.last_treatment_time = last_treatment_time;
            }

            public String getPre_diagnose() {
                return pre_diagnose;
            }

            public void setPre_diagnose(String pre_diagnose) {
                this.pre_diagnose = pre_diagnose;
            }

            public String getPre_description() {
                return pre_description;
            }

            public void setPre_description(String pre_description) {
                this.pre_description = pre_description;
            }
        }

        /**
         * Patient details for DataBean.patient_info. Most string getters here map null to "", but
         * getGuardian_name and getMarriage_status_show return null as stored, and both phone
         * getters decrypt.
         */
        public static class PatientInfo implements Serializable {
            private String phone;
            private String age;
            private String portrait;
            private String guardian_name;
            private String uniform_id;
            private String patient_name;
            private String gender;
            private String marriage_status_show;
            /**
             * May be null until set; getMedical_history returns it without a default, so check it
             * before reading any status.
             */
            private MedicalHistoryBean medical_history;
            /**
             * A second submitter_phone, independent of DataBean.submitter_phone; each is set and
             * decrypted on its own, so the two can hold different values.
             */
            private String submitter_phone;

            public MedicalHistoryBean getMedical_history() {
                return medical_history;
            }

            public void setMedical_history(MedicalHistoryBean medical_history) {
                this.medical_history = medical_history;
            }

            public String getUniform_id() {
                return uniform_id == null ? "" : uniform_id;
            }

            public void setUniform_id(String uniform_id) {
                this.uniform_id = uniform_id;
            }

            public String getPatient_name() {
                return patient_name == null ? "" : patient_name;
            }

            public void setPatient_name(String patient_name) {
                this.patient_name = patient_name;
            }

            public String getGender() {
                return gender == null ? "" : gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public String getAge() {
                return age == null ? "" : age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getGuardian_name() {
                return guardian_name;
            }

            public void setGuardian_name(String guardian_name) {
                this.guardian_name = guardian_name;
            }

            public String getPhone() {
                // Checks null before decrypting, so an unset phone reads "" and AESUtil.decrypt is
                // called only when a value has been stored.
                return phone == null ? "" : AESUtil.decrypt(phone);
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getPortrait() {
                return portrait == null ? "" : portrait;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            public String getMarriage_status_show() {
                return marriage_status_show;
            }

            public void setMarriage_status_show(String marriage_status_show) {
                this.marriage_status_show = marriage_status_show;
            }

            /**
             * Unlike getPhone, no null check precedes the decrypt, so an unset value is handed to
             * AESUtil.decrypt as null and the result depends on that method.
             */
            public String getSubmitter_phone() {
                return AESUtil.decrypt(submitter_phone);
            }

            public void setSubmitter_phone(String submitter_phone) {
                this.submitter_phone = submitter_phone;
            }

            /**
             * Mostly pairs a _ctn text with an int _status per history kind (allergy, family,
             * past, travel); epidemic history uses epidemic_his for its int, and liver and kidney
             * function have a status with no text. Int fields read 0 until set and text fields
             * read null, since no getter here supplies a default.
             */
            public static class MedicalHistoryBean implements Serializable {
                private String allergy_his_ctn;
                private String family_his_ctn;
                private String epidemic_his_ctn;
                private String past_his_ctn;
                private String travel_his_ctn;
                private int travel_his_status;
                private int allergy_his_status;
                private int epidemic_his;
                private int family_his_status;
                private int liver_fun_status;
                private int kidney_fun_status;

                private int past_his_status;

                public int getTravel_his_status() {
                    return travel_his_status;
                }

                public void setTravel_his_status(int travel_his_status) {
                    this.travel_his_status = travel_his_status;
                }

                public String getTravel_his_ctn() {
                    return travel_his_ctn;
                }

                public void setTravel_his_ctn(String travel_his_ctn) {
                    this.travel_his_ctn = travel_his_ctn;
                }

                public int getEpidemic_his() {
                    return epidemic_his;
                }

                public void setEpidemic_his(int epidemic_his) {
                    this.epidemic_his = epidemic_his;
                }

                public String getPast_his_ctn() {
                    return past_his_ctn;
                }

                public void setPast_his_ctn(String past_his_ctn) {
                    this.past_his_ctn = past_his_ctn;
                }

                public String getFamily_his_ctn() {
                    return family_his_ctn;
                }

                public void setFamily_his_ctn(String family_his_ctn) {
                    this.family_his_ctn = family_his_ctn;
                }

                public String getAllergy_his_ctn() {
                    return allergy_his_ctn;
                }

                public void setAllergy_his_ctn(String allergy_his_ctn) {
                    this.allergy_his_ctn = allergy_his_ctn;
                }

                public int getPast_his_status() {
                    return past_his_status;
                }

                public void setPast_his_status(int past_his_status) {
                    this.past_his_status = past_his_status;
                }

                public String getEpidemic_his_ctn() {
                    return epidemic_his_ctn;
                }

                public void setEpidemic_his_ctn(String epidemic_his_ctn) {
                    this.epidemic_his_ctn = epidemic_his_ctn;
                }

                public int getLiver_fun_status() {
                    return liver_fun_status;
                }

                public void setLiver_fun_status(int liver_fun_status) {
                    this.liver_fun_status = liver_fun_status;
                }

                public int getFamily_his_status() {
                    return family_his_status;
                }

                public void setFamily_his_status(int family_his_status) {
                    this.family_his_status = family_his_status;
                }

                public int getKidney_fun_status() {
                    return kidney_fun_status;
                }

                public void setKidney_fun_status(int kidney_fun_status) {
                    this.kidney_fun_status = kidney_fun_status;
                }

                public int getAllergy_his_status() {
                    return allergy_his_status;
                }

                public void setAllergy_his_status(int allergy_his_status) {
                    this.allergy_his_status = allergy_his_status;
                }
            }
        }

        /**
         * Every getter here maps null to "", so reading hospital, department, last treatment or
         * diagnosis never yields null, though DataBean.getTreatment_info itself can return null
         * when no TreatmentInfoBean was set.
         */
        public static class TreatmentInfoBean implements Serializable {

            private String hospital_name;
            private String clinical_department;
            private String last_treatment;
            private String diagnose;


            public String getLast_treatment() {
                return last_treatment == null ? "" : last_treatment;
            }

            public void setLast_treatment(String last_treatment) {
                this.last_treatment = last_treatment;
            }

            public String getHospital_name() {
                return hospital_name == null ? "" : hospital_name;
            }

            public void setHospital_name(String hospital_name) {
                this.hospital_name = hospital_name;
            }

            public String getClinical_department() {
                return clinical_department == null ? "" : clinical_department;
            }

            public void setClinical_department(String clinical_department) {
                this.clinical_department = clinical_department;
            }

            public String getDiagnose() {
                return diagnose == null ? "" : diagnose;
            }

            public void setDiagnose(String diagnose) {
                this.diagnose = diagnose;
            }
        }

        public static class PicturesListBean {

        }

        /**
         * One drug row of ints and strings with no defaults in the getters, so strings may be null
         * and ints read 0 until set. Amounts are kept as given: stock_price is text and dose_total
         * an int, and nothing here parses, rounds or totals them.
         */
        public static class DrugsInfo implements Serializable {

            private int id;
            private String name;
            private String specification;
            /**
             * Whole-number quantity whose unit text is held separately in total_unit; the two come
             * from separate getters and nothing joins them, so showing "2 boxes" needs both.
             */
            private int dose_total;
            private String total_unit;
            private int sale_status;  //售卖状态
            private String drug_manufacturer; //生产厂家
            private String commodity_name; //商品名称
            private String stock_price; //库存单价

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getSale_status() {
                return sale_status;
            }

            public void setSale_status(int sale_status) {
                this.sale_status = sale_status;
            }

            public String getDrug_manufacturer() {
                return drug_manufacturer;
            }

            public void setDrug_manufacturer(String drug_manufacturer) {
                this.drug_manufacturer = drug_manufacturer;
            }

            public String getCommodity_name() {
                return commodity_name;
            }

            public void setCommodity_name(String commodity_name) {
                this.commodity_name = commodity_name;
            }

            public String getStock_price() {
                return stock_price;
            }

            public void setStock_price(String stock_price) {
                this.stock_price = stock_price;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSpecification() {
                return specification;
            }

            public void setSpecification(String specification) {
                this.specification = specification;
            }

            public int getDose_total() {
                return dose_total;
            }

            public void setDose_total(int dose_total) {
                this.dose_total = dose_total;
            }

            public String getTotal_unit() {
                return total_unit;
            }

            public void setTotal_unit(String total_unit) {
                this.total_unit = total_unit;
            }
        }
    }
}
