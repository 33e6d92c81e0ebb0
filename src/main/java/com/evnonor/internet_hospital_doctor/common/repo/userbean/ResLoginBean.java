/*
 * Models the data of a doctor login response. ResLoginBean only names the nested DataBean as the
 * type argument of BaseApiEntity, and DataBean holds profile, certificate, qualification,
 * feature-flag and statistics fields with getters and setters. Two nested beans hold integer
 * counters, and LanguageList pairs a name with a selection flag. Most accessors pass values
 * straight through, but several String getters turn null into "", and getPhone decrypts a stored
 * phone that is not plain text once and keeps the result in the bean. The one call order that
 * matters is that setPhone re-arms that one-time decryption.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import android.text.TextUtils;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;
import com.evnonor.internet_hospital_doctor.common.util.AESUtil;
import com.evnonor.internet_hospital_doctor.common.util.StringUtil;

import java.util.List;

/**
 * Adds no members of its own; it only fixes BaseApiEntity's type argument to the nested DataBean.
 */
public class ResLoginBean extends BaseApiEntity<ResLoginBean.DataBean> {
    /**
     * A mutable holder whose setters store values unchecked; apart from the null-to-empty String
     * getters and getPhone, each getter returns exactly what was last set, or the Java default
     * (false, 0 or null) if nothing was.
     */
    public static class DataBean {
        /**
         * 个人信息是否完整
         */
        private boolean is_intact;
        /**
         * 是否在线问诊
         */
        private boolean is_visit;
        /**
         * 是否录制随访
         */
        private boolean is_record;
        /**
         * A plain flag with no logic attached; it defaults to false when never set.
         */
        private boolean doctor_task;

        public boolean isIs_intact() {
            return is_intact;
        }

        public void setIs_intact(boolean is_intact) {
            this.is_intact = is_intact;
        }

        public boolean isIs_face_on() {
            return is_face_on;
        }

        public void setIs_face_on(boolean is_face_on) {
            this.is_face_on = is_face_on;
        }

        /**
         * 是否人脸加盟
         */
        private boolean is_face_on;
        /**
         * Both statistics references stay null until a setter supplies them, and their getters
         * return them unchanged, so callers must null-check before reading counters.
         */
        private BusinessStatisticsBean business_statistics;//业务数据
        private InquiryStatisticsBean inquiry_statistics;//数据统计

        private String be_adapt_at;//建档时间
        private String description;//医生简介
        private boolean is_complete;//资料是否完善
        private boolean is_certification;//是否认证
        /**
         * Kept separate from user_sig below; nothing in this class copies or compares the two
         * signatures.
         */
        private String video_user_sig;//获取视频通话签名接口
        private String language;

        private int department_id;

        public boolean isIs_visit() {
            return is_visit;
        }

        public void setIs_visit(boolean is_visit) {
            this.is_visit = is_visit;
        }
        /**
         * getIs_record and is_record read the same field, so either getter reflects the last
         * setIs_record call.
         */
        public boolean getIs_record() {
            return is_record;
        }

        public boolean isDoctor_task() {
            return doctor_task;
        }

        public void setDoctor_task(boolean doctor_task) {
            this.doctor_task = doctor_task;
        }

        /**
         * Duplicate reader of is_record, identical in result to getIs_record.
         */
        public boolean is_record() {
            return is_record;
        }

        public void setIs_record(boolean is_record) {
            this.is_record = is_record;
        }

        public int getDepartment_id() {
            return department_id;
        }

        public void setDepartment_id(int department_id) {
            this.department_id = department_id;
        }

        //快速接诊
        private boolean quick_active;
        /**
         * Independent of quick_active; no code in this class keeps the two flags consistent.
         */
        private boolean in_quick_active;
        public boolean isQuick_active() {
            return quick_active;
        }
        public void setQuick_active(boolean quick_active) {
            this.quick_active = quick_active;
        }
        public boolean isIn_quick_active() {
            return in_quick_active;
        }
        public void setIn_quick_active(boolean in_quick_active) {
            this.in_quick_active = in_quick_active;
        }

        /**
         * A flag with no link in this class to is_visit, is_face_on or the quick-active flags.
         */
        private boolean is_active;
        public boolean isIs_active() {
            return is_active;
        }

        public void setIs_active(boolean is_active) {
            this.is_active = is_active;
        }

        private boolean prescribing_authority;
        private boolean is_e_doctor;

        public boolean isPrescribing_authority() {
            return prescribing_authority;
        }

        public void setPrescribing_authority(boolean prescribing_authority) {
            this.prescribing_authority = prescribing_authority;
        }

        public boolean isIs_e_doctor() {
            return is_e_doctor;
        }

