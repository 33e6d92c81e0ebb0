/*
 * Holds a doctor's verification record, nested as DataBean inside a BaseApiEntity parameterized
 * with that type, and lets the record travel through an Android Parcel. DataBean keeps personal
 * details, review status, practice and institution data, certificate numbers and dates, and image
 * or document strings, each behind a getter and setter. DataBean.writeToParcel flattens every
 * field in one fixed order, and the protected DataBean(Parcel) constructor reads them back in that
 * same order; the CREATOR fields route Android's unparceling to those constructors. Adding,
 * removing or reordering a field means changing both the write and the read sequence at the same
 * position.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * Outer wrapper whose generic argument fixes the payload type of BaseApiEntity to DataBean; it
 * implements Parcelable through its own describeContents, writeToParcel, Parcel constructor and
 * CREATOR.
 */
public class ResDoctorVerifyBean extends BaseApiEntity<ResDoctorVerifyBean.DataBean> implements Parcelable {

    public ResDoctorVerifyBean() {
    }


    /**
     * Returning 0 tells Android that the flattened content carries no file descriptors needing
     * special handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        
    }

    protected ResDoctorVerifyBean(Parcel in) {
        
    }

    /**
     * Android looks up this public static CREATOR field by name when rebuilding the object from a
     * Parcel, so it must keep this exact name and modifiers; createFromParcel hands the Parcel to
     * the protected constructor, and newArray returns an array whose slots are all null.
     */
    public static final Creator<ResDoctorVerifyBean> CREATOR = new Creator<ResDoctorVerifyBean>() {
        @Override
        public ResDoctorVerifyBean createFromParcel(Parcel source) {
            return new ResDoctorVerifyBean(source);
        }

        @Override
        public ResDoctorVerifyBean[] newArray(int size) {
            return new ResDoctorVerifyBean[size];
        }
    };

    /**
     * Flat record of a doctor's verification data; every field is copied through a Parcel by
     * writeToParcel and the Parcel constructor, which must stay in lockstep.
     */
    public static class DataBean implements Parcelable{

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The Parcel has no field names, only a sequence of values, so this write order is the
         * contract the DataBean(Parcel) constructor depends on; if a field were written here but
         * read elsewhere in the sequence, every later read would take the wrong bytes and the
         * casts on readValue could throw ClassCastException.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // id and status are primitives, so they are written raw and always have a value, 0
            // when never set.
            dest.writeLong(this.id);
            dest.writeInt(this.status);
            dest.writeString(this.status_display);
            dest.writeString(this.unpass_reason);
            dest.writeString(this.submit_time);
            dest.writeString(this.name);
            // Boxed Integer fields go through writeValue, which writes a type tag before the
            // value, so a null gender is written as a null tag and reads back as null instead of
            // 0.
            dest.writeValue(this.gender);
            dest.writeString(this.gender_display);
            dest.writeString(this.province);
            dest.writeString(this.city);
            dest.writeValue(this.profession);
            dest.writeString(this.profession_display);
            dest.writeValue(this.title);
            dest.writeString(this.title_display);
            dest.writeString(this.hospital_name);
            dest.writeValue(this.clinical_department_id);
            dest.writeString(this.clinical_department_name);
            dest.writeString(this.medical_qualification_certificate_num);
            dest.writeString(this.licence_certificate_num);
            dest.writeString(this.licence_or_badge_url);
            dest.writeString(this.id_card_number);
            // The primitive boolean is packed as one byte, 1 for true and 0 for false; the
            // constructor turns it back with readByte() != 0, so true becomes 1 becomes true.
            dest.writeByte(this.is_certification ? (byte) 1 : (byte) 0);
            dest.writeString(this.main_institution_code);
            dest.writeValue(this.main_institution_id);
            dest.writeValue(this.title_type);
            dest.writeString(this.title_type_display);
            // The Boolean object can be null, so it goes through writeValue like the Integer
            // fields, which keeps three states (true, false, null) across the Parcel.
            dest.writeValue(this.is_general_practitioner);
            dest.writeString(this.qualification_date);
            dest.writeString(this.qualification_url);
            dest.writeString(this.practicing_certificate_date);
            dest.writeString(this.practicing_place);
            dest.writeValue(this.practicing_range_id);
            dest.writeString(this.start_work_date);
            dest.writeValue(this.service_point_id);
            dest.writeString(this.birth_date);
            dest.writeString(this.id_card_front);
            dest.writeString(this.id_card_reverse);
            dest.writeString(this.medical_qualification_certificate);

