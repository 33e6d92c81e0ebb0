/*
 * Carries one page of reservation records together with a response code, a message and paging
 * data, and lets the whole tree cross Android component boundaries as a Parcelable.
 * ResReservationList owns a list of PageData, and each PageData owns one PatientInfo and one
 * DoctorInfo. Every class writes its fields in a fixed order in writeToParcel and reads them back
 * in the same order in its Parcel constructor, which its CREATOR calls. BasePageEntity reaches the
 * code and message through the getEntityCode and getEntityDesc overrides. PageData also builds the
 * appointment time text from its DoctorInfo.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evnonor.internet_hospital_doctor.common.http.BasePageEntity;

import java.util.List;

/**
 * Declares its own code and desc fields and hands them to the base class only through the two
 * overrides below.
 */
public class ResReservationList extends BasePageEntity implements Parcelable {

    private int code;
    private String desc;
    private List<PageData> data;
    /**
     * Written with writeParcelable, so PaginationBean has to implement Parcelable for this class
     * to compile.
     */
    private PaginationBean pagination;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<PageData> getData() {
        return data;
    }

    public void setData(List<PageData> data) {
        this.data = data;
    }

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * BasePageEntity hook; returning the local field means the base sees whatever code was set or
     * unparcelled here.
     */
    @Override
    protected int getEntityCode() {
        return code;
    }

    @Override
    protected String getEntityDesc() {
        return desc;
    }

    /**
     * Write order is code, desc, data, pagination. A Parcel stores no field names, so the Parcel
     * constructor must read in exactly this order, and any mismatch shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.desc);
        // writeTypedList writes a count followed by each PageData's own writeToParcel output; a
        // null list is recorded as such and comes back as null from createTypedArrayList.
        dest.writeTypedList(this.data);
        dest.writeParcelable(this.pagination, flags);
    }

    public ResReservationList() {
    }

    /**
     * Mirror of writeToParcel, so a new field has to be added at the same position in both
     * methods.
     */
    protected ResReservationList(Parcel in) {
        this.code = in.readInt();
        this.desc = in.readString();
        // Rebuilds each element through PageData.CREATOR, so PageData must keep its public static
        // CREATOR.
        this.data = in.createTypedArrayList(PageData.CREATOR);
        // readParcelable uses the class loader passed here to find the stored object's class and
        // its CREATOR.
        this.pagination = in.readParcelable(PaginationBean.class.getClassLoader());
    }

    /**
     * Android requires a public static CREATOR on every Parcelable; newArray only allocates a
     * typed array of the requested size with null slots.
     */
    public static final Parcelable.Creator<ResReservationList> CREATOR = new Parcelable.Creator<ResReservationList>() {
        @Override
        public ResReservationList createFromParcel(Parcel source) {
            return new ResReservationList(source);
        }

        @Override
        public ResReservationList[] newArray(int size) {
            return new ResReservationList[size];
        }
    };

    /**
     * Returning 0 tells Android that no file descriptors are among the flattened contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One reservation row. Besides its own scalars it holds the patient and doctor objects, and
     * either comes back null after parcelling if it was null when written.
     */
    public static class PageData implements Parcelable{

        private int id;
        private int reservation_type;
        private String reservation_type_show;
        private String price;
        private int status;
        private String order_no;
        private String payment_time;
        private String status_show;
        private String create_time;
        private PatientInfo patient_info;
        private DoctorInfo doctor_info;

        /**
         * Builds the display text from the doctor's date, start and stop. No doctor or an empty
         * stop gives an empty string, and an empty start with a non-empty stop gives the date
         * alone. Otherwise the result is date, space, start, hyphen, stop: date D, start 09:00 and
         * stop 09:30 give D 09:00-09:30.
         */
        public String processReservationTime() {
            DoctorInfo doctorInfo = getDoctor_info();
            if (doctorInfo == null) {
                return "";
            }

            if (TextUtils.isEmpty(doctorInfo.getStop())) {
                return "";
            }

            // Reached only when stop is non-empty; if date was never set, this returns null rather
            // than an empty string.
            if (TextUtils.isEmpty(doctorInfo.getStart())) {
                return doctorInfo.getDate();
            }

            // date is not checked here, so a null date is concatenated as the text null in front
            // of the time range.
            return doctorInfo.getDate() + " " + doctorInfo.getStart() + "-" + doctorInfo.getStop();
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getReservation_type() {
            return reservation_type;
        }

        public void setReservation_type(int reservation_type) {
            this.reservation_type = reservation_type;
        }

        public String getReservation_type_show() {
            return reservation_type_show;
        }

        public void setReservation_type_show(String reservation_type_show) {
            this.reservation_type_show = reservation_type_show;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getPayment_time() {
            return payment_time;
        }

        public void setPayment_time(String payment_time) {
            this.payment_time = payment_time;
        }

        public String getStatus_show() {
            return status_show;
        }

        public void setStatus_show(String status_show) {
            this.status_show = status_show;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public PatientInfo getPatient_info() {
            return patient_info;
        }

        public void setPatient_info(PatientInfo patient_info) {
            this.patient_info = patient_info;
        }

        /**
         * Static accessor for the same CREATOR instance declared below.
         */
        public static Parcelable.Creator<PageData> getCREATOR() {
            return CREATOR;
        }

        public DoctorInfo getDoctor_info() {
            return doctor_info;
        }

        public void setDoctor_info(DoctorInfo doctor_info) {
            this.doctor_info = doctor_info;
        }

        public PageData() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * This order is the contract with PageData(Parcel): the ints and strings in declaration
         * order, then patient_info and doctor_info, each written by its own writeToParcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.reservation_type);
            dest.writeString(this.reservation_type_show);
            dest.writeString(this.price);
            dest.writeInt(this.status);
            dest.writeString(this.order_no);
            dest.writeString(this.payment_time);
            dest.writeString(this.status_show);
            dest.writeString(this.create_time);
            dest.writeParcelable(this.patient_info, flags);
            dest.writeParcelable(this.doctor_info, flags);
        }

        protected PageData(Parcel in) {
            this.id = in.readInt();
            this.reservation_type = in.readInt();
            this.reservation_type_show = in.readString();
            this.price = in.readString();
            this.status = in.readInt();
            this.order_no = in.readString();
            this.payment_time = in.readString();
            this.status_show = in.readString();
            this.create_time = in.readString();
            // Each nested object is read with its own class's loader, matching the two
            // writeParcelable calls that end writeToParcel.
            this.patient_info = in.readParcelable(PatientInfo.class.getClassLoader());
            this.doctor_info = in.readParcelable(DoctorInfo.class.getClassLoader());
        }

        public static final Parcelable.Creator<PageData> CREATOR = new Parcelable.Creator<PageData>() {
            @Override
            public PageData createFromParcel(Parcel source) {
                return new PageData(source);
            }

            @Override
            public PageData[] newArray(int size) {
                return new PageData[size];
            }
        };
    }

