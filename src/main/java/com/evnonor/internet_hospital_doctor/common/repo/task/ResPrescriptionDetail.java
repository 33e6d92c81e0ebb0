/*
 * Models the response for one prescription in full. ResPrescriptionDetail parameterizes
 * BaseApiEntity with a single DataBean, which holds order and signature data and links to a
 * PatientInfoBean and a PrescriptionInfoBean. The prescription side nests drug groups
 * (PrescriptionDrugsBean), each listing DrugsBean rows, and each drug carries lists of
 * SingelUnitBean and TotalUnitBean unit choices. Most accessors return fields unchanged; the
 * exceptions add units to height and weight, turn a null frequency into an empty string, or fall
 * back to a raw unit when no unit name was chosen. DrugsBean also implements the adapter library's
 * MultiItemEntity so a drug row can appear in a multi-type list.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import android.os.Parcel;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The payload type here is a single DataBean, unlike the summary list response, whose payload is a
 * List.
 */
public class ResPrescriptionDetail extends BaseApiEntity<ResPrescriptionDetail.DataBean> {

    /**
     * DataBean and every type nested in it implement Serializable, so the whole tree can go
     * through Java serialization. A new field whose type is not Serializable makes writing the
     * object throw NotSerializableException. None of these classes declares serialVersionUID, so
     * Java computes one from the class shape, and that value changes when fields are added.
     */
    public static class DataBean implements Serializable {
        private String im_group;
        /**
         * prescribe_comment : 医师复诊处方,请在医师指引下服药。如有不适请及时就诊。
         */
        private String prescribe_comment;
        /**
         * 就诊方式
         */
        private String order_inquiry_type;
        /**
         * 医生备注
         */
        private String doctor_remark;
        /**
         * 订单备注
         */
        private String order_remark;
        /**
         * 上一次开处方时间
         */
        private String last_prescribe_time;
        /**
         * 长期用药标识显示值
         */
        private String long_medical_flag_show;
        /**
         * 疾病类型显示值
         */
        private String diseases_type_show;
        /**
         * 签名备注
         */
        private String sign_remark;
        /**
         * 处方的有效性
         */
        private boolean is_effective;
        /**
         * 疾病类型
         */
        private int diseases_type;
        /**
         * 长期用药标志
         */
        private int long_medical_flag;
        /**
         * 签名图片
         */
        private String signature_img;
        /**
         * 临床诊断编号
         */
        private String clinical_diagnosis_code;
        /**
         * 临床诊断类型
         */
        private int clinical_diagnosis_type;

        /**
         * 药师签名
         */
        private String phamist_signature_img;

        /**
         * 复审药师签名
         */
        private String phamist_signature_img_second;
        /**
         * 临床诊断
         */
        private String clinical_diagnosis;

        /**
         * 审核时间
         */
        private String audit_time;

        /**
         * 支付状态
         */
        private String pay_status;
        /**
         * 是否是模板
         */
        private boolean is_template;

        /**
         * 处方来源
         */
        private int prescription_source;

        public int getPrescription_source() {
            return prescription_source;
        }

        public void setPrescription_source(int prescription_source) {
            this.prescription_source = prescription_source;
        }

        public String getIm_group() {
            return im_group;
        }

        public void setIm_group(String im_group) {
            this.im_group = im_group;
        }

        public String getPrescribe_comment() {
            return prescribe_comment;
        }

        public void setPrescribe_comment(String prescribe_comment) {
            this.prescribe_comment = prescribe_comment;
        }

        public String getOrder_inquiry_type() {
            return order_inquiry_type;
        }

        public void setOrder_inquiry_type(String order_inquiry_type) {
            this.order_inquiry_type = order_inquiry_type;
        }

        public String getDoctor_remark() {
            return doctor_remark;
        }

        public void setDoctor_remark(String doctor_remark) {
            this.doctor_remark = doctor_remark;
        }

        public String getOrder_remark() {
            return order_remark;
        }

