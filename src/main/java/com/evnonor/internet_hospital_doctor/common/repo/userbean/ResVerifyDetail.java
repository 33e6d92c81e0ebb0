/*
 * Holds the doctor verification details returned by the server, carried as the data payload of a
 * BaseApiEntity response, and lets them travel between Android components as a Parcelable. The
 * setters for the qualification certificate, licence certificate and ID card numbers pass the
 * incoming value through AESUtil.decrypt before storing it, so those fields hold the decrypted
 * form. Several getters turn a null field into an empty string. writeToParcel and the Parcel
 * constructor must handle the fields in the same order and with the same types.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;
import com.evnonor.internet_hospital_doctor.common.util.AESUtil;

/**
 * Binds BaseApiEntity's type parameter to DataBean, the payload type this response carries.
 */
public class ResVerifyDetail extends BaseApiEntity<ResVerifyDetail.DataBean> {

    public static class DataBean implements Parcelable {
        private int id;
        /**
         * status is a double, so the parcel code writes and reads it with writeDouble and
         * readDouble rather than as an int.
         */
        private double status;
        private String status_display;
        private String unpass_reason;
        private String submit_time;
        private String name;
        private int gender;
        private String gender_display;
        private String province;
        private String city;
        private String profession;
        private String profession_display;
        private String title;
        private String title_display;
        private String hospital_name;
        private String clinical_department_id;
        private String clinical_department_name;
        private String medical_qualification_certificate_num;
        private String licence_certificate_num;
        private String licence_or_badge_url;
        private String id_card_number;
        /**
         * Goes into the parcel as one byte, 1 for true and 0 for false.
         */
        private boolean is_certification;

        /**
         * The accessor keeps the is prefix twice because the field itself is named
         * is_certification.
         */
        public boolean isIs_certification() {
            return is_certification;
        }

