/*
 * Models a response whose payload is one order's prescriptions, split into two lists, west and
 * east, alongside the order id, order status and an active_type code. WestBean and EastBean share
 * issue time, clinical diagnosis, status and id, but only WestBean carries a drug list and a pay
 * status, so code that shows drugs or payment must read the west list. The nested types are static
 * and hold values only.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

public class ResPrescriptionBean2 extends BaseApiEntity<ResPrescriptionBean2.DataBean> {
    public static class DataBean {
        private List<WestBean> west;
        /**
         * Raw int code; this class gives no meaning to its values.
         */
        private int active_type;
        private int order_status;
        /**
         * Either list stays null unless set, so check both before iterating; nothing here requires
         * one list to be filled when the other is.
         */
        private List<EastBean> east;
        private int order_id;

        public List<WestBean> getWest() {
            return west;
        }

        public void setWest(List<WestBean> west) {
            this.west = west;
        }

        public int getActive_type() {
            return active_type;
        }

        public void setActive_type(int active_type) {
            this.active_type = active_type;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public List<EastBean> getEast() {
            return east;
        }

        public void setEast(List<EastBean> east) {
            this.east = east;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        /**
         * Mirrors WestBean's issue time, diagnosis, status and id but has no drugs or pay_status;
         * the two share no parent type, so code handling both must treat them separately.
         */
        public static class EastBean {
            private String issue_time;
            private String clinical_diagnosis;
            private int prescription_status;
            private int prescription_id;

            public String getIssue_time() {
                return issue_time;
            }

            public void setIssue_time(String issue_time) {
                this.issue_time = issue_time;
            }

            public String getClinical_diagnosis() {
                return clinical_diagnosis;
            }

            public void setClinical_diagnosis(String clinical_diagnosis) {
                this.clinical_diagnosis = clinical_diagnosis;
            }

            public int getPrescription_status() {
                return prescription_status;
            }

            public void setPrescription_status(int prescription_status) {
                this.prescription_status = prescription_status;
            }

            public int getPrescription_id() {
                return prescription_id;
            }

            public void setPrescription_id(int prescription_id) {
                this.prescription_id = prescription_id;
            }
        }

        public static class WestBean {
            /**
             * Kept as a String with no parsing in this class.
             */
            private String issue_time;
            /**
             * Its elements are DrugBean objects declared on DataBean rather than inside WestBean,
             * so outside code names them ResPrescriptionBean2.DataBean.DrugBean.
             */
            private List<DrugBean> drugs;
            /**
             * A String while prescription_status is an int, so the two status values are compared
             * in different ways.
             */
            private String pay_status;
            private String clinical_diagnosis;
            private int prescription_status;
            private int prescription_id;

            public String getIssue_time() {
                return issue_time;
            }

            public void setIssue_time(String issue_time) {
                this.issue_time = issue_time;
            }

            public List<DrugBean> getDrugs() {
                return drugs;
            }

            public void setDrugs(List<DrugBean> drugs) {
                this.drugs = drugs;
            }

            public String getPay_status() {
                return pay_status;
            }

            public void setPay_status(String pay_status) {
                this.pay_status = pay_status;
            }

            public String getClinical_diagnosis() {
                return clinical_diagnosis;
            }

            public void setClinical_diagnosis(String clinical_diagnosis) {
                this.clinical_diagnosis = clinical_diagnosis;
            }

            public int getPrescription_status() {
                return prescription_status;
            }

            public void setPrescription_status(int prescription_status) {
                this.prescription_status = prescription_status;
            }

            public int getPrescription_id() {
                return prescription_id;
            }

            public void setPrescription_id(int prescription_id) {
                this.prescription_id = prescription_id;
            }
        }
    
        /** One drug of a western prescription as the list shows it (its name). */
        public static class DrugBean {
            private String drug_name;

            public String getDrug_name() {
                return drug_name;
            }

            public void setDrug_name(String drug_name) {
                this.drug_name = drug_name;
            }
        }
    }
}
