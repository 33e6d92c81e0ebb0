/*
 * Answer whose payload is a list of column rows, each with a Chinese name, a uid and a selected
 * flag that setIs_selected can change. Rows are Parcelable, so they can travel in an Intent or
 * Bundle and be rebuilt through CREATOR.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import android.os.Parcel;
import android.os.Parcelable;
import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

public class ResColumnList extends BaseApiEntity<List<ResColumnList.DataBean>> {
    public static class DataBean implements Parcelable {
        private String name_cn;
        /**
         * The uid is a String, not a number.
         */
        private String uid;
        private boolean is_selected;

        public String getName_cn() {
            return name_cn;
        }

        public void setName_cn(String name_cn) {
            this.name_cn = name_cn;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * Unlike the other boolean getters in these classes, this one uses the get prefix.
         */
        public boolean getIs_selected() {
            return is_selected;
        }

        public void setIs_selected(boolean is_selected) {
            this.is_selected = is_selected;
        }

        public DataBean() {
        }

        /**
         * Reads name_cn, uid, then the flag byte, in the same order that writeToParcel writes
         * them.
         */
        protected DataBean(Parcel in) {
            this.name_cn = in.readString();
            this.uid = in.readString();
            // The flag travels as one byte: it is written as 1 or 0, and any nonzero byte reads
            // back as true.
            this.is_selected = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            // 0 because no file descriptors are written.
            return 0;
        }

        /** Keeps the field order of the Parcel constructor. */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name_cn);
            dest.writeString(this.uid);
            dest.writeByte(this.is_selected ? (byte) 1 : (byte) 0);
        }

        /**
         * Android finds this static field by name when unparcelling a row.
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
