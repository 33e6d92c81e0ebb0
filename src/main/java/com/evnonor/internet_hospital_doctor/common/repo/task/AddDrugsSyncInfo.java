/*
 * Carries a frequency bean and two strings as public fields and flattens them into an Android
 * Parcel and back, with CREATOR rebuilding instances on the receiving side.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnonor.internet_hospital_doctor.common.repo.req.ConfigFreq;

public class AddDrugsSyncInfo implements Parcelable {
    public ConfigFreq.DataBean freq;
    public String usageDay;
    public String usageText;
    public AddDrugsSyncInfo() {

    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order freq, usageDay, usageText must match the read order in the Parcel
        // constructor; reordering one side shifts which value lands in which field.
        dest.writeParcelable(this.freq, flags);
        dest.writeString(this.usageDay);
        dest.writeString(this.usageText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected AddDrugsSyncInfo(Parcel in) {
        // Reading needs ConfigFreq.DataBean's class loader to resolve the nested parcelable.
        this.freq = in.readParcelable(ConfigFreq.DataBean.class.getClassLoader());
        this.usageDay = in.readString();
        this.usageText = in.readString();
    }

    public static final Creator<AddDrugsSyncInfo> CREATOR = new Creator<AddDrugsSyncInfo>() {
        @Override
        public AddDrugsSyncInfo createFromParcel(Parcel source) {
            return new AddDrugsSyncInfo(source);
        }

        @Override
        public AddDrugsSyncInfo[] newArray(int size) {
            return new AddDrugsSyncInfo[size];
        }
    };
}