            // writeStringList writes the element count and then each string; a null list is
            // written as a count of -1, which createStringArrayList on the reading side turns back
            // into null.
            dest.writeStringList(this.medical_qualification_certificates);
            dest.writeStringList(this.qualification_urls);
            dest.writeStringList(this.licence_or_badge_urls);
            // education is written after the three lists, so the constructor must also read it
            // after createStringArrayList is called three times.
            dest.writeValue(this.education);
            dest.writeString(this.title_certificate_num);
            dest.writeString(this.title_certificate_date);
            dest.writeString(this.portrait);
            dest.writeString(this.description);
            dest.writeString(this.be_adapt_at);
            dest.writeString(this.licence_time);


        }


        /**
         * Android finds this CREATOR by name when a DataBean is read from a Parcel;
         * createFromParcel delegates to the protected constructor and newArray returns an array of
         * null slots.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Leaves every object field null, id and status at 0 and is_certification false until
         * setters fill them in.
         */
        public DataBean() {
        }


        /**
         * Primitive long, so it is never null and reads as 0 on a bean built by the no-arg
         * constructor.
         */
        private long id;
        /**
         * Primitive int code stored beside the status_display text; the two are set independently
         * and nothing here keeps them consistent.
         */
        private int status;
        private String status_display;
        private String unpass_reason;
        private String submit_time;
        private String name;
        /**
         * Boxed Integer so that an absent value stays null, unlike the primitive id and status;
         * each such code field is paired with a *_display String that is stored and parceled
         * separately.
         */
        private Integer gender;
        private String gender_display;
        private String province;
        private String city;
        private Integer profession;
        private String profession_display;
        private Integer title;
        private String title_display;
        private String hospital_name;
        private Integer clinical_department_id;
        private String clinical_department_name;
        private String medical_qualification_certificate_num;
        private String licence_certificate_num;
        private String licence_or_badge_url;
        private String id_card_number;
        /**
         * Primitive flag, so an unset value is indistinguishable from false.
         */
        private boolean is_certification;
        private String main_institution_code; //注册时主要执业机构
        private Integer main_institution_id;
        private Integer title_type;
        private String title_type_display;
        /**
         * Boxed Boolean, so null means not set, as opposed to is_certification, which cannot be
         * null.
         */
        private Boolean is_general_practitioner;
        private String qualification_date;
        private String qualification_url;
        private String practicing_certificate_date;
        private String practicing_place;
        private Integer practicing_range_id;
        private String start_work_date;
        private Integer service_point_id;
        private String birth_date;
        private String id_card_front;
        private String id_card_reverse;
        private String medical_qualification_certificate;
        /**
         * These three lists sit beside single-string fields such as
         * medical_qualification_certificate and qualification_url; the lists and the single
         * strings are stored and parceled independently.
         */
        private List<String> medical_qualification_certificates;
        private List<String> qualification_urls;
        private List<String> licence_or_badge_urls;
        private Integer education;
        private String title_certificate_num; //资格证书编号
        private String title_certificate_date;
        private String portrait;
        private String description;
        private String be_adapt_at;
        private String licence_time;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatus_display() {
            return status_display;
        }

        public void setStatus_display(String status_display) {
            this.status_display = status_display;
        }

        public String getUnpass_reason() {
            return unpass_reason;
        }

        public void setUnpass_reason(String unpass_reason) {
            this.unpass_reason = unpass_reason;
        }

        public String getSubmit_time() {
            return submit_time;
        }