        public void setIs_certification(boolean is_certification) {
            this.is_certification = is_certification;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getStatus() {
            return status;
        }

        public void setStatus(double status) {
            this.status = status;
        }

        /**
         * No null guard here: status_display, unpass_reason, submit_time and gender_display return
         * null when unset.
         */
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

        /**
         * Returns an empty string instead of null, so callers can display or concatenate the name
         * without a null check; the field itself may still be null.
         */
        public String getName() {
            if (name==null)
                return "";
            else
                return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getGender_display() {
            return gender_display;
        }

        public void setGender_display(String gender_display) {
            this.gender_display = gender_display;
        }

        /**
         * Same null-to-empty rule as getName, e.g. an unset province yields "" rather than null.
         */
        public String getProvince() {
            if (province==null)
                return "";
            else
                return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            if (city==null)
                return "";
            else
                return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        /**
         * Unlike name, province or title_display, profession, profession_display and title have no
         * null guard and return null when unset.
         */
        public String getProfession() {
            return profession;
        }

        public void setProfession(String profession) {
            this.profession = profession;
        }

        public String getProfession_display() {
            return profession_display;
        }

        public void setProfession_display(String profession_display) {
            this.profession_display = profession_display;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle_display() {
            if (title_display==null)
                return "";
            else
                return title_display;
        }

        public void setTitle_display(String title_display) {
            this.title_display = title_display;
        }

        public String getHospital_name() {
            if (hospital_name==null)
                return "";
            else
                return hospital_name;
        }

        public void setHospital_name(String hospital_name) {
            this.hospital_name = hospital_name;
        }

        public String getClinical_department_id() {
            if (clinical_department_id==null)
                return "";
            else
                return clinical_department_id;
        }

        public void setClinical_department_id(String clinical_department_id) {
            this.clinical_department_id = clinical_department_id;
        }

        public String getClinical_department_name() {
            if (clinical_department_name==null)
                return "";
            else
                return clinical_department_name;
        }

        public void setClinical_department_name(String clinical_department_name) {
            this.clinical_department_name = clinical_department_name;
        }

        /**
         * Returns the value as the setter stored it, already passed through AESUtil.decrypt; a
         * null field becomes an empty string.
         */
        public String getMedical_qualification_certificate_num() {
            if (medical_qualification_certificate_num==null)
                return "";
            else
                return medical_qualification_certificate_num;
        }

        public void setMedical_qualification_certificate_num(String medical_qualification_certificate_num) {
            // Decrypts on assignment, so calling this setter with a value that was already
            // decrypted passes it through AESUtil.decrypt a second time.
            this.medical_qualification_certificate_num = AESUtil.decrypt(medical_qualification_certificate_num);
        }

        public String getLicence_certificate_num() {
            if (licence_certificate_num==null)
                return "";
            else
                return licence_certificate_num;
        }

        public void setLicence_certificate_num(String licence_certificate_num) {
            // Same decrypt-on-set rule as the qualification certificate number.
            this.licence_certificate_num = AESUtil.decrypt(licence_certificate_num);
        }

        public String getLicence_or_badge_url() {
            // The URL is stored as given, without decryption, and is returned as null when unset.
            return licence_or_badge_url;
        }

        public void setLicence_or_badge_url(String licence_or_badge_url) {
            this.licence_or_badge_url = licence_or_badge_url;
        }

        public String getId_card_number() {
            if (id_card_number==null)
                return "";
            else
                return id_card_number;
        }

        public void setId_card_number(String id_card_number) {
            // Same decrypt-on-set rule, so getId_card_number returns the decrypted value or an
            // empty string.
            this.id_card_number = AESUtil.decrypt(id_card_number);
        }

        /**
         * Leaves every field at its Java default: 0, 0.0, false or null.
         */
        public DataBean() {
        }

        @Override
        public int describeContents() {
            // Returns 0 because the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order defines the parcel layout: 21 fields in declaration order, then
            // is_certification as a byte; the Parcel constructor must read them back in exactly
            // this order.
            dest.writeInt(this.id);
            dest.writeDouble(this.status);
            dest.writeString(this.status_display);
            dest.writeString(this.unpass_reason);
            dest.writeString(this.submit_time);
            dest.writeString(this.name);
            dest.writeInt(this.gender);
            dest.writeString(this.gender_display);
            dest.writeString(this.province);
            dest.writeString(this.city);
            dest.writeString(this.profession);
            dest.writeString(this.profession_display);
            dest.writeString(this.title);
            dest.writeString(this.title_display);
            dest.writeString(this.hospital_name);
            dest.writeString(this.clinical_department_id);
            dest.writeString(this.clinical_department_name);
            // Writes the field directly rather than through its getter, so the decrypted value
            // goes into the parcel and null stays null instead of becoming an empty string.
            dest.writeString(this.medical_qualification_certificate_num);
            dest.writeString(this.licence_certificate_num);
            dest.writeString(this.licence_or_badge_url);
            dest.writeString(this.id_card_number);
            dest.writeByte(this.is_certification ? (byte) 1 : (byte) 0);
        }

        /**
         * Assigns fields directly instead of calling the setters, so values restored from a parcel
         * are not passed through AESUtil.decrypt again.
         */
        protected DataBean(Parcel in) {
            this.id = in.readInt();
            this.status = in.readDouble();
            this.status_display = in.readString();
            this.unpass_reason = in.readString();
            this.submit_time = in.readString();
            this.name = in.readString();
            this.gender = in.readInt();
            this.gender_display = in.readString();
            this.province = in.readString();
            this.city = in.readString();
            this.profession = in.readString();
            this.profession_display = in.readString();
            this.title = in.readString();
            this.title_display = in.readString();
            this.hospital_name = in.readString();
            this.clinical_department_id = in.readString();
            this.clinical_department_name = in.readString();
            this.medical_qualification_certificate_num = in.readString();
            this.licence_certificate_num = in.readString();
            this.licence_or_badge_url = in.readString();
            this.id_card_number = in.readString();
            // Any nonzero byte restores true, matching the 1 that writeToParcel writes for true.
            this.is_certification = in.readByte() != 0;
        }

        /**
         * Android uses CREATOR to rebuild DataBean objects and arrays when unparcelling, for
         * example from an Intent extra.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of nulls of the requested size for the framework to fill.
                return new DataBean[size];
            }
        };
    }
}
