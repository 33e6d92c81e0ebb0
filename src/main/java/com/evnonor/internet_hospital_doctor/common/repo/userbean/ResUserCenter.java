/*
 * Models the user-center response as plain data objects. ResUserCenter fixes BaseApiEntity's type
 * parameter to DataBean. DataBean holds the doctor's profile, qualification flags, counters and
 * four nested beans for statistics, bank card and language choices. Most accessors store and
 * return their field unchanged. Four setters (phone, id card, licence and qualification
 * certificate numbers) pass their argument through AESUtil.decrypt first, and setId_card_number
 * also copies the decrypted value into the UserManager singleton, which is state shared beyond
 * this bean. Several String getters return "" instead of null, so a caller must check which
 * getters do this before testing for null.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;
import com.evnonor.internet_hospital_doctor.common.util.AESUtil;

import java.util.List;

/**
 * Declares no members of its own; its only addition to BaseApiEntity is naming DataBean as the
 * payload type.
 */
public class ResUserCenter extends BaseApiEntity<ResUserCenter.DataBean> {


    /**
     * Fields are declared between the accessors rather than in one block, which Java allows. Until
     * a setter runs, primitive fields read as 0 or false and object fields as null. The nested
     * bean classes are static, so they can be created without a DataBean instance.
     */
    public static class DataBean {

        //医助审核状态id
        private int qualification_status;
        //医助审核信息id
        private String qualification_id;
        //是否已完善全部资质信息，医助需要审核
        private boolean is_qualification;
        //职称
        private String profession_display;
        //签约团队服务处名称
        private String service_point_name;
        //云闪诊团队
        private String practicing_range_name;
        //	是否又处方权 0:无1:有
        private boolean is_e_doctor;
        //职务
        private int title;

        /**
         * These three counters are ints, so a getter that returns 0 cannot tell a value never set
         * apart from a real zero.
         */
        private int focus_num;
        private int articles_num;
        private int articles_read_num;
        /**
         * Within this class the only write to this field is in setId_card_number, so it holds what
         * AESUtil.decrypt returned rather than the raw argument.
         */
        private String id_card_number;

        //电子处方开立权限:0-无,1-有
        private boolean is_record;

        //是否有专家执业证件
        private boolean is_full_certificates;

        /**
         * A plain boolean: it reads false until setIs_ca_passed is called.
         */
        private boolean is_ca_passed;
        ////是否是客服
        private boolean doctor_task;
        //是否为云闪诊成员
        private boolean quick_active;
        /**
         * Each of these flags has its own isIs_… and setIs_… pair and defaults to false. Setting
         * one has no effect on the others.
         */
        private boolean is_intact;
        private boolean is_face_on;
        private boolean is_visit;
        private boolean is_complete;
        private boolean is_general_practitioner;


        /**
         * Returns the stored String as is, with no "" fallback, so a caller can receive null.
         */
        public String getQuick_orders_num() {
            return quick_orders_num;
        }

        public void setQuick_orders_num(String quick_orders_num) {
            this.quick_orders_num = quick_orders_num;
        }


        public String getTo_treat_num() {
            return to_treat_num;
        }

        public void setTo_treat_num(String to_treat_num) {
            this.to_treat_num = to_treat_num;
        }

        public String getUnderway_num() {
            return underway_num;
        }

        public void setUnderway_num(String underway_num) {
            this.underway_num = underway_num;
        }

        /**
         * Unlike focus_num, these three counts are Strings. A caller that needs a number must
         * parse the text itself and handle null or non-numeric content; for example, "3" parses to
         * 3, but null would throw a NumberFormatException in Integer.parseInt.
         */
        private String quick_orders_num;
        private String to_treat_num;
        private String underway_num;


        public boolean isIs_ca_passed() {
            return is_ca_passed;
        }

        public void setIs_ca_passed(boolean is_ca_passed) {
            this.is_ca_passed = is_ca_passed;
        }


        public boolean isIs_intact() {
            return is_intact;
        }

        public void setIs_intact(boolean is_intact) {
            this.is_intact = is_intact;
        }

