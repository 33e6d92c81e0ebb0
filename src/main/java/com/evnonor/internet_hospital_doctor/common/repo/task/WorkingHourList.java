/*
 * Holds a paged list of working-hour arrangements and lets the whole tree travel between Android
 * components as a Parcelable. Fields named after the JSON keys (code, desc, data, pagination) are
 * filled from the response, and getEntityCode and getEntityDesc hand code and desc to
 * BasePageEntity. Parceling nests: writeToParcel writes code and desc, then each DataBean through
 * writeTypedList, which in turn writes its WorkTimeSlot list, then the PaginationBean through
 * writeParcelable. Each Parcel constructor must read values in exactly the order its writeToParcel
 * wrote them.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnonor.internet_hospital_doctor.common.http.BasePageEntity;

import java.util.List;

/**
 * 工时列表
 */
public class WorkingHourList extends BasePageEntity implements Parcelable {

    /**
     * code : 0
     * desc : 查询成功
     * data : [{"arrange_date":"2018-07-05","working_hours":"06:00~10:00,14:00~16:00","deduction_hours":"08:00~09:00","plan_id":"1432","time_slot":[{"start":"06:00","end":"10:00","source_num":null,"time_out_hours":null},{"start":"14:00","end":"16:00","source_num":null,"time_out_hours":null}]}]
     * pagination : {"total_page":1,"current_page":1,"page_pieces":10,"total_pieces":1}
     */

    private int code;
    private String desc;
    private List<DataBean> data;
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * Supplies BasePageEntity with this class's own code field, so the base class sees whatever
     * Gson or the Parcel constructor stored there. desc is handed over the same way below.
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
     * Page metadata as four ints, parceled in declaration order. All four default to 0 when the
     * response omits them.
     */
    public static class PaginationBean implements Parcelable {
        /**
         * total_page : 1
         * current_page : 1
         * page_pieces : 10
         * total_pieces : 1
         */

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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order total_page, current_page, page_pieces, total_pieces must match the
            // reads in the Parcel constructor below. Swapping any pair silently swaps the values,
            // since Parcel stores untagged ints.
            dest.writeInt(this.total_page);
            dest.writeInt(this.current_page);
            dest.writeInt(this.page_pieces);
            dest.writeInt(this.total_pieces);
        }

        public PaginationBean() {
        }

        protected PaginationBean(Parcel in) {
            this.total_page = in.readInt();
            this.current_page = in.readInt();
            this.page_pieces = in.readInt();
            this.total_pieces = in.readInt();
        }

        /**
         * CREATOR is what Parcel.readParcelable looks up on this class when WorkingHourList
         * restores its pagination.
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

    /**
     * One arranged day. working_hours and deduction_hours are kept as the server's raw text,
     * sample 06:00~10:00,14:00~16:00, while in the sample time_slot carries the same working
     * ranges split into start/end objects. This class neither parses the text nor checks it
     * against the slots.
     */
    public static class DataBean implements Parcelable {
        /**
         * arrange_date : 2018-07-05
         * working_hours : 06:00~10:00,14:00~16:00
         * deduction_hours : 08:00~09:00
         * plan_id : 1432
         * time_slot : [{"start":"06:00","end":"10:00","source_num":null,"time_out_hours":null},{"start":"14:00","end":"16:00","source_num":null,"time_out_hours":null}]
         * total_number_source : 65535
         */

        private String arrange_date;
        private String working_hours;
        private String deduction_hours;
        private String plan_id;
        /**
         * is_confirm is not in the sample, and a missing key leaves false.
         */
        private boolean is_confirm;
        private List<WorkTimeSlot> time_slot;
        private int total_number_source;

        public int getTotal_number_source() {
            return total_number_source;
        }

        public void setTotal_number_source(int total_number_source) {
            this.total_number_source = total_number_source;
        }

        public boolean isIs_confirm() {
            return is_confirm;
        }

        public void setIs_confirm(boolean is_confirm) {
            this.is_confirm = is_confirm;
        }

        public String getArrange_date() {
            return arrange_date;
        }

        public void setArrange_date(String arrange_date) {
            this.arrange_date = arrange_date;
        }

        public String getWorking_hours() {
            return working_hours;
        }

        public void setWorking_hours(String working_hours) {
            this.working_hours = working_hours;
        }

        public String getDeduction_hours() {
            return deduction_hours;
        }

        public void setDeduction_hours(String deduction_hours) {
            this.deduction_hours = deduction_hours;
        }