    /**
     * Patient summary for a reservation; gender is kept both as an int code and as the display
     * text gender_show, and the two are set independently.
     */
    public static class PatientInfo implements Parcelable {

        private String portrait;
        private String patient_name;
        private String patient_id_card;
        private String gender_show;
        private String age;
        private int gender;

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getPatient_name() {
            return patient_name;
        }

        public void setPatient_name(String patient_name) {
            this.patient_name = patient_name;
        }

        public String getPatient_id_card() {
            return patient_id_card;
        }

        public void setPatient_id_card(String patient_id_card) {
            this.patient_id_card = patient_id_card;
        }

        public String getGender_show() {
            return gender_show;
        }

        public void setGender_show(String gender_show) {
            this.gender_show = gender_show;
        }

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

        public PatientInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes five strings, then the int gender; PatientInfo(Parcel) reads them back in this
         * same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.portrait);
            dest.writeString(this.patient_name);
            dest.writeString(this.patient_id_card);
            dest.writeString(this.gender_show);
            dest.writeString(this.age);
            dest.writeInt(this.gender);
        }

        protected PatientInfo(Parcel in) {
            this.portrait = in.readString();
            this.patient_name = in.readString();
            this.patient_id_card = in.readString();
            this.gender_show = in.readString();
            this.age = in.readString();
            this.gender = in.readInt();
        }

        public static final Creator<PatientInfo> CREATOR = new Creator<PatientInfo>() {
            @Override
            public PatientInfo createFromParcel(Parcel source) {
                return new PatientInfo(source);
            }

            @Override
            public PatientInfo[] newArray(int size) {
                return new PatientInfo[size];
            }
        };
    }

    /**
     * Doctor and time slot for a reservation; date, start and stop are the inputs to
     * PageData.processReservationTime.
     */
    public static class DoctorInfo implements Parcelable {

        private String portrait;
        private String hospital_name;
        private String title_show;
        private String clinical_department_show;
        private String doctor_name;
        private String date;
        private String start;
        private String stop;

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getHospital_name() {
            return hospital_name;
        }

        public void setHospital_name(String hospital_name) {
            this.hospital_name = hospital_name;
        }

        public String getTitle_show() {
            return title_show;
        }

        public void setTitle_show(String title_show) {
            this.title_show = title_show;
        }

        public String getClinical_department_show() {
            return clinical_department_show;
        }

        public void setClinical_department_show(String clinical_department_show) {
            this.clinical_department_show = clinical_department_show;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getStop() {
            return stop;
        }

        public void setStop(String stop) {
            this.stop = stop;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * All eight fields are strings written in declaration order and read back in the same
         * sequence by DoctorInfo(Parcel).
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.portrait);
            dest.writeString(this.hospital_name);
            dest.writeString(this.title_show);
            dest.writeString(this.clinical_department_show);
            dest.writeString(this.doctor_name);
            dest.writeString(this.date);
            dest.writeString(this.start);
            dest.writeString(this.stop);
        }

        public DoctorInfo() {
        }

        protected DoctorInfo(Parcel in) {
            this.portrait = in.readString();
            this.hospital_name = in.readString();
            this.title_show = in.readString();
            this.clinical_department_show = in.readString();
            this.doctor_name = in.readString();
            this.date = in.readString();
            this.start = in.readString();
            this.stop = in.readString();
        }

        public static final Parcelable.Creator<DoctorInfo> CREATOR = new Parcelable.Creator<DoctorInfo>() {
            @Override
            public DoctorInfo createFromParcel(Parcel source) {
                return new DoctorInfo(source);
            }

            @Override
            public DoctorInfo[] newArray(int size) {
                return new DoctorInfo[size];
            }
        };
    }

}
