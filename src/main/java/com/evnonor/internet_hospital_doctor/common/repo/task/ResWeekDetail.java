/*
 * Maps a week of schedule data. DataBean holds the week's flags, its first date and one
 * ArrangeList per date, and each ArrangeList holds that date's TimeSlot entries. Reading a slot
 * therefore goes from data to arrange_list to time_slot, and either list may be null when never
 * set. The three types are siblings nested in ResWeekDetail.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

public class ResWeekDetail extends BaseApiEntity<ResWeekDetail.DataBean> {
    public static class ArrangeList {
        private String arrange_date;
        private List<TimeSlot> time_slot;

        public List<TimeSlot> getTime_slot() {
            return time_slot;
        }

        public void setTime_slot(List<TimeSlot> time_slot) {
            this.time_slot = time_slot;
        }

        public String getArrange_date() {
            return arrange_date;
        }

        public void setArrange_date(String arrange_date) {
            this.arrange_date = arrange_date;
        }
    }

    public static class DataBean {
        private boolean is_commit;
        private boolean is_copy;
        /**
         * first_date is text; nothing here checks it against the dates inside arrange_list.
         */
        private String first_date;
        private List<ArrangeList> arrange_list;

        /**
         * Named isIs_commit so that JavaBeans naming yields the property is_commit; a plain
         * isCommit would yield commit instead. is_commit and is_copy stay false until set.
         */
        public boolean isIs_commit() {
            return is_commit;
        }

        public void setIs_commit(boolean is_commit) {
            this.is_commit = is_commit;
        }

        public boolean isIs_copy() {
            return is_copy;
        }

        public void setIs_copy(boolean is_copy) {
            this.is_copy = is_copy;
        }

        public String getFirst_date() {
            return first_date;
        }

        public void setFirst_date(String first_date) {
            this.first_date = first_date;
        }

        public List<ArrangeList> getArrange_list() {
            return arrange_list;
        }

        public void setArrange_list(List<ArrangeList> arrange_list) {
            this.arrange_list = arrange_list;
        }
    }

    /**
     * One slot of a date: start and end as text, an is_update flag, and source_num, which is a
     * string here as in ResTimeSlot.
     */
    public static class TimeSlot {
        private String start;
        private String end;
        private boolean is_update;
        private String source_num;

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

        /**
         * The doubled "is" keeps the derived property name is_update; the flag stays false until
         * set.
         */
        public boolean isIs_update() {
            return is_update;
        }

        public void setIs_update(boolean is_update) {
            this.is_update = is_update;
        }

        public String getSource_num() {
            return source_num;
        }

        public void setSource_num(String source_num) {
            this.source_num = source_num;
        }
    }
}
