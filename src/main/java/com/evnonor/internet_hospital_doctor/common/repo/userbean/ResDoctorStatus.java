package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * Answer of the doctor status change: the status now in force.
 */
public class ResDoctorStatus extends BaseApiEntity<ResDoctorStatus.DataBean> {
    public static class DataBean {
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
