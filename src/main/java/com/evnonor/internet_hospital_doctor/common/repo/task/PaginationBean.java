/*
 * Four int counters that a list answer carries, all 0 until set. The class is Parcelable and
 * writes the four ints in declaration order. It is not final, so answer classes such as
 * ResAditListBean subclass it as their own paging type and inherit the Parcel code and CREATOR.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Paging counters of a list answer.
 */
public class PaginationBean implements Parcelable {
    private int total_page;
    private int current_page;
    private int page_pieces;
    private int total_pieces;

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getPage_pieces() {
        return page_pieces;
    }

    public void setPage_pieces(int page_pieces) {
        this.page_pieces = page_pieces;
    }

    public int getTotal_pieces() {
        return total_pieces;
    }

    public void setTotal_pieces(int total_pieces) {
        this.total_pieces = total_pieces;
    }

    public PaginationBean() {
    }

    /**
     * Reads total_page, current_page, page_pieces, then total_pieces. Because all four are ints, a
     * mismatch with writeToParcel would not fail; it would silently swap values.
     */
    protected PaginationBean(Parcel in) {
        this.total_page = in.readInt();
        this.current_page = in.readInt();
        this.page_pieces = in.readInt();
        this.total_pieces = in.readInt();
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /** Keeps the field order of the Parcel constructor. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total_page);
        dest.writeInt(this.current_page);
        dest.writeInt(this.page_pieces);
        dest.writeInt(this.total_pieces);
    }

    /**
     * Rebuilds a counter set through the protected Parcel constructor.
     */
    public static final Creator<PaginationBean> CREATOR = new Creator<PaginationBean>() {
        @Override
        public PaginationBean createFromParcel(Parcel source) {
            return new PaginationBean(source);
        }

        @Override
        public PaginationBean[] newArray(int size) {
            return new PaginationBean[size];
        }
    };
}