        /**
         * Reads is_consult_tag, which is paired with setIs_consult_tag below. The flag is false
         * until that setter is called.
         */
        public boolean isConsultTag() {
            return is_consult_tag;
        }

        //是否显示快速问诊电子处方红点
        private boolean is_consult_tag;

        public void setIs_consult_tag(boolean is_consult_tag) {
            this.is_consult_tag = is_consult_tag;
        }
        /**
         * The time is kept as unparsed text, so its format is whatever the setter received.
         */
        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        //入驻时间
        private String create_time;

        /**
         * This department id is an int that defaults to 0, while clinical_department_id further
         * down is a String with a "" fallback. The two are separate fields and are never
         * synchronised.
         */
        public int getDepartment_id() {
            return department_id;
        }

        public void setDepartment_id(int department_id) {
            this.department_id = department_id;
        }

        //科室id
        private int department_id;

        /**
         * quick_active and in_quick_active are independent booleans with their own setters.
         * Setting one leaves the other unchanged.
         */
        public boolean isQuick_active() {
            return quick_active;
        }

        public void setQuick_active(boolean quick_active) {
            this.quick_active = quick_active;
        }

        //是否是快速问诊成员
        private boolean in_quick_active;

        public boolean isIn_quick_active() {
            return in_quick_active;
        }

        public void setIn_quick_active(boolean in_quick_active) {
            this.in_quick_active = in_quick_active;
        }


        public boolean isIs_face_on() {
            return is_face_on;
        }

        public void setIs_face_on(boolean is_face_on) {
            this.is_face_on = is_face_on;
        }

        public boolean isIs_visit() {
            return is_visit;
        }

        public void setIs_visit(boolean is_visit) {
            this.is_visit = is_visit;
        }

        //签约团队服务处编码
        private String main_institution_code;
        //签约团队服务处id
        private Integer main_institution_id;
        //职称类型id
        private Integer title_type;

        public String getMain_institution_code() {
            return main_institution_code;
        }

        public void setMain_institution_code(String main_institution_code) {
            this.main_institution_code = main_institution_code;
        }

        /**
         * main_institution_id, title_type, practicing_range_id and service_point_id are Integer,
         * not int, so their getters can return null. Assigning that result to an int unboxes it
         * and throws a NullPointerException when it is null.
         */
        public Integer getMain_institution_id() {
            return main_institution_id;
        }

        public void setMain_institution_id(Integer main_institution_id) {
            this.main_institution_id = main_institution_id;
        }

        /**
         * Unlike title, which is a primitive int, title_type can be null. title_type_display is a
         * separate String that this class never derives from title_type.
         */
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

        /**
         * Both certificate dates are kept as Strings and never parsed or validated here.
         */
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

        //	资格证书签发日期
        private String qualification_date;
        //执业证件日期
        private String practicing_certificate_date;
        //执业证件执业地点	云南省昆明市昆明市第一人民医院XXX科室
        private Object practicing_place;
        /**
         * Nullable like the other Integer ids. practicing_range_name is stored separately and is
         * not looked up from this id.
         */
        private Integer practicing_range_id;
        //开始从业时间
        private String start_work_date;
        //签约团队服务处id
        private Integer service_point_id;

        /**
         * Declared as Object, so a caller must check the runtime type before casting. A wrong cast
         * fails with ClassCastException.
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

        //资格证书资格证书附件url
        private String qualification_url;
        //出生日期
        private String birth_date;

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

        /**
         * Returns the stored value with no "" fallback; it is null until set.
         */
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

        //职称类型名称
        private String title_type_display;

        /**
         * A boolean, so the 0/1 values described in the field's comment appear here as false or
         * true.
         */
        public boolean isPrescribing_authority() {
            return prescribing_authority;
        }

        public void setPrescribing_authority(boolean prescribing_authority) {
            this.prescribing_authority = prescribing_authority;
        }

        //0：无开方权，1：有开放权
        private boolean prescribing_authority;

        public String getMedal_url() {
            return medal_url;
        }