        public String getPlan_id() {
            return plan_id;
        }

        public void setPlan_id(String plan_id) {
            this.plan_id = plan_id;
        }

        public List<WorkTimeSlot> getTime_slot() {
            return time_slot;
        }

        public void setTime_slot(List<WorkTimeSlot> time_slot) {
            this.time_slot = time_slot;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public DataBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.arrange_date);
            dest.writeString(this.working_hours);
            dest.writeString(this.deduction_hours);
            dest.writeString(this.plan_id);
            // is_confirm travels as a single byte, 1 for true and 0 for false. The constructor
            // treats any non-zero byte as true.
            dest.writeByte(this.is_confirm ? (byte) 1 : (byte) 0);
            // writeTypedList writes the size, then each WorkTimeSlot via its writeToParcel. A null
            // list is written as -1 and read back by createTypedArrayList as null, so null and
            // empty stay distinct.
            dest.writeTypedList(this.time_slot);
            dest.writeInt(this.total_number_source);
        }

        protected DataBean(Parcel in) {
            this.arrange_date = in.readString();
            this.working_hours = in.readString();
            this.deduction_hours = in.readString();
            this.plan_id = in.readString();
            this.is_confirm = in.readByte() != 0;
            // Reading time_slot before total_number_source mirrors the write order.
            // createTypedArrayList needs WorkTimeSlot.CREATOR to rebuild each element.
            this.time_slot = in.createTypedArrayList(WorkTimeSlot.CREATOR);
            this.total_number_source = in.readInt();
        }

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

    /**
     * One time range of a day, held as five strings. In the sample source_num and time_out_hours
     * are JSON null, which Gson leaves as null and writeString/readString carry through the Parcel
     * unchanged.
     */
    public static class WorkTimeSlot implements Parcelable {

        private String start;
        private String end;
        private String source_num;
        private String time_out_hours;
        private String timeslot_id;

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public String getSource_num() {
            return source_num;
        }

        public void setSource_num(String source_num) {
            this.source_num = source_num;
        }

        public String getTime_out_hours() {
            return time_out_hours;
        }

        public void setTime_out_hours(String time_out_hours) {
            this.time_out_hours = time_out_hours;
        }

        public String getTimeslot_id() {
            return timeslot_id;
        }

        public void setTimeslot_id(String timeslot_id) {
            this.timeslot_id = timeslot_id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Five strings in fixed order, and the constructor below reads them in the same order.
            // Adding a field means adding it at the same position in both.
            dest.writeString(this.start);
            dest.writeString(this.end);
            dest.writeString(this.source_num);
            dest.writeString(this.time_out_hours);
            dest.writeString(this.timeslot_id);
        }

        public WorkTimeSlot() {
        }

        protected WorkTimeSlot(Parcel in) {
            this.start = in.readString();
            this.end = in.readString();
            this.source_num = in.readString();
            this.time_out_hours = in.readString();
            this.timeslot_id = in.readString();
        }

        public static final Creator<WorkTimeSlot> CREATOR = new Creator<WorkTimeSlot>() {
            @Override
            public WorkTimeSlot createFromParcel(Parcel source) {
                return new WorkTimeSlot(source);
            }

            @Override
            public WorkTimeSlot[] newArray(int size) {
                return new WorkTimeSlot[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the order the Parcel constructor reads them back.
        dest.writeInt(this.code);
        dest.writeString(this.desc);
        dest.writeTypedList(this.data);
        // writeParcelable records the class name before the fields, so the reader can find
        // PaginationBean.CREATOR. A null pagination is written as a null name and read back as
        // null.
        dest.writeParcelable(this.pagination, flags);
    }

    public WorkingHourList() {
    }

    protected WorkingHourList(Parcel in) {
        this.code = in.readInt();
        this.desc = in.readString();
        this.data = in.createTypedArrayList(DataBean.CREATOR);
        // The class loader of PaginationBean is passed so the recorded class name can be resolved
        // when the Parcel is read.
        this.pagination = in.readParcelable(PaginationBean.class.getClassLoader());
    }

    /**
     * Entry point that Parcel-based readers use to rebuild a WorkingHourList. newArray only
     * allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<WorkingHourList> CREATOR = new Parcelable.Creator<WorkingHourList>() {
        @Override
        public WorkingHourList createFromParcel(Parcel source) {
            return new WorkingHourList(source);
        }

        @Override
        public WorkingHourList[] newArray(int size) {
            return new WorkingHourList[size];
        }
    };
}