        public void setIs_e_doctor(boolean is_e_doctor) {
            this.is_e_doctor = is_e_doctor;
        }

        private String id_card_number;
        private String profession_display;
        private String city;//所在城市
        private String province;
        private String medical_qualification_certificate_num;//医师证号
        private String licence_or_badge_url;//医师证/工牌照片
        private String qualification_id;//医生资质ID
        /**
         * is_qualification is a boolean flag, while qualification_status is kept as a String
         * rather than a number, so comparisons on it must be string comparisons.
         */
        private boolean is_qualification;// 是否需要设置接诊资质
        private String qualification_status;//医生资质审核状态

        /**
         * Returns "" for null, so callers can call String methods directly; the field itself still
         * holds null, so an empty result does not tell an absent value from an explicitly empty
         * one.
         */
        public String getId_card_number() {
            return id_card_number == null ? "" : id_card_number;
        }

        public void setId_card_number(String id_card_number) {
            this.id_card_number = id_card_number;
        }

        public String getProfession_display() {
            return profession_display == null ? "" : profession_display;
        }

        public void setProfession_display(String profession_display) {
            this.profession_display = profession_display;
        }

        public String getCity() {
            return city == null ? "" : city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getProvince() {
            return province == null ? "" : province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getMedical_qualification_certificate_num() {
            return medical_qualification_certificate_num == null ? "" : medical_qualification_certificate_num;
        }

        public void setMedical_qualification_certificate_num(String medical_qualification_certificate_num) {
            this.medical_qualification_certificate_num = medical_qualification_certificate_num;
        }

        public String getLicence_or_badge_url() {
            return licence_or_badge_url == null ? "" : licence_or_badge_url;
        }

        public void setLicence_or_badge_url(String licence_or_badge_url) {
            this.licence_or_badge_url = licence_or_badge_url;
        }

        /**
         * Unlike the neighbouring certificate getters, this returns the field as stored and may
         * return null.
         */
        public String getQualification_id() {
            return qualification_id;
        }

        public void setQualification_id(String qualification_id) {
            this.qualification_id = qualification_id;
        }

        public boolean isIs_qualification() {
            return is_qualification;
        }

        public void setIs_qualification(boolean is_qualification) {
            this.is_qualification = is_qualification;
        }

        /**
         * May return null when the status was never set, with no empty-string fallback.
         */
        public String getQualification_status() {
            return qualification_status;
        }

        public void setQualification_status(String qualification_status) {
            this.qualification_status = qualification_status;
        }

        /**
         * Three int counters that read 0 when never set, so a zero cannot be told apart from a
         * missing value.
         */
        public static class InquiryStatisticsBean {

            private int wait_processing_count;
            private int processed_count;
            private int new_register_count;

            public int getWait_processing_count() {
                return wait_processing_count;
            }

            public void setWait_processing_count(int wait_processing_count) {
                this.wait_processing_count = wait_processing_count;
            }

            public int getProcessed_count() {
                return processed_count;
            }

            public void setProcessed_count(int processed_count) {
                this.processed_count = processed_count;
            }

            public int getNew_register_count() {
                return new_register_count;
            }

            public void setNew_register_count(int new_register_count) {
                this.new_register_count = new_register_count;
            }
        }


        /**
         * income is an int, so it holds whole units only, with no fractional part; all three
         * counters default to 0.
         */
        public static class BusinessStatisticsBean {
            private int inquiry_count;
            private int register_count;
            private int income;

            public int getInquiry_count() {
                return inquiry_count;
            }

            public void setInquiry_count(int inquiry_count) {
                this.inquiry_count = inquiry_count;
            }

            public int getRegister_count() {
                return register_count;
            }

            public void setRegister_count(int register_count) {
                this.register_count = register_count;
            }

            public int getIncome() {
                return income;
            }

            public void setIncome(int income) {
                this.income = income;
            }

        }

        /**
         * gender and gender_show are separate fields; neither is derived from the other here, so
         * both must be set to stay in step.
         */
        private int gender;
        private long id;
        private String token;
        private String portrait;
        private int type;
        private String uniform_id;
        private String title;
        private String name;
        private String hospital_name;
        private String clinical_department;
        /**
         * An int that defaults to 0 when never set, a value outside the codes listed beside it.
         */
        private int status; // 1 状态正常 -9 已删除；-11 未完善 -12 审核未通过
        private String clinical_department_id; // 科室ID
        private String licence_certificate_num;//执业证号

        private String title_show;

        /**
         * Independent of the single language String above; setting one does not update the other.
         */
        private List<LanguageList> language_list;
        /**
         * Plain public fields with no accessors; is_select defaults to false and name to null.
         */
        public static class LanguageList {
            public String name;
            public boolean is_select;
        }


        private String gender_show;
        private String phone;
        /**
         * Records whether getPhone has already tried decryption for the current phone value;
         * transient keeps it out of Java serialization, so a restored bean starts at false and
         * getPhone checks the value again.
         */
        private transient boolean phoneDecrypted;
        private String user_sig;

        private String main_institution_code;

        /**
         * Boxed Integer fields stay null when absent, and unboxing a null into an int throws
         * NullPointerException, so callers should null-check main_institution_id, title_type,
         * practicing_range_id and service_point_id.
         */
        private Integer main_institution_id;
        private Integer title_type;

        private boolean is_general_practitioner;//是否是全科
        private boolean is_full_certificates;//是否证件齐全
        private String qualification_date;//证件信息完整时间
        private String practicing_certificate_date;//执业证书时间
        /**
         * Typed as Object, so any value can be stored and callers must check its runtime type
         * before casting.
         */
        private Object practicing_place;//疑似执业点 暂留
        private Integer practicing_range_id;//执业点id
        private String start_work_date;//开始工作年份
        private Integer service_point_id; //服务点id
        private String qualification_url;//医生资质图片地址
        private String birth_date;//生日
        private boolean is_familydoctor;//是否是家庭医生签约成员
        private boolean is_familydoctor_leader;//是否是家庭医生签约组长

        private int profession; // 接诊专业 1:中医,中西结合 2:西医
        private String title_type_display;//职称展示
        private String practicing_range_name;//执业地点
        private String service_point_name;//服务点名称

        public boolean isIs_familydoctor_leader() {
            return is_familydoctor_leader;
        }

        public void setIs_familydoctor_leader(boolean is_familydoctor_leader) {
            this.is_familydoctor_leader = is_familydoctor_leader;
        }

        public boolean isIs_full_certificates() {
            return is_full_certificates;
        }

        public void setIs_full_certificates(boolean is_full_certificates) {
            this.is_full_certificates = is_full_certificates;
        }

        public boolean isIs_familydoctor() {
            return is_familydoctor;
        }

        public void setIs_familydoctor(boolean is_familydoctor) {
            this.is_familydoctor = is_familydoctor;
        }

        public int getProfession() {
            return profession;
        }

        public void setProfession(int profession) {
            this.profession = profession;
        }

        /**
         * Gives "" instead of null, like the other defaulting getters.
         */
        public String getUniform_id() {
            return uniform_id == null ? "" : uniform_id;
        }

        public void setUniform_id(String uniform_id) {
            this.uniform_id = uniform_id;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it show up in this bean;
         * may be null.
         */
        public List<LanguageList> getLanguage_list() {
            return language_list;
        }

        public void setLanguage_list(List<LanguageList> language_list) {
            this.language_list = language_list;
        }

        public String getTitle_show() {
            return title_show == null ? "" : title_show;
        }

        public void setTitle_show(String title_show) {
            this.title_show = title_show;
        }

        public String getLicence_certificate_num() {
            return licence_certificate_num == null ? "" : licence_certificate_num;
        }

        public void setLicence_certificate_num(String licence_certificate_num) {
            this.licence_certificate_num = licence_certificate_num;
        }

        public String getClinical_department_id() {
            return clinical_department_id == null ? "" : clinical_department_id;
        }

        public void setClinical_department_id(String clinical_department_id) {
            this.clinical_department_id = clinical_department_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHospital_name() {
            return hospital_name;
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

        public InquiryStatisticsBean getInquiry_statistics() {
            return inquiry_statistics;
        }

        public void setInquiry_statistics(InquiryStatisticsBean inquiry_statistics) {
            this.inquiry_statistics = inquiry_statistics;
        }

        /**
         * The status_show field is declared below its accessors, which Java allows; it is
         * unrelated to the int status.
         */
        public String getStatus_show() {
            return status_show;
        }

        public void setStatus_show(String status_show) {
            this.status_show = status_show;
        }

        private String status_show;

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        /**
         * Returns the token as stored, possibly null; setToken replaces it without any check.
         */
        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getBe_adapt_at() {
            return be_adapt_at;
        }

        public void setBe_adapt_at(String be_adapt_at) {
            this.be_adapt_at = be_adapt_at;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public boolean isIs_complete() {
            return is_complete;
        }

        public void setIs_complete(boolean is_complete) {
            this.is_complete = is_complete;
        }

        public boolean isIs_certification() {
            return is_certification;
        }

        public void setIs_certification(boolean is_certification) {
            this.is_certification = is_certification;
        }

        public BusinessStatisticsBean getBusiness_statistics() {
            return business_statistics;
        }

        public void setBusiness_statistics(BusinessStatisticsBean business_statistics) {
            this.business_statistics = business_statistics;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getGender_show() {
            return gender_show;
        }

        public void setGender_show(String gender_show) {
            this.gender_show = gender_show;
        }


        // 非明文手机号时先解密并缓存
        public String getPhone() {
            // Decryption is attempted only when three things hold: no attempt yet for this value,
            // the value is neither null nor "", and it does not already pass
            // StringUtil.isValidChinaPhone. For example, after setPhone with text that fails that
            // check, the first call decrypts it, and later calls skip straight to the return.
            if (!phoneDecrypted && !TextUtils.isEmpty(phone) && !StringUtil.isValidChinaPhone(phone)) {
                // A non-empty decrypted text overwrites the field; otherwise the stored value is
                // kept. This getter therefore changes the bean's state, and reading the phone
                // field directly before the first call still gives the stored encrypted form.
                String decrypted = AESUtil.decrypt(phone);
                // TextUtils.isEmpty treats null and "" alike, so either result from decrypt leaves
                // phone unchanged.
                if (!TextUtils.isEmpty(decrypted)) {
                    phone = decrypted;
                }
                // Set even when decryption gave no text, so the stored value is then returned as
                // is without another attempt.
                phoneDecrypted = true;
            }
            // Decryption runs at most once for each value passed to setPhone.
            return phone;
        }

        /**
         * Stores the raw value, which may be plain or encrypted; getPhone decides later whether to
         * decrypt it.
         */
        public void setPhone(String phone) {
            this.phone = phone;
            // Clearing the flag lets getPhone try decryption again for the new value, even if the
            // same string is set twice.
            this.phoneDecrypted = false;
        }


        public String getVideo_user_sig() {
            return video_user_sig;
        }

        public void setVideo_user_sig(String video_user_sig) {
            this.video_user_sig = video_user_sig;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        /**
         * Returned as stored; no decoding is applied, unlike phone.
         */
        public String getUser_sig() {
            return user_sig;
        }

        public void setUser_sig(String user_sig) {
            this.user_sig = user_sig;
        }


        public String getMain_institution_code() {
            return main_institution_code;
        }

        public void setMain_institution_code(String main_institution_code) {
            this.main_institution_code = main_institution_code;
        }

        public Integer getMain_institution_id() {
            return main_institution_id;
        }

        public void setMain_institution_id(Integer main_institution_id) {
            this.main_institution_id = main_institution_id;
        }

        public Integer getTitle_type() {
            return title_type;
        }

        public void setTitle_type(Integer title_type) {
            this.title_type = title_type;
        }

        public boolean isIs_general_practitioner() {
            return is_general_practitioner;
        }

        public void setIs_general_practitioner(boolean is_general_practitioner) {
            this.is_general_practitioner = is_general_practitioner;
        }

        public String getQualification_date() {
            return qualification_date;
        }

        public void setQualification_date(String qualification_date) {
            this.qualification_date = qualification_date;
        }

        public String getPracticing_certificate_date() {
            return practicing_certificate_date;
        }

        public void setPracticing_certificate_date(String practicing_certificate_date) {
            this.practicing_certificate_date = practicing_certificate_date;
        }

        /**
         * Returns the Object as stored, of whatever type was set.
         */
        public Object getPracticing_place() {
            return practicing_place;
        }

        public void setPracticing_place(Object practicing_place) {
            this.practicing_place = practicing_place;
        }

        public Integer getPracticing_range_id() {
            return practicing_range_id;
        }

        public void setPracticing_range_id(Integer practicing_range_id) {
            this.practicing_range_id = practicing_range_id;
        }

        public String getStart_work_date() {
            return start_work_date;
        }

        public void setStart_work_date(String start_work_date) {
            this.start_work_date = start_work_date;
        }

        public Integer getService_point_id() {
            return service_point_id;
        }

        public void setService_point_id(Integer service_point_id) {
            this.service_point_id = service_point_id;
        }

        public String getQualification_url() {
            return qualification_url;
        }

        public void setQualification_url(String qualification_url) {
            this.qualification_url = qualification_url;
        }

        public String getBirth_date() {
            return birth_date;
        }

        public void setBirth_date(String birth_date) {
            this.birth_date = birth_date;
        }

        public String getTitle_type_display() {
            return title_type_display;
        }

        public void setTitle_type_display(String title_type_display) {
            this.title_type_display = title_type_display;
        }

        public String getPracticing_range_name() {
            return practicing_range_name;
        }

        public void setPracticing_range_name(String practicing_range_name) {
            this.practicing_range_name = practicing_range_name;
        }

        public String getService_point_name() {
            return service_point_name;
        }

        public void setService_point_name(String service_point_name) {
            this.service_point_name = service_point_name;
        }
    }
}
