/*
 * Models a response whose payload is a list of patient registration records. Each DataBean
 * combines flat fields (patient id and name, group id, diagnosis, last treatment, source,
 * description, a status code and several boolean flags) with a nested patient_info object of type
 * ResPatientsGroupList.Patient. Some patient data is therefore reachable both directly and through
 * that nested object, and the two copies are separate fields.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.io.Serializable;
import java.util.List;

public class ResPatientRegistration extends BaseApiEntity<List<ResPatientRegistration.DataBean>> {
    /**
     * Java serialization succeeds only if every non-null field value is serializable too;
     * patient_info's type implements Serializable, so that field is covered, and a new field of a
     * non-serializable type would make serialization fail at run time.
     */
    public static class DataBean implements Serializable {
        /**
         * An int, while Patient.patient_id is a long; moving an id from patient_info into this
         * field needs a narrowing cast that drops the high bits of large values.
         */
        private int patient_id;
        private ResPatientsGroupList.Patient patient_info;
        private List<String> image_list;
        /**
         * A String, while Patient.group_id is an int, so the two group ids can't be compared
         * without converting one of them.
         */
        private String group_id;
        private String patient_name;
        private String diagnose;
        private String last_treatment;
        private String source_name;
        private String description;
        /**
         * Raw int status code; this class defines no constants for its values.
         */
        private int status;
        /**
         * The four is_ flags below are primitive booleans, so any flag that is never set reads
         * false, the same as an explicit false.
         */
        private boolean is_invite_task;
        private boolean is_first_register;
        private boolean is_followup_start;
        private boolean is_pat_first;
        private int id;
        private String uniform_id;

        public int getPatient_id() {
            return patient_id;
        }

        public void setPatient_id(int patient_id) {
            this.patient_id = patient_id;
        }

        public ResPatientsGroupList.Patient getPatient_info() {
            return patient_info;
        }

        public void setPatient_info(ResPatientsGroupList.Patient patient_info) {
            this.patient_info = patient_info;
        }

        public List<String> getImage_list() {
            return image_list;
        }

        public void setImage_list(List<String> image_list) {
            this.image_list = image_list;
        }

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public String getPatient_name() {
            return patient_name;
        }

        public void setPatient_name(String patient_name) {
            this.patient_name = patient_name;
        }

        public String getDiagnose() {
            return diagnose;
        }

        public void setDiagnose(String diagnose) {
            this.diagnose = diagnose;
        }

        public String getLast_treatment() {
            return last_treatment;
        }

        public void setLast_treatment(String last_treatment) {
            this.last_treatment = last_treatment;
        }

        public String getSource_name() {
            return source_name;
        }

        public void setSource_name(String source_name) {
            this.source_name = source_name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public boolean isIs_invite_task() {
            return is_invite_task;
        }

        public void setIs_invite_task(boolean is_invite_task) {
            this.is_invite_task = is_invite_task;
        }

        public boolean isIs_first_register() {
            return is_first_register;
        }

        public void setIs_first_register(boolean is_first_register) {
            this.is_first_register = is_first_register;
        }

        public boolean isIs_followup_start() {
            return is_followup_start;
        }

        public void setIs_followup_start(boolean is_followup_start) {
            this.is_followup_start = is_followup_start;
        }

        public boolean isIs_pat_first() {
            return is_pat_first;
        }

        public void setIs_pat_first(boolean is_pat_first) {
            this.is_pat_first = is_pat_first;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUniform_id() {
            return uniform_id;
        }

        public void setUniform_id(String uniform_id) {
            this.uniform_id = uniform_id;
        }
    }
}
