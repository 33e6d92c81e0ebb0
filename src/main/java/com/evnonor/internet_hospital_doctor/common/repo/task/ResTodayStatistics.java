/*
 * Models the response for today's task counts: BaseApiEntity wraps a DataBean whose five counters
 * all arrive as strings. Each getter turns a missing (null) field into an empty string, so display
 * code never receives null. The setters store whatever they are given, null included.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

public class ResTodayStatistics extends BaseApiEntity<ResTodayStatistics.DataBean> {

    public static class DataBean {

        /**
         * num_of_unprocess : 2
         * num_of_processed : 2
         * num_of_new_reservation : 4
         */

        private String num_of_drugadvise_done;//智能建议用药数量
        /**
         * These two counters are not in the sample above, and like the others they are text, not
         * numbers.
         */
        private String num_of_drugadvise_undo;//建议不用药数量
        private String num_of_unprocess;
        private String num_of_processed;
        private String num_of_new_reservation;

        public String getNum_of_unprocess() {
            // Null becomes "" here, so a caller that runs Integer.parseInt on this result gets a
            // NumberFormatException, not a null pointer, when the server omits the field. The same
            // holds for every getter below.
            return num_of_unprocess == null ? "" : num_of_unprocess;
        }

        public void setNum_of_unprocess(String num_of_unprocess) {
            this.num_of_unprocess = num_of_unprocess;
        }

        public String getNum_of_processed() {
            return num_of_processed == null ? "" : num_of_processed;
        }

        public void setNum_of_processed(String num_of_processed) {
            this.num_of_processed = num_of_processed;
        }

        public String getNum_of_new_reservation() {
            return num_of_new_reservation == null ? "" : num_of_new_reservation;
        }

        public void setNum_of_new_reservation(String num_of_new_reservation) {
            this.num_of_new_reservation = num_of_new_reservation;
        }

        public String getNum_of_drugadvise_undo() {
            return num_of_drugadvise_undo == null ? "" : num_of_drugadvise_undo;
        }

        public void setNum_of_drugadvise_undo(String num_of_drugadvise_undo) {
            this.num_of_drugadvise_undo = num_of_drugadvise_undo;
        }

        public String getNum_of_drugadvise_done() {
            return num_of_drugadvise_done == null ? "" : num_of_drugadvise_done;
        }

        public void setNum_of_drugadvise_done(String num_of_drugadvise_done) {
            this.num_of_drugadvise_done = num_of_drugadvise_done;
        }
    }
}