        public void setOrder_remark(String order_remark) {
            this.order_remark = order_remark;
        }

        /**
         * Times in this model, such as this one, audit_time and create_time, are kept as strings
         * and never parsed here. Sorting or date arithmetic needs the caller to parse them in
         * whatever format the sender uses.
         */
        public String getLast_prescribe_time() {
            return last_prescribe_time;
        }

        public void setLast_prescribe_time(String last_prescribe_time) {
            this.last_prescribe_time = last_prescribe_time;
        }

        public String getLong_medical_flag_show() {
            return long_medical_flag_show;
        }

        public void setLong_medical_flag_show(String long_medical_flag_show) {
            this.long_medical_flag_show = long_medical_flag_show;
        }

        public String getDiseases_type_show() {
            return diseases_type_show;
        }

        public void setDiseases_type_show(String diseases_type_show) {
            this.diseases_type_show = diseases_type_show;
        }

        public String getAudit_time() {
            return audit_time;
        }

        public void setAudit_time(String audit_time) {
            this.audit_time = audit_time;
        }

        /**
         * pay_status is text, while order_status and PrescriptionInfoBean.status are int codes, so
         * compare each in its own type.
         */
        public String getPay_status() {
            return pay_status;
        }

        public void setPay_status(String pay_status) {
            this.pay_status = pay_status;
        }

        /**
         * DataBean and PrescriptionInfoBean each hold their own clinical_diagnosis and
         * clinical_diagnosis_code. Setting one copy does not touch the other, so code that edits a
         * diagnosis must choose which copy it reads and writes.
         */
        public String getClinical_diagnosis() {
            return clinical_diagnosis;
        }

        public void setClinical_diagnosis(String clinical_diagnosis) {
            this.clinical_diagnosis = clinical_diagnosis;
        }

        /**
         * Boolean getters here follow the bean rule of putting is before the field name, which
         * gives isIs_template, isIs_effective and, further down, isIs_sign.
         */
        public boolean isIs_template() {
            return is_template;
        }

        public void setIs_template(boolean is_template) {
            this.is_template = is_template;
        }

        /**
         * This bean holds three signature images: signature_img and the two phamist_ fields. Each
         * getter returns only its own string, and none falls back to another when it is null.
         */
        public String getPhamist_signature_img() {
            return phamist_signature_img;
        }

        public void setPhamist_signature_img(String phamist_signature_img) {
            this.phamist_signature_img = phamist_signature_img;
        }

        public String getPhamist_signature_img_second() {
            return phamist_signature_img_second;
        }

        public void setPhamist_signature_img_second(String phamist_signature_img_second) {
            this.phamist_signature_img_second = phamist_signature_img_second;
        }

        public String getSign_remark() {
            return sign_remark;
        }

        public void setSign_remark(String sign_remark) {
            this.sign_remark = sign_remark;
        }

        public boolean isIs_effective() {
            return is_effective;
        }

        public void setIs_effective(boolean is_effective) {
            this.is_effective = is_effective;
        }

        /**
         * The int code and diseases_type_show are filled separately, and no code here maps one to
         * the other, so changing the code leaves the display text as it was.
         */
        public int getDiseases_type() {
            return diseases_type;
        }

        public void setDiseases_type(int diseases_type) {
            this.diseases_type = diseases_type;
        }

        /**
         * Same pairing as diseases_type: the int flag and long_medical_flag_show are independent
         * fields that can disagree if only one is set.
         */
        public int getLong_medical_flag() {
            return long_medical_flag;
        }

        public void setLong_medical_flag(int long_medical_flag) {
            this.long_medical_flag = long_medical_flag;
        }

        public String getSignature_img() {
            return signature_img;
        }

