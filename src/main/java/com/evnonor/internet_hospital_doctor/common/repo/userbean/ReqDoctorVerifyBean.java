/*
 * Holds a doctor's verification form: identity, practice location, certificate numbers and dates,
 * lists of uploaded image URLs, profile text and review state, with plain getters and setters.
 * fastjson turns it into JSON and skips the three fields marked serialize = false. Parcelable lets
 * the same object be passed between Android components. writeToParcel and the Parcel constructor
 * share one fixed field order, and image_type, avatarFilePath, unpass_reason and licence_time are
 * not in that order, so they come back null after a parcel round trip. localData holds an empty
 * nested Parcelable that getLocalData creates on first use.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ReqDoctorVerifyBean implements Parcelable {

    /**
     * Primitive, so it stays 0 when JSON omits it. It is parceled with writeInt right after
     * is_submit.
     */
    private int status;

    private String name;//姓名
    private Integer gender;//性别
    private String province;//省
    private String city;//市
    private String hospital_name;//主要执业点

    /**
     * Written to the parcel between id_card_number and main_institution_id, and read back in the
     * same slot.
     */
    private String main_institution_code;
    private Integer main_institution_id;//主执业机构，注册主体id

    private String clinical_department_id;//主要执业科室
    private Integer profession;//执业类别
    private String title;//职称
    private String medical_qualification_certificate_num;//执业证书编码
    private String licence_certificate_num;//医师资格编码
    private String id_card_number;//证件号
    private Integer title_type;//职称级别

    /**
     * Boxed, so a form that was never answered stays null rather than false, and writeValue keeps
     * that null across a parcel.
     */
    private Boolean is_general_practitioner;//是否是全科医生

    private String qualification_date;//执业证书有效期
    private String practicing_certificate_date;//执业证有效期
    private String practicing_place;//执业地点（机构完整名称）
    private Integer practicing_range_id;//执业范围id
    private String start_work_date;//开始工作时间

    private String id_card_front;//证件照片-正面
    private String id_card_reverse;//证件照片-反面

    /**
     * Each of the three URL lists goes through writeStringList and createStringArrayList, so a
     * null list is restored as null and not as an empty list.
     */
    private List<String> medical_qualification_certificates;//医师资格认证

    private List<String> qualification_urls;//医师执业证书

    private List<String> licence_or_badge_urls;//医师执业证

    private Integer education;//学历id

    private String title_certificate_num;//职称证书编码
    private String title_certificate_date;//职称证书有效期

    private String portrait;//头像url
    private String description;//医生简介
    private String be_adapt_at;//擅长

    /**
     * Included in JSON output but not parceled, so a copy rebuilt from a Parcel has it null.
     */
    private String image_type;

    /**
     * Excluded from fastjson output, so the local file path never goes into the JSON body. It is
     * not parceled either, so it lives only in this instance.
     */
    @JSONField(serialize = false)
    private String avatarFilePath;

    /**
     * Left out of JSON output but still parceled, written with writeValue after education.
     */
    @JSONField(serialize = false)
    private Integer service_point_id;//执业点id
    private String birth_date;

    /**
     * Primitive like status, so it defaults to 0 and is parceled with writeInt just before status.
     */
    private int is_submit;

    /**
     * This field and licence_time appear in JSON and toString but are not written by
     * writeToParcel.
     */
    private String unpass_reason;
    private String licence_time;
    /**
     * Lists every field, including the ones that are not parceled. It reads localData directly, so
     * it prints null instead of triggering the lazy creation in getLocalData.
     */
    @Override
    public String toString() {
        return "ReqDoctorVerifyBean{" +
                "status=" + status +
                ", name='" + name + '\'' +
                ", gender=" + gender +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", hospital_name='" + hospital_name + '\'' +
                ", clinical_department_id='" + clinical_department_id + '\'' +
                ", profession=" + profession +
                ", title='" + title + '\'' +
                ", medical_qualification_certificate_num='" + medical_qualification_certificate_num + '\'' +
                ", licence_certificate_num='" + licence_certificate_num + '\'' +
                ", id_card_number='" + id_card_number + '\'' +
                ", main_institution_code='" + main_institution_code + '\'' +
                ", main_institution_id=" + main_institution_id +
                ", title_type=" + title_type +
                ", is_general_practitioner=" + is_general_practitioner +
                ", qualification_date='" + qualification_date + '\'' +
                ", practicing_certificate_date='" + practicing_certificate_date + '\'' +
                ", practicing_place='" + practicing_place + '\'' +
                ", practicing_range_id=" + practicing_range_id +
                ", start_work_date='" + start_work_date + '\'' +
                ", id_card_front='" + id_card_front + '\'' +
                ", id_card_reverse='" + id_card_reverse + '\'' +
                ", medical_qualification_certificates=" + medical_qualification_certificates +
                ", qualification_urls=" + qualification_urls +
                ", licence_or_badge_urls=" + licence_or_badge_urls +
                ", education=" + education +
                ", title_certificate_num='" + title_certificate_num + '\'' +
                ", title_certificate_date='" + title_certificate_date + '\'' +
                ", portrait='" + portrait + '\'' +
                ", description='" + description + '\'' +
                ", be_adapt_at='" + be_adapt_at + '\'' +
                ", image_type='" + image_type + '\'' +
                ", avatarFilePath='" + avatarFilePath + '\'' +
                ", unpass_reason='" + unpass_reason + '\'' +
                ", licence_time='" + licence_time + '\'' +
                ", service_point_id=" + service_point_id +
                ", birth_date='" + birth_date + '\'' +
                ", is_submit=" + is_submit +
                ", localData=" + localData +
                '}';
    }

    public String getBirth_date() {
        return birth_date;
    }

    public void setBirth_date(String birth_date) {
        this.birth_date = birth_date;
    }

    /**
     * Never returns null. The first call stores a new empty NonSubmitLocalData, so later calls and
     * writeToParcel see that same instance.
     */
    public NonSubmitLocalData getLocalData() {
        if (localData == null) {
            localData = new NonSubmitLocalData();
        }
        return localData;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Carries no fields. Only its presence or absence survives parceling: writeParcelable records
     * either null or this class plus empty contents.
     */
    public static class NonSubmitLocalData implements Parcelable {

        public NonSubmitLocalData() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes nothing, so any field added here must also be read, in the same order, in the
         * Parcel constructor below.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        /**
         * Reads nothing, mirroring the empty writeToParcel above.
         */
        protected NonSubmitLocalData(Parcel in) {
        }

        /**
         * The Parcelable framework looks up this static CREATOR by name when readParcelable
         * rebuilds the object.
         */
        public static final Creator<NonSubmitLocalData> CREATOR = new Creator<NonSubmitLocalData>() {
            @Override
            public NonSubmitLocalData createFromParcel(Parcel source) {
                return new NonSubmitLocalData(source);
            }

            @Override
            public NonSubmitLocalData[] newArray(int size) {
                return new NonSubmitLocalData[size];
            }
        };
    }

    /**
     * Excluded from JSON output. It may be null until getLocalData or setLocalData runs, or after
     * unparceling a bean whose localData was null.
     */
    @JSONField(serialize = false)
    private NonSubmitLocalData localData;

    /**
     * Accepts null, which makes the next getLocalData call create a fresh empty instance.
     */
    public void setLocalData(NonSubmitLocalData localData) {
        this.localData = localData;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getClinical_department_id() {
        return clinical_department_id;
    }

    public void setClinical_department_id(String clinical_department_id) {
        this.clinical_department_id = clinical_department_id;
    }

    public Integer getProfession() {
        return profession;
    }

    public void setProfession(Integer profession) {
        this.profession = profession;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMedical_qualification_certificate_num() {
        return medical_qualification_certificate_num;
    }

    public void setMedical_qualification_certificate_num(String medical_qualification_certificate_num) {
        this.medical_qualification_certificate_num = medical_qualification_certificate_num;
    }

    public String getLicence_certificate_num() {
        return licence_certificate_num;
    }

    public void setLicence_certificate_num(String licence_certificate_num) {
        this.licence_certificate_num = licence_certificate_num;
    }

    public String getId_card_number() {
        return id_card_number;
    }

    public void setId_card_number(String id_card_number) {
        this.id_card_number = id_card_number;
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

    /**
     * May return null, so unboxing the result straight into a boolean throws a
     * NullPointerException.
     */
    public Boolean getIs_general_practitioner() {
        return is_general_practitioner;
    }

    public void setIs_general_practitioner(Boolean is_general_practitioner) {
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

    public String getPracticing_place() {
        return practicing_place;
    }

    public void setPracticing_place(String practicing_place) {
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

    public String getId_card_front() {
        return id_card_front;
    }

    public void setId_card_front(String id_card_front) {
        this.id_card_front = id_card_front;
    }

    public String getId_card_reverse() {
        return id_card_reverse;
    }

    public void setId_card_reverse(String id_card_reverse) {
        this.id_card_reverse = id_card_reverse;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made by the caller change this
     * bean. It may be null.
     */
    public List<String> getMedical_qualification_certificates() {
        return medical_qualification_certificates;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show up here and in what gets
     * serialized.
     */
    public void setMedical_qualification_certificates(List<String> medical_qualification_certificates) {
        this.medical_qualification_certificates = medical_qualification_certificates;
    }

    public List<String> getQualification_urls() {
        return qualification_urls;
    }

    public void setQualification_urls(List<String> qualification_urls) {
        this.qualification_urls = qualification_urls;
    }

    public List<String> getLicence_or_badge_urls() {
        return licence_or_badge_urls;
    }

    public void setLicence_or_badge_urls(List<String> licence_or_badge_urls) {
        this.licence_or_badge_urls = licence_or_badge_urls;
    }

    public Integer getEducation() {
        return education;
    }

    public void setEducation(Integer education) {
        this.education = education;
    }

    public String getTitle_certificate_num() {
        return title_certificate_num;
    }

    public void setTitle_certificate_num(String title_certificate_num) {
        this.title_certificate_num = title_certificate_num;
    }

    public String getTitle_certificate_date() {
        return title_certificate_date;
    }

    public void setTitle_certificate_date(String title_certificate_date) {
        this.title_certificate_date = title_certificate_date;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBe_adapt_at() {
        return be_adapt_at;
    }

    public void setBe_adapt_at(String be_adapt_at) {
        this.be_adapt_at = be_adapt_at;
    }

    public String getImage_type() {
        return image_type;
    }

    public void setImage_type(String image_type) {
        this.image_type = image_type;
    }

    public Integer getService_point_id() {
        return service_point_id;
    }

    public void setService_point_id(Integer service_point_id) {
        this.service_point_id = service_point_id;
    }

    /**
     * Returns 0 when the value was never set, because the field is primitive.
     */
    public int getIs_submit() {
        return is_submit;
    }

    public void setIs_submit(int is_submit) {
        this.is_submit = is_submit;
    }

    /**
     * The no-argument constructor lets fastjson create the bean before filling it from JSON.
     */
    public ReqDoctorVerifyBean() {
    }

    public String getAvatarFilePath() {
        return avatarFilePath;
    }

    public void setAvatarFilePath(String avatarFilePath) {
        this.avatarFilePath = avatarFilePath;
    }

    public String getUnpass_reason() {
        return unpass_reason;
    }

    public void setUnpass_reason(String unpass_reason) {
        this.unpass_reason = unpass_reason;
    }

    public String getLicence_time() {
        return licence_time;
    }

    public void setLicence_time(String licence_time) {
        this.licence_time = licence_time;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes is the parcel format. Each line must match, type and position, the
     * read at the same place in the Parcel constructor, or every later field is read from the
     * wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // Boxed fields use writeValue, which writes a type tag before the value, so a null gender
        // round-trips as null. For example, null gender writes a null tag and readValue then
        // returns null.
        dest.writeValue(this.gender);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.hospital_name);
        dest.writeString(this.clinical_department_id);
        dest.writeValue(this.profession);
        dest.writeString(this.title);
        dest.writeString(this.medical_qualification_certificate_num);
        dest.writeString(this.licence_certificate_num);
        dest.writeString(this.id_card_number);
        dest.writeString(this.main_institution_code);
        dest.writeValue(this.main_institution_id);
        dest.writeValue(this.title_type);
        dest.writeValue(this.is_general_practitioner);
        dest.writeString(this.qualification_date);
        dest.writeString(this.practicing_certificate_date);
        dest.writeString(this.practicing_place);
        dest.writeValue(this.practicing_range_id);
        dest.writeString(this.start_work_date);
        dest.writeString(this.id_card_front);
        dest.writeString(this.id_card_reverse);
        // The three URL lists are written consecutively and must be read back with
        // createStringArrayList in this same order.
        dest.writeStringList(this.medical_qualification_certificates);
        dest.writeStringList(this.qualification_urls);
        dest.writeStringList(this.licence_or_badge_urls);
        dest.writeValue(this.education);
        dest.writeValue(this.service_point_id);
        dest.writeString(this.birth_date);
        // The primitives are written with writeInt, so an unset value arrives as 0 and never as
        // null.
        dest.writeInt(this.is_submit);
        dest.writeInt(this.status);
        // Passing flags through lets the nested object see the same write flags. A null localData
        // is written as a null marker.
        dest.writeParcelable(this.localData, flags);
        dest.writeString(this.title_certificate_num);
        dest.writeString(this.title_certificate_date);
        dest.writeString(this.portrait);
        dest.writeString(this.description);
        dest.writeString(this.be_adapt_at);
    }

    /**
     * Rebuilds a bean by reading values in exactly the order writeToParcel wrote them. Fields that
     * were never written stay null.
     */
    protected ReqDoctorVerifyBean(Parcel in) {
        this.name = in.readString();
        // readValue returns Object, so it is cast back to the boxed type. The class loader
        // argument is only used to resolve the type tag that writeValue stored.
        this.gender = (Integer) in.readValue(Integer.class.getClassLoader());
        this.province = in.readString();
        this.city = in.readString();
        this.hospital_name = in.readString();
        this.clinical_department_id = in.readString();
        this.profession = (Integer) in.readValue(Integer.class.getClassLoader());
        this.title = in.readString();
        this.medical_qualification_certificate_num = in.readString();
        this.licence_certificate_num = in.readString();
        this.id_card_number = in.readString();
        this.main_institution_code = in.readString();
        this.main_institution_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.title_type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.is_general_practitioner = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.qualification_date = in.readString();
        this.practicing_certificate_date = in.readString();
        this.practicing_place = in.readString();
        this.practicing_range_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.start_work_date = in.readString();
        this.id_card_front = in.readString();
        this.id_card_reverse = in.readString();
        // Yields null when the written list was null, and otherwise a new ArrayList copy.
        this.medical_qualification_certificates = in.createStringArrayList();
        this.qualification_urls = in.createStringArrayList();
        this.licence_or_badge_urls = in.createStringArrayList();
        this.education = (Integer) in.readValue(Integer.class.getClassLoader());
        this.service_point_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.birth_date = in.readString();
        this.is_submit = in.readInt();
        this.status = in.readInt();
        // Returns null when the parcel holds the null marker, so localData may be null here until
        // getLocalData is called.
        this.localData = in.readParcelable(NonSubmitLocalData.class.getClassLoader());
        this.title_certificate_num = in.readString();
        this.title_certificate_date = in.readString();
        this.portrait = in.readString();
        this.description = in.readString();
        this.be_adapt_at = in.readString();
    }

    /**
     * Looked up by the Parcelable framework to rebuild beans from a Parcel and to size typed
     * arrays.
     */
    public static final Creator<ReqDoctorVerifyBean> CREATOR = new Creator<ReqDoctorVerifyBean>() {
        @Override
        public ReqDoctorVerifyBean createFromParcel(Parcel source) {
            return new ReqDoctorVerifyBean(source);
        }

        @Override
        public ReqDoctorVerifyBean[] newArray(int size) {
            return new ReqDoctorVerifyBean[size];
        }
    };
}