        public void setMedal_url(String medal_url) {
            this.medal_url = medal_url;
        }

        //勋章URL
        private String medal_url;

        /**
         * False until setIs_account is called with true.
         */
        public boolean isIs_account() {

            return is_account;
        }

        public void setIs_account(boolean is_account) {
            this.is_account = is_account;
        }

        //是否开通套餐
        private boolean is_account;

        public boolean isIs_active() {
            return is_active;
        }

        public void setIs_active(boolean is_active) {
            this.is_active = is_active;
        }

        //是否加入活动
        private boolean is_active;

        /**
         * Returns the decrypted value stored by setId_card_number, or null if that setter has
         * never run.
         */
        public String getId_card_number() {
            return id_card_number;
        }

        /**
         * The order matters: the field is assigned first, then the same field is read to update
         * UserManager, so the manager and this bean end up holding the same decrypted string. Each
         * call overwrites both places.
         */
        public void setId_card_number(String id_card_number) {

            // Whatever AESUtil.decrypt returns for the argument is what gets stored; the argument
            // itself is discarded.
            this.id_card_number = AESUtil.decrypt(id_card_number);
            // This is the only line in the file that changes state outside the bean. It goes
            // through UserManager.get(), so every holder of that instance sees the new id card
            // number.
            UserManager.get().setIdCardNumber(this.id_card_number);
        }

        public int getFocus_num() {
            return focus_num;
        }

        public void setFocus_num(int focus_num) {
            this.focus_num = focus_num;
        }

        public int getArticles_num() {
            return articles_num;
        }

        public void setArticles_num(int articles_num) {
            this.articles_num = articles_num;
        }

        public int getArticles_read_num() {
            return articles_read_num;
        }

        public void setArticles_read_num(int articles_read_num) {
            this.articles_read_num = articles_read_num;
        }

        /**
         * False until set, so an unfilled response and an explicit false look the same.
         */
        public boolean isId_card_front() {
            return id_card_front;
        }

        public void setId_card_front(boolean id_card_front) {
            this.id_card_front = id_card_front;
        }

        //是否完善身份证
        private boolean id_card_front;

        public boolean isIs_record() {
            return is_record;
        }

        public void setIs_record(boolean is_record) {
            this.is_record = is_record;
        }

        public boolean isIs_full_certificates() {
            return is_full_certificates;
        }

        public void setIs_full_certificates(boolean is_full_certificates) {
            this.is_full_certificates = is_full_certificates;
        }

        /**
         * Stored as a boolean even though the field's comment describes 0 and 1 values.
         */
        public boolean isIs_e_doctor() {
            return is_e_doctor;
        }

        public void setIs_e_doctor(boolean is_e_doctor) {
            this.is_e_doctor = is_e_doctor;
        }

        //临床科室Id
        private String clinical_department_id;

        /**
         * Substitutes "" for null: if the setter was never called or was passed null, the result
         * is ""; after setClinical_department_id("12") it is "12".
         */
        public String getClinical_department_id() {

            return clinical_department_id == null ? "" : clinical_department_id;
        }

        public void setClinical_department_id(String clinical_department_id) {
            this.clinical_department_id = clinical_department_id;
        }

        /**
         * Same null-to-"" rule as getClinical_department_id. The setter stores its argument
         * without decrypting it.
         */
        public String getLicence_or_badge_url() {

            return licence_or_badge_url == null ? "" : licence_or_badge_url;
        }

        public void setLicence_or_badge_url(String licence_or_badge_url) {
            this.licence_or_badge_url = licence_or_badge_url;
        }

        private String licence_or_badge_url;

        /**
         * The field is only written through the decrypting setter, so this returns decrypted text,
         * or "" while the field is null.
         */
        public String getLicence_certificate_num() {
            return licence_certificate_num == null ? "" : licence_certificate_num;
        }

        /**
         * Decrypts like setId_card_number but does not update UserManager, so only this bean holds
         * the result.
         */
        public void setLicence_certificate_num(String licence_certificate_num) {

            this.licence_certificate_num = AESUtil.decrypt(licence_certificate_num);
        }

