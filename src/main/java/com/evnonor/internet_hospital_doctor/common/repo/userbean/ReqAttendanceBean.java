/*
 * Uses the nested DataBean as the typed payload of BaseApiEntity, holding the last visit time and
 * the visit status.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

public class ReqAttendanceBean extends BaseApiEntity<ReqAttendanceBean.DataBean>{

    /**
     * Static, so Gson-style code can create it without an outer instance; visit_status defaults to
     * false.
     */
    public static class DataBean {
        /**
         * 最后一次看诊时间
         */
        private int visit_time;
        /**
         * 看诊状态
         */
        private boolean visit_status;

        public int getVisit_time() {
            return visit_time;
        }

        public void setVisit_time(int visit_time) {
            this.visit_time = visit_time;
        }

        public boolean getVisit_status() {
            return visit_status;
        }

        public void setVisit_status(boolean visit_status) {
            this.visit_status = visit_status;
        }
    }
}