        public void setSubmit_time(String submit_time) {
            this.submit_time = submit_time;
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

        public String getGender_display() {
            return gender_display;
        }

        public void setGender_display(String gender_display) {
            this.gender_display = gender_display;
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

        public Integer getProfession() {
            return profession;
        }

        public void setProfession(Integer profession) {
            this.profession = profession;
        }

        public String getProfession_display() {
            return profession_display;
        }

        public void setProfession_display(String profession_display) {
            this.profession_display = profession_display;
        }

        public Integer getTitle() {
            return title;
        }

        public void setTitle(Integer title) {
            this.title = title;
        }

        public String getTitle_display() {
            return title_display;
        }

        public void setTitle_display(String title_display) {
            this.title_display = title_display;
        }

        public String getHospital_name() {
            return hospital_name;
        }

        public void setHospital_name(String hospital_name) {
            this.hospital_name = hospital_name;
        }

        public Integer getClinical_department_id() {
            return clinical_department_id;
        }

        public void setClinical_department_id(Integer clinical_department_id) {
            this.clinical_department_id = clinical_department_id;
        }

        public String getClinical_department_name() {
            return clinical_department_name;
        }

        public void setClinical_department_name(String clinical_department_name) {
            this.clinical_department_name = clinical_department_name;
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


        public String getLicence_or_badge_url() {
            return licence_or_badge_url;
        }

        public void setLicence_or_badge_url(String licence_or_badge_url) {
            this.licence_or_badge_url = licence_or_badge_url;
        }

        public String getId_card_number() {
            return id_card_number;
        }

        public void setId_card_number(String id_card_number) {
            this.id_card_number = id_card_number;
        }

        /**
         * Returns false for a bean built by the no-arg constructor until setIs_certification is
         * called.
         */
        public boolean isIs_certification() {
            return is_certification;
        }

        public void setIs_certification(boolean is_certification) {
            this.is_certification = is_certification;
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

        public String getTitle_type_display() {
            return title_type_display;
        }

        public void setTitle_type_display(String title_type_display) {
            this.title_type_display = title_type_display;
        }

        /**
         * May return null; a caller that uses the result directly in a condition unboxes it and
         * gets a NullPointerException when it is null.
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

        public String getQualification_url() {
            return qualification_url;
        }

        public void setQualification_url(String qualification_url) {
            this.qualification_url = qualification_url;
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

        public Integer getService_point_id() {
            return service_point_id;
        }

        public void setService_point_id(Integer service_point_id) {
            this.service_point_id = service_point_id;
        }

        public String getBirth_date() {
            return birth_date;
        }

        public void setBirth_date(String birth_date) {
            this.birth_date = birth_date;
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

        public String getMedical_qualification_certificate() {
            return medical_qualification_certificate;
        }

        public void setMedical_qualification_certificate(String medical_qualification_certificate) {
            this.medical_qualification_certificate = medical_qualification_certificate;
        }

        /**
         * Returns the stored list reference itself, so changes a caller makes to the returned list
         * are seen by this bean and written by writeToParcel.
         */
        public List<String> getMedical_qualification_certificates() {
            return medical_qualification_certificates;
        }

        /**
         * Stores the given reference as is; later changes to the caller's list show through this
         * bean, and null is accepted and parceled as null.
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

        public String getLicence_time() {
            return licence_time;
        }

        public void setLicence_time(String licence_time) {
            this.licence_time = licence_time;
        }

        /**
         * Rebuilds a DataBean by reading values in exactly the sequence writeToParcel wrote them;
         * it is protected and reached through CREATOR.createFromParcel.
         */
        protected DataBean(Parcel in) {
            this.id = in.readLong();
            this.status = in.readInt();
            this.status_display = in.readString();
            this.unpass_reason = in.readString();
            this.submit_time = in.readString();
            this.name = in.readString();
            // readValue reads the type tag written by writeValue and returns a boxed Integer, or
            // null for a null tag; the cast only succeeds when this position really holds an
            // Integer, which depends on the write order matching.
            this.gender = (Integer) in.readValue(Integer.class.getClassLoader());
            this.gender_display = in.readString();
            this.province = in.readString();
            this.city = in.readString();
            this.profession = (Integer) in.readValue(Integer.class.getClassLoader());
            this.profession_display = in.readString();
            this.title = (Integer) in.readValue(Integer.class.getClassLoader());
            this.title_display = in.readString();
            this.hospital_name = in.readString();
            this.clinical_department_id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.clinical_department_name = in.readString();
            this.medical_qualification_certificate_num = in.readString();
            this.licence_certificate_num = in.readString();
            this.licence_or_badge_url = in.readString();
            this.id_card_number = in.readString();
            // Any nonzero byte reads as true; writeToParcel only writes 1 or 0, so the original
            // flag is restored.
            this.is_certification = in.readByte() != 0;
            this.main_institution_code = in.readString();
            this.main_institution_id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.title_type = (Integer) in.readValue(Integer.class.getClassLoader());
            this.title_type_display = in.readString();
            // Returns a Boolean or null from the tag written by writeValue, so the three-state
            // value survives the round trip.
            this.is_general_practitioner = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.qualification_date = in.readString();
            this.qualification_url = in.readString();
            this.practicing_certificate_date = in.readString();
            this.practicing_place = in.readString();
            this.practicing_range_id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.start_work_date = in.readString();
            this.service_point_id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.birth_date = in.readString();
            this.id_card_front = in.readString();
            this.id_card_reverse = in.readString();
            this.medical_qualification_certificate = in.readString();

            // Each call reads one count and that many strings; a count of -1 yields a null list,
            // otherwise a new ArrayList holding the strings in their original order.
            this.medical_qualification_certificates = in.createStringArrayList();
            this.qualification_urls = in.createStringArrayList();
            this.licence_or_badge_urls = in.createStringArrayList();

            // education is read after the three lists, matching its position in writeToParcel.
            this.education = (Integer) in.readValue(Integer.class.getClassLoader());
            this.title_certificate_num = in.readString();
            this.title_certificate_date = in.readString();
            this.portrait = in.readString();
            this.description = in.readString();
            this.be_adapt_at = in.readString();
            // licence_time is the last value written and the last read; a new field appended to
            // writeToParcel needs a matching read added after this line.
            this.licence_time = in.readString();
        }


    }
}