        public void setSignature_img(String signature_img) {
            this.signature_img = signature_img;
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

        /**
         * 患者基本信息
         */
        private PatientInfoBean patient_info;


        /**
         * Returns the nested bean itself, which is null until set, so callers must null-check it
         * before reading patient fields; edits made through it change this DataBean.
         */
        public PatientInfoBean getPatient_info() {
            return patient_info;
        }

        public void setPatient_info(PatientInfoBean patient_info) {
            this.patient_info = patient_info;
        }

        /**
         * id is the only long identifier here; order_id and the nested ids are int. A value such
         * as 3000000000 fits in id but is beyond the int maximum of 2147483647.
         */
        private long id;
        /**
         * 处方信息
         */
        private PrescriptionInfoBean prescription_info;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        /**
         * Like getPatient_info, returns the nested bean itself, or null until set, so edits made
         * through it change this DataBean's prescription data.
         */
        public PrescriptionInfoBean getPrescription_info() {
            return prescription_info;
        }

        public void setPrescription_info(PrescriptionInfoBean prescription_info) {
            this.prescription_info = prescription_info;
        }

        /**
         * 订单id
         */
        private int order_id;
        /**
         * 订单状态
         */
        private int order_status;

        /**
         * DataBean.order_id and PrescriptionInfoBean.order_id are two separate fields, and nothing
         * keeps them in step, so setting one leaves the other unchanged.
         */
        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        /**
         * order_status is an order-level int code held apart from PrescriptionInfoBean.status, and
         * no code here relates the two.
         */
        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        /**
         * Patient details for the prescription. Height and weight are stored bare and get their
         * units only in their getters, and the Parcel constructor fills the fields in a fixed read
         * order.
         */
        public static class PatientInfoBean implements Serializable {


            /**
             * 姓名
             */
            private String patient_name;
            /**
             * 年龄
             */
            private String patient_age;
            /**
             * 性别
             */
            private int gender;

            /**
             * 联系电话
             */
            private String phone;

            /**
             * 身高
             */
            private String height;
            /**
             * 体重
             */
            private String weight;
            /**
             * 性别显示值
             */
            private String patient_gender_show;

            public String getPatient_name() {
                return patient_name;
            }

            public void setPatient_name(String patient_name) {
                this.patient_name = patient_name;
            }

            /**
             * Age is kept as a String, so it holds whatever text was stored and is never parsed
             * into a number here.
             */
            public String getPatient_age() {
                return patient_age;
            }

            public void setPatient_age(String patient_age) {
                this.patient_age = patient_age;
            }

            /**
             * The int gender code and patient_gender_show are separate fields, and nothing here
             * turns one into the other.
             */
            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getPatient_gender_show() {
                return patient_gender_show;
            }

            public void setPatient_gender_show(String patient_gender_show) {
                this.patient_gender_show = patient_gender_show;
            }

            /*
            * 监护人姓名
            * */
            private String guardian_name;

            /**
             * guardian_name has accessors only. The Parcel constructor does not read it, so a bean
             * built from a Parcel has it null.
             */
            public String getGuardian_name() {
                return guardian_name;
            }

            public void setGuardian_name(String guardian_name) {
                this.guardian_name = guardian_name;
            }

            /**
             * Adds the unit when the value is read; for example, a stored "170" comes back as
             * "170cm". A null height comes back as "".
             */
            public String getHeight() {
                // The unit is appended on every read, so getter output must not be passed back
                // into setHeight: storing "170cm" would read as "170cmcm". Copy the raw field
                // between beans instead.
                return height == null ? "" : height + "cm";
            }

            public void setHeight(String height) {
                this.height = height;
            }

            /**
             * Same rule as height: a stored "65" comes back as "65kg", and null comes back as "".
             */
            public String getWeight() {
                // Same rule as getHeight: give setWeight the bare number, e.g. "65", not the
                // "65kg" this getter returns.
                return weight == null ? "" : weight + "kg";
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            /**
             * Declared explicitly because the class also has a Parcel constructor; once any
             * constructor is written, Java no longer supplies the default no-argument one.
             */
            public PatientInfoBean() {
            }

            /**
             * Reads values in this exact order: name, age, gender as an int, phone, gender label,
             * height, weight. Whatever writes the Parcel must write the same types in the same
             * order, or each later field receives the wrong value.
             */
            protected PatientInfoBean(Parcel in) {
                patient_name = in.readString();
                patient_age = in.readString();
                gender = in.readInt();
                phone = in.readString();
                patient_gender_show = in.readString();
                // Height and weight are read raw, so the cm and kg units come from the getters and
                // are not stored.
                height = in.readString();
                weight = in.readString();


            }
        }

        /**
         * 处方具体数据参数
         */

        public static class PrescriptionInfoBean implements Serializable {

            /**
             * 订单id
             */
            private int order_id;

            /**
             * 临床科室
             */
            private String clinical_department;

            /**
             * 医生名字
             */
            private String doctor_name;
            /**
             * 处方开具时间
             */
            private String create_time;
            /**
             * 临床诊断
             */
            private String clinical_diagnosis;
            /**
             * 处方状态
             */
            private int status;

            /**
             * This nested class keeps its own order_id, separate from the DataBean field of the
             * same name. Its fields are declared in two blocks around the accessors, and that
             * placement does not affect behavior.
             */
            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            /**
             * Returns this bean's own copy of the diagnosis code, which is separate from
             * DataBean.clinical_diagnosis_code.
             */
            public String getClinical_diagnosis_code() {
                return clinical_diagnosis_code;
            }

            public void setClinical_diagnosis_code(String clinical_diagnosis_code) {
                this.clinical_diagnosis_code = clinical_diagnosis_code;
            }

            /**
             * 临床诊断编号
             */
            private String clinical_diagnosis_code;

            /**
             * 临床科室
             */
            public String getClinical_department() {
                return clinical_department;
            }

            public void setClinical_department(String clinical_department) {
                this.clinical_department = clinical_department;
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

            public String getClinical_diagnosis() {
                return clinical_diagnosis;
            }

            public void setClinical_diagnosis(String clinical_diagnosis) {
                this.clinical_diagnosis = clinical_diagnosis;
            }

            /**
             * status is an int code held apart from order_status and pay_status; this class holds
             * no mapping of its values to text.
             */
            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getPrescription_category() {
                return prescription_category;
            }

            public void setPrescription_category(int prescription_category) {
                this.prescription_category = prescription_category;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            /**
             * is_sign is a plain boolean, while the signature images live on DataBean. Nothing
             * links the flag to whether an image string is set.
             */
            public boolean isIs_sign() {
                return is_sign;
            }

            public void setIs_sign(boolean is_sign) {
                this.is_sign = is_sign;
            }

            /**
             * unpass_reason is plain text with no link to status, so it stays null unless set,
             * even when status changes.
             */
            public String getUnpass_reason() {
                return unpass_reason;
            }

            public void setUnpass_reason(String unpass_reason) {
                this.unpass_reason = unpass_reason;
            }

            /**
             * 处方类别
             */
            private int prescription_category;
            /**
             * 备注
             */
            private String remark;
            /**
             * 是否签字
             */
            private boolean is_sign;
            /**
             * 未通过的原因
             */
            private String unpass_reason;
            /**
             * 处方药品分组
             */
            private List<PrescriptionDrugsBean> prescription_drugs;


            /**
             * Drugs are stored two levels deep: a list of groups, each with its own list of drugs.
             * To reach every drug, walk each group and then its drugs; either list can be null
             * until set.
             */
            public List<PrescriptionDrugsBean> getPrescription_drugs() {
                return prescription_drugs;
            }

            public void setPrescription_drugs(List<PrescriptionDrugsBean> prescription_drugs) {
                this.prescription_drugs = prescription_drugs;
            }

            /**
             * 处方药品明细
             */
            public static class PrescriptionDrugsBean implements Serializable {
                /**
                 * 分组编号
                 */
                private int group_id;
                /**
                 * 分组内的药品
                 */
                private List<DrugsBean> drugs;

                /**
                 * The group number here is an int, but each drug in the group also carries its own
                 * String group_id. The two are never synchronized, so matching group 2 with a
                 * drug's "2" means converting one side.
                 */
                public int getGroup_id() {
                    return group_id;
                }

                public void setGroup_id(int group_id) {
                    this.group_id = group_id;
                }

                public List<DrugsBean> getDrugs() {
                    return drugs;
                }

                public void setDrugs(List<DrugsBean> drugs) {
                    this.drugs = drugs;
                }

                /**
                 * One prescribed drug, with dosing, stock and unit data. Implementing
                 * MultiItemEntity lets the adapter library ask getItemType which row layout to
                 * use. The public fields id, group_id, groupIndex, itemType and freq_num can be
                 * set directly, without setters.
                 */
                public static class DrugsBean implements Serializable, MultiItemEntity {

                    /**
                     * Public, so it can be read raw: a direct read gives null when unset, while
                     * getFreq_num turns that null into an empty string.
                     */
                    public String freq_num;
                    // 厂家
                    private String drug_manufacturer;


                    public String getDrug_manufacturer() {
                        return drug_manufacturer;
                    }

                    public void setDrug_manufacturer(String drug_manufacturer) {
                        this.drug_manufacturer = drug_manufacturer;
                    }

                    /**
                     * Null comes back as an empty string, so callers can concatenate it or call
                     * length() without a null check; a stored value is returned unchanged.
                     */
                    public String getFreq_num() {
                        return freq_num == null ? "" : freq_num;
                    }

                    public void setFreq_num(String freq_num) {
                        this.freq_num = freq_num;
                    }

                    /**
                     * 售卖单位代码（取药单位）
                     */
                    private int total_unit_id;

                    /**
                     * 药品售卖状态
                     */
                    private int sale_status;

                    /**
                     * 常规用法
                     */
                    private String conventional_usage;
                    /**
                     * 常规用药频率
                     */
                    private String conventional_freq;

                    /**
                     * 常规单次剂量
                     */
                    private String conventional_dose_onetime;

                    /**
                     * 库存价格
                     */
                    private String stock_price;
                    /**
                     * 库存单位
                     */
                    private String stock_unit;

                    /**
                     * total_unit_id, total_unit_type, all_unit and total_unit_name are separate
                     * fields. Only total_unit_name reads another of them, falling back to all_unit
                     * in its getter.
                     */
                    public int getTotal_unit_id() {
                        return total_unit_id;
                    }

                    public void setTotal_unit_id(int total_unit_id) {
                        this.total_unit_id = total_unit_id;
                    }

                    public int getSale_status() {
                        return sale_status;
                    }

                    public void setSale_status(int sale_status) {
                        this.sale_status = sale_status;
                    }

                    public String getConventional_usage() {
                        return conventional_usage;
                    }

                    public void setConventional_usage(String conventional_usage) {
                        this.conventional_usage = conventional_usage;
                    }

                    /**
                     * This getter replaces null with an empty string, unlike the getters for
                     * conventional_usage and conventional_dose_onetime, which can return null.
                     */
                    public String getConventional_freq() {
                        return conventional_freq == null ? "" : conventional_freq;
                    }

                    public void setConventional_freq(String conventional_freq) {
                        this.conventional_freq = conventional_freq;
                    }

                    public String getConventional_dose_onetime() {
                        return conventional_dose_onetime;
                    }

                    public void setConventional_dose_onetime(String conventional_dose_onetime) {
                        this.conventional_dose_onetime = conventional_dose_onetime;
                    }

                    /**
                     * Price and stock unit are Strings and are never parsed here, so any
                     * arithmetic on the price needs the caller to convert it first.
                     */
                    public String getStock_price() {
                        return stock_price;
                    }

                    public void setStock_price(String stock_price) {
                        this.stock_price = stock_price;
                    }

                    public String getStock_unit() {
                        return stock_unit;
                    }

                    public void setStock_unit(String stock_unit) {
                        this.stock_unit = stock_unit;
                    }

                    /**
                     * 记录主键
                     */
                    public int id;

                    /**
                     * 药品名称
                     */
                    private String name;

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getName() {
                        return name;
                    }

                    /**
                     * id is public, so a direct write and setId have the same effect. It is a
                     * value separate from drug_id.
                     */
                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    /**
                     * dosage_form	剂型	String
                     */
                    private String dosage_form;


                    /**
                     * specifications	规格	String
                     */
                    private String specifications;


                    /**
                     * number	数量
                     */
                    private String number;
                    /**
                     * unit	单位	String
                     */
                    private String unit;

                    /**
                     * 分组编号
                     */
                    public String group_id;

                    /*
                    * 用药频率
                    * */
                    private String freq;

                    /*
                    * 用药天数
                    * */
                    private String days_of_medication;

                    /**
                     * 该药品在分组内的序号
                     */
                    public int groupIndex;

                    /**
                     * 服用信息
                     */
                    private String usage_format;

                    /**
                     * 一次服用的剂量
                     */
                    private String dose_onetime;

                    /**
                     * 每日剂量
                     */
                    private String dose_daily;

                    /**
                     * 剂量单位
                     */
                    private String dose_unit;

                    /**
                     * dose_total	药品总量	String
                     */
                    private String dose_total;
                    /**
                     * special_requirements	特殊说明	String
                     */
                    private String special_requirements;
                    /**
                     * drug_id	药品ID	Number
                     */
                    private int drug_id;
                    /**
                     * drugs_type	药品类型
                     */
                    private String drugs_type;
                    /**
                     * usage	药品用法	String
                     */
                    private String usage;

                    /**
                     * 取药单位
                     */
                    private String all_unit;

                    /**
                     * 单次单位
                     */
                    private String onetime_unit;

                    /**
                     * 单次单位类型
                     */
                    private int single_unit_type;
                    /**
                     * 取药单位类型
                     */
                    private int total_unit_type;

                    /**
                     * 门诊药房拆零比例
                     */
                    private String clinic_conversion_ratio;
                    /**
                     * 计价单位/单次用量单位
                     */
                    private String dose_conversion_ratio;
                    /**
                     * 售卖单位/计价单位
                     */
                    private String stock_conversion_ratio;
                    /**
                     * 单次单位列表
                     */
                    private List<SingelUnitBean> singel_unit;
                    /**
                     * 取药单位列表
                     */
                    private List<TotalUnitBean> total_unit;

                    /**
                     * A unit choice made of a text label and an int type. It is Serializable like
                     * its parent, so lists of it serialize with the drug.
                     */
                    public static class SingelUnitBean implements Serializable {
                        /**
                         * 单位
                         */
                        private String unit;
                        /**
                         * 单位的类型
                         */
                        private int type;

                        public String getUnit() {
                            return unit;
                        }

                        public void setUnit(String unit) {
                            this.unit = unit;
                        }

                        public int getType() {
                            return type;
                        }

                        public void setType(int type) {
                            this.type = type;
                        }

                        /**
                         * Written out because the Parcel constructor below would otherwise remove
                         * Java's default no-argument constructor.
                         */
                        public SingelUnitBean() {
                        }

                        /**
                         * Reads the unit string first and then the type int, so the Parcel must
                         * have been written in that order.
                         */
                        protected SingelUnitBean(Parcel in) {
                            unit = in.readString();
                            type = in.readInt();
                        }

                    }

                    /**
                     * Same shape and Parcel read order as SingelUnitBean, but a distinct type,
                     * used for the total_unit list.
                     */
                    public static class TotalUnitBean implements Serializable {
                        /**
                         * 单位
                         */
                        private String unit;
                        /**
                         * 单位的类型
                         */
                        private int type;

                        public String getUnit() {
                            return unit;
                        }

                        public void setUnit(String unit) {
                            this.unit = unit;
                        }

                        public int getType() {
                            return type;
                        }

                        public void setType(int type) {
                            this.type = type;
                        }

                        public TotalUnitBean() {
                        }

                        protected TotalUnitBean(Parcel in) {
                            unit = in.readString();
                            type = in.readInt();
                        }

                    }

                    /**
                     * 单次单位名称
                     */
                    private String onetime_unit_name;
                    /**
                     * 取药单位选择
                     */
                    private String total_unit_name;
                    /**
                     * itemType starts at 0 and can change only by a direct field write, since
                     * there is no setter; getItemType returns it for the adapter.
                     */
                    public int itemType;

                    public String getDosage_form() {
                        return dosage_form;
                    }

                    public void setDosage_form(String dosage_form) {
                        this.dosage_form = dosage_form;
                    }


                    public String getSpecifications() {
                        return specifications;
                    }

                    public void setSpecifications(String specifications) {
                        this.specifications = specifications;
                    }

                    /**
                     * number, dose_onetime, dose_daily, dose_total and days_of_medication are all
                     * Strings, and nothing here computes one from another. For example, dose_total
                     * is not derived from dose_daily times days_of_medication.
                     */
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

                    /**
                     * usage_format, usage and conventional_usage are kept apart, and no getter
                     * here builds the formatted text from the other two.
                     */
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

                    /**
                     * freq, freq_num and conventional_freq are three separate fields. Only the
                     * latter two have getters that turn null into an empty string, so getFreq can
                     * return null.
                     */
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

                    public Object getDrugs_type() {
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

                    public String getAll_unit() {
                        return all_unit;
                    }

                    public void setAll_unit(String all_unit) {
                        this.all_unit = all_unit;
                    }

                    public String getOnetime_unit() {
                        return onetime_unit;
                    }

                    public void setOnetime_unit(String onetime_unit) {
                        this.onetime_unit = onetime_unit;
                    }

                    public int getSingle_unit_type() {
                        return single_unit_type;
                    }

                    public void setSingle_unit_type(int single_unit_type) {
                        this.single_unit_type = single_unit_type;
                    }

                    public int getTotal_unit_type() {
                        return total_unit_type;
                    }

                    public void setTotal_unit_type(int total_unit_type) {
                        this.total_unit_type = total_unit_type;
                    }

                    /**
                     * The three conversion ratios are stored as text and used in no calculation
                     * here; code that converts between these units must parse them itself.
                     */
                    public String getClinic_conversion_ratio() {
                        return clinic_conversion_ratio;
                    }

                    public void setClinic_conversion_ratio(String clinic_conversion_ratio) {
                        this.clinic_conversion_ratio = clinic_conversion_ratio;
                    }

                    public String getDose_conversion_ratio() {
                        return dose_conversion_ratio;
                    }

                    public void setDose_conversion_ratio(String dose_conversion_ratio) {
                        this.dose_conversion_ratio = dose_conversion_ratio;
                    }

                    public String getStock_conversion_ratio() {
                        return stock_conversion_ratio;
                    }

                    public void setStock_conversion_ratio(String stock_conversion_ratio) {
                        this.stock_conversion_ratio = stock_conversion_ratio;
                    }

                    /**
                     * Returns the stored list of unit choices as is, or null until set.
                     * SingelUnitBean and TotalUnitBean have the same fields but are distinct
                     * types, so one list cannot hold the other's elements.
                     */
                    public List<SingelUnitBean> getSingel_unit() {
                        return singel_unit;
                    }

                    public void setSingel_unit(List<SingelUnitBean> singel_unit) {
                        this.singel_unit = singel_unit;
                    }

                    public List<TotalUnitBean> getTotal_unit() {
                        return total_unit;
                    }

                    public void setTotal_unit(List<TotalUnitBean> total_unit) {
                        this.total_unit = total_unit;
                    }

                    /**
                     * Falls back lazily to onetime_unit. If no name was set, the current
                     * onetime_unit is copied into onetime_unit_name and kept. For example, with
                     * onetime_unit "mg" and no name, the first call stores and returns "mg", and
                     * setting onetime_unit to "g" afterwards still returns "mg". If onetime_unit
                     * is still null, nothing is kept and the next call tries again.
                     */
                    public String getOnetime_unit_name() {
                        if (onetime_unit_name == null) {
                            onetime_unit_name = onetime_unit;
                        }
                        return onetime_unit_name;
                    }

                    public void setOnetime_unit_name(String onetime_unit_name) {
                        this.onetime_unit_name = onetime_unit_name;
                    }

                    /**
                     * Same lazy fallback using all_unit. The first call with a null name copies
                     * all_unit in, and later changes to all_unit are not seen until
                     * setTotal_unit_name(null) clears the copy.
                     */
                    public String getTotal_unit_name() {
                        if (total_unit_name == null) {
                            total_unit_name = all_unit;
                        }
                        return total_unit_name;
                    }

                    public void setTotal_unit_name(String total_unit_name) {
                        this.total_unit_name = total_unit_name;
                    }

                    @Override
                    public String toString() {
                        // Builds the text from the raw fields, not the getters. So freq_num and
                        // conventional_freq print as null rather than an empty string, and the two
                        // unit names print null until their getters have run the fallback. The
                        // unit lists print their elements with the default Object.toString, since
                        // those classes do not override it.
                        return "DrugsBean{" +
                                "freq_num='" + freq_num + '\'' +
                                ", drug_manufacturer='" + drug_manufacturer + '\'' +
                                ", groupIndex=" + groupIndex +
                                ", itemType=" + itemType +
                                ", group_id='" + group_id + '\'' +
                                ", name='" + name + '\'' +
                                ", dosage_form='" + dosage_form + '\'' +
                                ", specifications='" + specifications + '\'' +
                                ", number='" + number + '\'' +
                                ", unit='" + unit + '\'' +
                                ", dose_onetime='" + dose_onetime + '\'' +
                                ", usage_format='" + usage_format + '\'' +
                                ", dose_daily='" + dose_daily + '\'' +
                                ", dose_unit='" + dose_unit + '\'' +
                                ", freq='" + freq + '\'' +
                                ", days_of_medication='" + days_of_medication + '\'' +
                                ", special_requirements='" + special_requirements + '\'' +
                                ", dose_total='" + dose_total + '\'' +
                                ", drug_id=" + drug_id +
                                ", drugs_type='" + drugs_type + '\'' +
                                ", usage='" + usage + '\'' +
                                ", all_unit='" + all_unit + '\'' +
                                ", onetime_unit='" + onetime_unit + '\'' +
                                ", single_unit_type=" + single_unit_type +
                                ", total_unit_type=" + total_unit_type +
                                ", clinic_conversion_ratio='" + clinic_conversion_ratio + '\'' +
                                ", dose_conversion_ratio='" + dose_conversion_ratio + '\'' +
                                ", stock_conversion_ratio='" + stock_conversion_ratio + '\'' +
                                ", singel_unit=" + singel_unit +
                                ", total_unit=" + total_unit +
                                ", onetime_unit_name='" + onetime_unit_name + '\'' +
                                ", total_unit_name='" + total_unit_name + '\'' +
                                ", stock_price='" + stock_price + '\'' +
                                ", stock_unit='" + stock_unit + '\'' +
                                ", conventional_usage='" + conventional_usage + '\'' +
                                ", conventional_freq='" + conventional_freq + '\'' +
                                ", conventional_dose_onetime='" + conventional_dose_onetime + '\'' +
                                '}';
                    }

                    /**
                     * Required by MultiItemEntity; returns the public itemType as it stands, which
                     * is 0 if it was never assigned.
                     */
                    @Override
                    public int getItemType() {
                        return itemType;
                    }
                }
            }
        }

    }
}
