/*
 * Maps search hits as a list of entries, each with a name, a code, an id and a type. Each entry is
 * Parcelable so a chosen one can travel in an Intent or Bundle. The Parcel constructor and
 * writeToParcel must stay in step, reading and writing the same four fields in the same order, and
 * CREATOR is how Android rebuilds an entry from that stream.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import android.os.Parcel;
import android.os.Parcelable;
import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

public class ResSearchMedicalDict extends BaseApiEntity<List<ResSearchMedicalDict.DataBean>> {
    public static class DataBean implements Parcelable {
        private String name;
        private String code;
        private int id;
        private int type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Lets an empty entry be built and filled through setters; declaring the Parcel
         * constructor removes Java's implicit default one, so this must stay explicit.
         */
        public DataBean() {
        }

        /**
         * Reads name, code, id, type in that order. id and type are both ints, so swapping their
         * reads would raise no error but would silently exchange the two values.
         */
        protected DataBean(Parcel in) {
            this.name = in.readString();
            this.code = in.readString();
            this.id = in.readInt();
            this.type = in.readInt();
        }

        @Override
        public int describeContents() {
            // Zero, since no field holds a file descriptor.
            return 0;
        }

        /** Keeps the field order of the Parcel constructor. */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.code);
            dest.writeInt(this.id);
            dest.writeInt(this.type);
        }

        /**
         * Android looks this public static final field up by name to unparcel entries; newArray
         * only sizes the array, whose slots start as null.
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
