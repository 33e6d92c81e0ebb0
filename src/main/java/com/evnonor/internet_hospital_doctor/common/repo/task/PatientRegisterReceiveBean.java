/*
 * Wraps a single boolean from the server, patient_register_receive, as the DataBean payload of
 * BaseApiEntity. It reads false when the field was never set.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

public class PatientRegisterReceiveBean extends BaseApiEntity<PatientRegisterReceiveBean.DataBean>{

    public static class DataBean {

        private boolean patient_register_receive;

        public boolean isPatient_register_receive() {
            return patient_register_receive;
        }

        public void setPatient_register_receive(boolean patient_register_receive) {
            this.patient_register_receive = patient_register_receive;
        }
    }
}
