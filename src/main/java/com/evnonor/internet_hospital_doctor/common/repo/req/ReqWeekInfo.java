/*
 * Models a week schedule: a draft flag and a list of dated entries, each holding a list of time
 * slots with start, end and source_num strings, matching the JSON sample above the class. Getters
 * on the list and text fields replace null with an empty list or "". Both nested classes print
 * their raw fields through toString.
 */
package com.evnonor.internet_hospital_doctor.common.repo.req;

import java.util.ArrayList;
import java.util.List;

/* {
        "is_draft": true,
        "arrange_list": [
            {
                "arrange_date": "string",
                "time_slot": [
                    {
                        "start": "string",
                        "end": "string",
                        "source_num": "string"
                    }
                ]
            }
        ]
    }*/
public class ReqWeekInfo {

    /**
     * Public field with no accessor, read and written directly; it defaults to false.
     */
    public boolean is_draft;
    private List<ReqArrangeList> arrange_list;

    /**
     * Returns a new empty ArrayList when unset; adding to that result does not store it, so use
     * setArrange_list to keep a list.
     */
    public List<ReqArrangeList> getArrange_list() {
        return arrange_list == null ? new ArrayList<>() : arrange_list;
    }

    public void setArrange_list(List<ReqArrangeList> arrange_list) {
        this.arrange_list = arrange_list;
    }

    public static class ReqTimeSlots {
        private String start;//开始时间	string
        private String end;//结束时间	string
        private String source_num;//source_num	string

        @Override
        public String toString() {
            // Prints raw fields, so an unset start shows null here even though getStart returns
            // ""; e.g. ReqTimeSlots{start='09:00', end='11:00', source_num='50'}.
            return "ReqTimeSlots{" +
                    "start='" + start + '\'' +
                    ", end='" + end + '\'' +
                    ", source_num='" + source_num + '\'' +
                    '}';
        }

        public String getStart() {
            return start == null ? "" : start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end == null ? "" : end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public String getSource_num() {
            return source_num == null ? "" : source_num;
        }

        public void setSource_num(String source_num) {
            this.source_num = source_num;
        }
    }


    public static class ReqArrangeList {
        private String arrange_date;
        private List<ReqTimeSlots> time_slot;

        @Override
        public String toString() {
            // The time_slot list prints through List.toString, which calls ReqTimeSlots.toString
            // for each element, giving e.g. time_slot=[ReqTimeSlots{start='09:00', ...}]; an unset
            // list prints null.
            return "ReqArrangeList{" +
                    "arrange_date='" + arrange_date + '\'' +
                    ", time_slot=" + time_slot +
                    '}';
        }

        public String getArrange_date() {
            return arrange_date == null ? "" : arrange_date;
        }

        public void setArrange_date(String arrange_date) {
            this.arrange_date = arrange_date;
        }

        /**
         * Follows the same fresh-empty-list rule as getArrange_list, so changes to the result are
         * lost while time_slot is null.
         */
        public List<ReqTimeSlots> getTime_slot() {
            return time_slot == null ? new ArrayList<>() : time_slot;
        }

        public void setTime_slot(List<ReqTimeSlots> time_slot) {
            this.time_slot = time_slot;
        }
    }
}
