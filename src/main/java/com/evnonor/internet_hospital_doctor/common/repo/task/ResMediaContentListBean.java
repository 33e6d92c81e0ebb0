/*
 * Holds a list of content entries with a pagination object as BaseApiEntity data. Each entry is a
 * Parcelable, so it can be passed between Android components, and also a MultiItemEntity, so a
 * multi-type adapter can pick its layout from itemType. The Parcel constructor and writeToParcel
 * must walk the same fields in the same order, and CREATOR hands that constructor to Android when
 * an entry is rebuilt. Pagination never enters the parcel, because only DataBean implements
 * Parcelable.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import android.os.Parcel;
import android.os.Parcelable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

public class ResMediaContentListBean extends BaseApiEntity<List<ResMediaContentListBean.DataBean>> {
    /**
     * Uses the package PaginationBean; it stays on the outer object and is not written out with
     * the entries.
     */
    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    public static class DataBean implements Parcelable, MultiItemEntity {
        private int license_status;
        private int genre;
        private String uid;
        /**
         * Like checked, it goes into a parcel as one byte: 1 for true and 0 for false.
         */
        private boolean reedit;
        private String title;
        private String author_name;
        private String author_title;
        private String abstractX;
        private String length_time;
        private String author_portrait;
        private String cover_big_img_url;
        private int read_count;
        private int like_count;
        private int comments_count;
        /**
         * Part of the parcel, so a rebuilt entry keeps its checked value.
         */
        private boolean checked;
        private int content_plat_source;
        private String h5_url;
        private int id;
        private String cover_sm_img_url;
        private int channel_id;
        private String patient_h5_url;
        /**
         * Public with no setter, so it is assigned directly; it is written last in the parcel, so
         * a rebuilt entry keeps its layout type.
         */
        public int itemType;

        public int getLicense_status() {
            return license_status;
        }

        public void setLicense_status(int license_status) {
            this.license_status = license_status;
        }

        public int getGenre() {
            return genre;
        }

        public void setGenre(int genre) {
            this.genre = genre;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public boolean isReedit() {
            return reedit;
        }

        public void setReedit(boolean reedit) {
            this.reedit = reedit;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public String getAuthor_title() {
            return author_title;
        }

        public void setAuthor_title(String author_title) {
            this.author_title = author_title;
        }

        public String getAbstractX() {
            return abstractX;
        }

        public void setAbstractX(String abstractX) {
            this.abstractX = abstractX;
        }

        public String getLength_time() {
            return length_time;
        }

        public void setLength_time(String length_time) {
            this.length_time = length_time;
        }

        public String getAuthor_portrait() {
            return author_portrait;
        }

        public void setAuthor_portrait(String author_portrait) {
            this.author_portrait = author_portrait;
        }

        public String getCover_big_img_url() {
            return cover_big_img_url;
        }

        public void setCover_big_img_url(String cover_big_img_url) {
            this.cover_big_img_url = cover_big_img_url;
        }

        public int getRead_count() {
            return read_count;
        }

        public void setRead_count(int read_count) {
            this.read_count = read_count;
        }

        public int getLike_count() {
            return like_count;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public int getComments_count() {
            return comments_count;
        }

        public void setComments_count(int comments_count) {
            this.comments_count = comments_count;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public int getContent_plat_source() {
            return content_plat_source;
        }

        public void setContent_plat_source(int content_plat_source) {
            this.content_plat_source = content_plat_source;
        }

        public String getH5_url() {
            return h5_url;
        }

        public void setH5_url(String h5_url) {
            this.h5_url = h5_url;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCover_sm_img_url() {
            return cover_sm_img_url;
        }

        public void setCover_sm_img_url(String cover_sm_img_url) {
            this.cover_sm_img_url = cover_sm_img_url;
        }

        public int getChannel_id() {
            return channel_id;
        }

        public void setChannel_id(int channel_id) {
            this.channel_id = channel_id;
        }

        public String getPatient_h5_url() {
            return patient_h5_url;
        }

        public void setPatient_h5_url(String patient_h5_url) {
            this.patient_h5_url = patient_h5_url;
        }

        @Override
        public int getItemType() {
            // Returns the stored value as is, which is 0 unless it was assigned.
            return itemType;
        }

        /**
         * Needed because declaring the Parcel constructor removes Java's implicit no-argument
         * constructor.
         */
        public DataBean() {
        }

        /**
         * Parcel data carries no field names, so each read takes the next value in the stream, and
         * reads must follow writeToParcel exactly. For example, adding a String after genre in
         * writeToParcel but not here would give uid that String and shift every later read by one
         * value.
         */
        protected DataBean(Parcel in) {
            this.license_status = in.readInt();
            this.genre = in.readInt();
            // readString returns null where null was written, so null strings survive the round
            // trip.
            this.uid = in.readString();
            // Any nonzero byte means true, which matches the 1 or 0 that writeToParcel writes for
            // reedit.
            this.reedit = in.readByte() != 0;
            this.title = in.readString();
            this.author_name = in.readString();
            this.author_title = in.readString();
            this.abstractX = in.readString();
            this.length_time = in.readString();
            this.author_portrait = in.readString();
            this.cover_big_img_url = in.readString();
            this.read_count = in.readInt();
            this.like_count = in.readInt();
            this.comments_count = in.readInt();
            this.checked = in.readByte() != 0;
            this.content_plat_source = in.readInt();
            this.h5_url = in.readString();
            this.id = in.readInt();
            this.cover_sm_img_url = in.readString();
            this.channel_id = in.readInt();
            this.patient_h5_url = in.readString();
            this.itemType = in.readInt();
        }

        @Override
        public int describeContents() {
            // Returns 0 to say the parcel holds no file descriptors.
            return 0;
        }

        /** Keeps the field order of the Parcel constructor. */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The flags argument is ignored; every field is written the same way whatever flags
            // are passed.
            dest.writeInt(this.license_status);
            dest.writeInt(this.genre);
            dest.writeString(this.uid);
            // The boolean goes out as one byte, because the read side turns any nonzero byte back
            // into true.
            dest.writeByte(this.reedit ? (byte) 1 : (byte) 0);
            dest.writeString(this.title);
            dest.writeString(this.author_name);
            dest.writeString(this.author_title);
            dest.writeString(this.abstractX);
            dest.writeString(this.length_time);
            dest.writeString(this.author_portrait);
            dest.writeString(this.cover_big_img_url);
            dest.writeInt(this.read_count);
            dest.writeInt(this.like_count);
            dest.writeInt(this.comments_count);
            dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
            dest.writeInt(this.content_plat_source);
            dest.writeString(this.h5_url);
            dest.writeInt(this.id);
            dest.writeString(this.cover_sm_img_url);
            dest.writeInt(this.channel_id);
            dest.writeString(this.patient_h5_url);
            // Written last to match the final readInt in the Parcel constructor.
            dest.writeInt(this.itemType);
        }

        /**
         * Android finds this public static final field by the name CREATOR to rebuild entries, so
         * renaming or removing it breaks unparceling.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                // Delegates to the Parcel constructor, so all read logic stays in one place.
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of nulls of the requested size for the caller to fill.
                return new DataBean[size];
            }
        };
    }
}
