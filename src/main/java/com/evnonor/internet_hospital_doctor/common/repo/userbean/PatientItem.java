/*
 * Models one patient row that a multi-type, expandable list adapter can show, holding Person
 * sub-items through AbstractExpandableItem and reporting level 1 and item type 1. It also crosses
 * Android component boundaries as a Parcelable: writeToParcel and the Parcel constructor must
 * handle the same fields in the same order, and CREATOR ties them together for the framework. The
 * getters and setters are plain field access except the phone getter, which turns null into an
 * empty string. The title, subTitle and checked flag hold list display and selection state
 * alongside the patient data.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evnonor.internet_hospital_doctor.patientmanagement.adapter.Person;

import java.io.Serializable;

public class PatientItem extends AbstractExpandableItem<Person>
        implements MultiItemEntity, Serializable, Parcelable {

    /**
     * 患者名称
     */
    private String patient_name;
    /**
     * 患者id
     */
    private long patient_id;
    /**
     * 年龄
     */
    private String patient_age;
    /**
     * 性别编号
     */
    private int patient_gender;
    /**
     * 性别
     */
    private String patient_gender_display;
    /**
     * 是否已经注册
     */
    private boolean is_registered;
    /**
     * 是否关注
     */
    private boolean is_attention;
    /**
     * 患者头像
     */
    private String patient_partrait;
    /**
     * 分组id
     */
    private int group_id;
    /**
     * 手机号
     */
    private String patient_phone_num;
    /**
     * 是否接收短信
     */
    private boolean is_send_sms;

    /**
     * 用于IM进群聊的群id
     */
    private String imGroupId;

    /**
     * 标题和副标题
     */
    public String title;
    /**
     * title and subTitle are public, so they can be set directly or through the setters; they are
     * the first two values written to a parcel.
     */
    public String subTitle;

    /**
     * 拥有多item的占位
     */
    private Object extend;

    /**
     * 是否批量删除，批量选择，批量分组
     */
    private boolean isChecked;


    /**
     * Leaves every field at its Java default: null strings and extend, zero ids and gender, false
     * flags.
     */
    public PatientItem() {
    }

    /**
     * Copies the thirteen values as given, with no checks; title, subTitle and the checked flag
     * are not parameters, so they stay null or false until set.
     */
    public PatientItem(String patient_name, long patient_id, String patient_age, int patient_gender,
                       String patient_gender_display, boolean is_registered, boolean is_attention,
                       String patient_partrait, int group_id, String patient_phone_num,
                       boolean is_send_sms, String imGroupId,Object extend) {
        this.patient_name = patient_name;
        this.patient_id = patient_id;
        this.patient_age = patient_age;
        this.patient_gender = patient_gender;
        this.patient_gender_display = patient_gender_display;
        this.is_registered = is_registered;
        this.is_attention = is_attention;
        this.patient_partrait = patient_partrait;
        this.group_id = group_id;
        this.patient_phone_num = patient_phone_num;
        this.is_send_sms = is_send_sms;
        this.imGroupId = imGroupId;
        this.extend = extend;
    }

    public boolean isIs_send_sms() {
        return is_send_sms;
    }

    public void setIs_send_sms(boolean is_send_sms) {
        this.is_send_sms = is_send_sms;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    public long getPatient_id() {
        return patient_id;
    }

    public void setPatient_id(long patient_id) {
        this.patient_id = patient_id;
    }

    public String getPatient_age() {
        return patient_age;
    }

    public void setPatient_age(String patient_age) {
        this.patient_age = patient_age;
    }

    public int getPatient_gender() {
        return patient_gender;
    }

    public void setPatient_gender(int patient_gender) {
        this.patient_gender = patient_gender;
    }

    public String getPatient_gender_display() {
        return patient_gender_display;
    }

    public void setPatient_gender_display(String patient_gender_display) {
        this.patient_gender_display = patient_gender_display;
    }

    public boolean isIs_registered() {
        return is_registered;
    }

    public void setIs_registered(boolean is_registered) {
        this.is_registered = is_registered;
    }

    public boolean isIs_attention() {
        return is_attention;
    }

    public void setIs_attention(boolean is_attention) {
        this.is_attention = is_attention;
    }

    public String getPatient_partrait() {
        return patient_partrait;
    }

    public void setPatient_partrait(String patient_partrait) {
        this.patient_partrait = patient_partrait;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public String getPatient_phone_num() {
        // Turns a null number into an empty string, so this getter never returns null;
        // writeToParcel uses the raw field, so a null number is still null after a parcel round
        // trip.
        if (patient_phone_num == null) return "";
        return patient_phone_num;
    }

    public void setPatient_phone_num(String patient_phone_num) {
        this.patient_phone_num = patient_phone_num;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    public void setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
    }


    public Object getExtend() {
        return extend;
    }

    public void setExtend(Object extend) {
        this.extend = extend;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Every instance reports level 1, whatever its fields hold.
     */
    @Override
    public int getLevel() {
        return 1;
    }


    /**
     * Every instance reports item type 1, so a multi-type adapter maps all patient rows to the one
     * layout registered for that type.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fifteen values in a fixed order that the Parcel constructor reads back one for one;
     * adding, removing or reordering a write here without the matching read shifts every later
     * value. extend and any Person sub-items are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        dest.writeString(this.patient_name);
        dest.writeLong(this.patient_id);
        dest.writeString(this.patient_age);
        dest.writeInt(this.patient_gender);
        dest.writeString(this.patient_gender_display);
        // Booleans go out as one byte, 1 for true and 0 for false, because Parcel is read back
        // here with readByte rather than a boolean call.
        dest.writeByte(this.is_registered ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_attention ? (byte) 1 : (byte) 0);
        dest.writeString(this.patient_partrait);
        dest.writeInt(this.group_id);
        dest.writeString(this.patient_phone_num);
        dest.writeByte(this.is_send_sms ? (byte) 1 : (byte) 0);
        dest.writeString(this.imGroupId);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel read for read; since extend is never written, it stays null in an
     * instance rebuilt from a parcel.
     */
    protected PatientItem(Parcel in) {
        this.title = in.readString();
        this.subTitle = in.readString();
        this.patient_name = in.readString();
        this.patient_id = in.readLong();
        this.patient_age = in.readString();
        this.patient_gender = in.readInt();
        this.patient_gender_display = in.readString();
        // Any nonzero byte counts as true, so the 1 and 0 bytes written above come back as the
        // original flags.
        this.is_registered = in.readByte() != 0;
        this.is_attention = in.readByte() != 0;
        this.patient_partrait = in.readString();
        this.group_id = in.readInt();
        this.patient_phone_num = in.readString();
        this.is_send_sms = in.readByte() != 0;
        this.imGroupId = in.readString();
        this.isChecked = in.readByte() != 0;
    }

    /**
     * Android uses CREATOR to rebuild instances: createFromParcel calls the Parcel constructor,
     * and newArray allocates an array of the requested size.
     */
    public static final Creator<PatientItem> CREATOR = new Creator<PatientItem>() {
        @Override
        public PatientItem createFromParcel(Parcel source) {
            return new PatientItem(source);
        }

        @Override
        public PatientItem[] newArray(int size) {
            return new PatientItem[size];
        }
    };
}