        public String getMedical_qualification_certificate_num() {
            return medical_qualification_certificate_num == null ? "" : medical_qualification_certificate_num;
        }

        /**
         * Same decrypt-then-store path as setLicence_certificate_num, with no side effect outside
         * the bean.
         */
        public void setMedical_qualification_certificate_num(String medical_qualification_certificate_num) {

            this.medical_qualification_certificate_num = AESUtil.decrypt(medical_qualification_certificate_num);
        }

        //医师执业证
        private String licence_certificate_num;
        //医资格证
        private String medical_qualification_certificate_num;


        /**
         * Example: if province is never set, this returns ""; after setProvince("A") it returns
         * "A"; after setProvince(null) it returns "" again. getCity follows the same rule.
         */
        public String getProvince() {
            return province == null ? "" : province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city == null ? "" : city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        //省
        private String province;
        //市
        private String city;

        /**
         * A plain int that defaults to 0 when never set. Its meaning per value is not decoded in
         * this class.
         */
        public int getQualification_status() {
            return qualification_status;
        }

        public void setQualification_status(int qualification_status) {
            this.qualification_status = qualification_status;
        }

        public boolean isIs_qualification() {
            return is_qualification;
        }

        public void setIs_qualification(boolean is_qualification) {
            this.is_qualification = is_qualification;
        }

        /**
         * The id is a String returned without a "" fallback, unlike clinical_department_id.
         */
        public String getQualification_id() {
            return qualification_id;
        }

        public void setQualification_id(String qualification_id) {
            this.qualification_id = qualification_id;
        }




        public String getProfession_display() {
            return profession_display;
        }

        public void setProfession_display(String profession_display) {

            this.profession_display = profession_display;
        }

        public boolean isDoctor_task() {
            return doctor_task;
        }

        public void setDoctor_task(boolean doctor_task) {
            this.doctor_task = doctor_task;
        }

        public int getTitle() {
            return title;
        }

        public void setTitle(int title) {
            this.title = title;
        }

        /**
         * Null becomes "", but title, the int next to it, is stored separately and never converted
         * into this text.
         */
        public String getTitle_show() {
            return title_show == null ? "" : title_show;
        }

        public void setTitle_show(String title_show) {
            this.title_show = title_show;
        }

        /**
         * gender (int) and gender_show (String) are independent fields. Calling setGender does not
         * change gender_show.
         */
        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        /**
         * No null fallback here, unlike getName and getHospital_name.
         */
        public String getGender_show() {
            return gender_show;
        }

        public void setGender_show(String gender_show) {
            this.gender_show = gender_show;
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

        /**
         * Returns "" when hospital_name is null, so callers can show it directly without a null
         * check.
         */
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

        /**
         * Returns the decrypted phone stored by setPhone, or null if it was never set. It has no
         * "" fallback.
         */
        public String getPhone() {
            return phone;
        }

        /**
         * Decrypts before storing, in the same way as the certificate-number setters, and touches
         * no outside state.
         */
        public void setPhone(String phone) {

            this.phone = AESUtil.decrypt(phone);
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        /**
         * status and status_show are set separately; this class keeps no mapping between them.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
        public String getStatus_show() {
            return status_show;
        }

        public void setStatus_show(String status_show) {
            this.status_show = status_show;
        }

        /**
         * Null becomes "", so an unset name reads as an empty string.
         */
        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * A long that defaults to 0 when never set.
         */
        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public boolean isIs_complete() {
            return is_complete;
        }

        public void setIs_complete(boolean is_complete) {
            this.is_complete = is_complete;
        }

        /**
         * The field behind this pair is declared near the end of DataBean.
         */
        public boolean isIs_certification() {
            return is_certification;
        }

        public void setIs_certification(boolean is_certification) {
            this.is_certification = is_certification;
        }

        /**
         * Returns the stored reference, which is null until set. Changes made through the returned
         * object are visible through this bean as well.
         */
        public InquiryStatisticsBean getInquiry_statistics() {
            return inquiry_statistics;
        }

        public void setInquiry_statistics(InquiryStatisticsBean inquiry_statistics) {
            this.inquiry_statistics = inquiry_statistics;
        }

        public BusinessStatisticsBean getBusiness_statistics() {
            return business_statistics;
        }

        public void setBusiness_statistics(BusinessStatisticsBean business_statistics) {
            this.business_statistics = business_statistics;
        }


        public String getUniform_id() {
            return uniform_id;
        }

        public void setUniform_id(String uniform_id) {
            this.uniform_id = uniform_id;
        }

        public int getProfession() {
            return profession;
        }

        public void setProfession(int profession) {
            this.profession = profession;
        }

        /**
         * Returns the list reference itself rather than a copy, so adding or removing items
         * through it changes this bean's list. The result is null if the list was never set.
         */
        public List<LanguageListBean> getLanguage_list() {
            return language_list;
        }

        /**
         * Stores the caller's list reference, so later changes the caller makes to that list show
         * up here.
         */
        public void setLanguage_list(List<LanguageListBean> language_list) {
            this.language_list = language_list;
        }

        /**
         * is_bind_bankcard and bankcard_info are set independently, so a true flag does not
         * guarantee that getBankcard_info is non-null.
         */
        public boolean isIs_bind_bankcard() {
            return is_bind_bankcard;
        }

        public void setIs_bind_bankcard(boolean is_bind_bankcard) {
            this.is_bind_bankcard = is_bind_bankcard;
        }

        public BankcardInfoBean getBankcard_info() {
            return bankcard_info;
        }

        public void setBankcard_info(BankcardInfoBean bankcard_info) {
            this.bankcard_info = bankcard_info;
        }
        //是否绑定银行卡
        private boolean is_bind_bankcard;

        /**
         * Null until setBankcard_info is called.
         */
        private BankcardInfoBean bankcard_info;
        //随访数据统计
        private InquiryStatisticsBean inquiry_statistics;
        //快速接诊统计
        private BusinessStatisticsBean business_statistics;
        //唯一标识
        private String uniform_id;
        //用户类型: 2 医师  3 患者  4 药师
        private int profession;

        /**
         * Kept apart from the String field language. Neither one is filled in from the other.
         */
        private List<LanguageListBean> language_list;


        /**
         * Three int counters that each default to 0. Nothing in this class checks them against
         * each other.
         */
        public static class InquiryStatisticsBean {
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

            //待处理数量
            private int wait_processing_count;
            //已处理数量
            private int processed_count;
            //新增登记
            private int new_register_count;

        }

        /**
         * income is an int, so it can only hold whole numbers; a value such as 12.5 cannot be
         * stored here.
         */
        public static class BusinessStatisticsBean {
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

            //业务问诊量
            private int inquiry_count;
            //业务开方量
            private int register_count;
            //业务收入
            private int income;
        }

        /**
         * Holds an int id that defaults to 0 and a holder name that defaults to null.
         */
        public static class BankcardInfoBean {
            public int getBankcard_id() {
                return bankcard_id;
            }

            public void setBankcard_id(int bankcard_id) {
                this.bankcard_id = bankcard_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            private int bankcard_id;
            private String user_name;
        }

        /**
         * Each entry pairs a name with a selected flag. Several entries can be true at once,
         * because nothing here enforces a single selection.
         */
        public static class LanguageListBean {
            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isIs_select() {
                return is_select;
            }

            public void setIs_select(boolean is_select) {
                this.is_select = is_select;
            }

            private String name;
            private boolean is_select;
        }

        /**
         * These fields back accessors declared earlier. Placing them after the nested classes does
         * not change how Java treats them.
         */
        private boolean is_certification;
        private String title_show;
        private int gender;
        private String gender_show;
        private String portrait;
        private String be_adapt_at;
        private String description;
        private String hospital_name;
        private String clinical_department;
        private String phone;
        private String language;
        private int status;
        private String status_show;
        private String name;
        private long id;
    }
}
