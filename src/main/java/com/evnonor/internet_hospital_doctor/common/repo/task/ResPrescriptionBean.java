/*
 * Holds the prescription list response. ResPrescriptionBean parameterizes BaseApiEntity with a
 * List of DataBean, where each DataBean is one prescription summary that owns a list of DrugsBean
 * rows for its drugs. The types carry no logic: every getter returns its field as stored and every
 * setter overwrites it, so any defaulting or formatting has to happen in the callers.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

public class ResPrescriptionBean extends BaseApiEntity<List<ResPrescriptionBean.DataBean>> {


    /**
     * One prescription in the list. Nothing here assigns defaults, so unset int fields read as 0,
     * the boolean as false, and the strings and the drug list as null.
     */
    public static class DataBean {
        private int ghb_prescription_id;
        /**
         * prescription_id	记录主键
         */
        private int prescription_id;
        /**
         * 处方单当前状态
         */
        private String prescription_status_show;

        /**
         * 临床诊断
         */
        private String clinical_diagnosis;
        /**
         * 是否已经审核
         */
        private boolean is_send;
        /**
         * 开方时间
         */
        private String issue_time;


        public int getGhb_prescription_id() {
            return ghb_prescription_id;
        }

        public void setGhb_prescription_id(int ghb_prescription_id) {
            this.ghb_prescription_id = ghb_prescription_id;
        }

        public int getPrescription_id() {
            return prescription_id;
        }

        public void setPrescription_id(int prescription_id) {
            this.prescription_id = prescription_id;
        }

        public String getPrescription_status_show() {
            return prescription_status_show;
        }

        public void setPrescription_status_show(String prescription_status_show) {
            this.prescription_status_show = prescription_status_show;
        }

        public String getClinical_diagnosis() {
            return clinical_diagnosis;
        }

        public void setClinical_diagnosis(String clinical_diagnosis) {
            this.clinical_diagnosis = clinical_diagnosis;
        }

        /**
         * Named isIs_send because bean-style boolean getters put is in front of the field name,
         * which here is is_send.
         */
        public boolean isIs_send() {
            return is_send;
        }

        public void setIs_send(boolean is_send) {
            this.is_send = is_send;
        }

        public String getIssue_time() {
            return issue_time;
        }

        public void setIssue_time(String issue_time) {
            this.issue_time = issue_time;
        }

        /**
         * Returns the stored list itself, so changes made through it change this bean. It is null
         * until setDrugs runs or the field is otherwise filled.
         */
        public List<DrugsBean> getDrugs() {
            return drugs;
        }

        public void setDrugs(List<DrugsBean> drugs) {
            this.drugs = drugs;
        }

        /**
         * drug_name : 盐酸依达拉奉氯化钠注射液
         * group_id
         */
        private List<DrugsBean> drugs;

        /**
         * One drug line of a summary. Its group_id is an int, but the drug type in the detail
         * response keeps group_id as a String, so comparing the two needs a conversion, e.g. 3
         * against "3".
         */
        public static class DrugsBean {


            /**
             * 药品名称
             */
            private String drug_name;

            /**
             * 分组编号
             */
            private int group_id;
            /**
             * 服用信息
             */
            private String usage_format;

            public String getDrug_name() {
                return drug_name;
            }

            public void setDrug_name(String drug_name) {
                this.drug_name = drug_name;
            }

            public int getGroup_id() {
                return group_id;
            }

            public void setGroup_id(int group_id) {
                this.group_id = group_id;
            }

            public String getUsage_format() {
                return usage_format;
            }

            public void setUsage_format(String usage_format) {
                this.usage_format = usage_format;
            }
        }
    }
}
