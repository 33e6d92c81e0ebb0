/*
 * Answer whose payload is a list of frequency rows, each a display title and a daily count. The
 * rows are Parcelable, so a chosen row can travel in an Intent or Bundle and be rebuilt through
 * CREATOR.
 */
package com.evnonor.internet_hospital_doctor.common.repo.req;

import android.os.Parcel;
import android.os.Parcelable;
import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * Medication frequencies the prescription screens offer, e.g. title "每日三次" with daily_times 3.
 */
public class ConfigFreq extends BaseApiEntity<List<ConfigFreq.DataBean>> {
    public static class DataBean implements Parcelable {
        private String title;
        /**
         * Stays 0 when the value is never set.
         */
        private int daily_times;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getDaily_times() {
            return daily_times;
        }

        public void setDaily_times(int daily_times) {
            this.daily_times = daily_times;
        }

        public DataBean() {
        }

        /**
         * Reads title, then daily_times. A field added later must be read here and written in
         * writeToParcel at the same position; otherwise every later read lands on the wrong value.
         */
        protected DataBean(Parcel in) {
            this.title = in.readString();
            this.daily_times = in.readInt();
        }

        @Override
        public int describeContents() {
            // 0 because no file descriptors are written.
            return 0;
        }

        /** Keeps the field order of the Parcel constructor. */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeInt(this.daily_times);
        }

        /**
         * Android finds this static field by name when unparcelling; newArray backs typed arrays
         * of rows.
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
    }
}
