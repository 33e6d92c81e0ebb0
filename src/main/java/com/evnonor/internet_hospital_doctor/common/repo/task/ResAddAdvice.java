/*
 * Answer whose payload holds only a prescription_id.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

public class ResAddAdvice extends BaseApiEntity<ResAddAdvice.DataBean> {
    public static class DataBean {
        /**
         * 0 if the answer leaves it out.
         */
        private int prescription_id;

        public int getPrescription_id() {
            return prescription_id;
        }

        public void setPrescription_id(int prescription_id) {
            this.prescription_id = prescription_id;
        }
    }
}
