/*
 * Maps one page of transfer records from the server. The record list travels as the data of
 * BaseApiEntity, and the page state sits beside it in pagination. Each record (DataBean) nests the
 * patient's display details and the order it came from, so a list row reads
 * record.getPatient_info().getName() and record.getOrder_info().getOrder_no(). Every member is a
 * plain holder filled through its setter, and nothing checks for null, so callers must guard
 * patient_info and order_info before reaching into them.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

public class ResRerralRecordBean extends BaseApiEntity<List<ResRerralRecordBean.DataBean>> {
    /**
     * Page state kept next to the list rather than inside data; its fields live in PaginationBean.
     */
    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * One transfer record: the department after the transfer, the stated explanation, two times
     * kept as the server's text, and the linked order.
     */
    public static class DataBean {
        private PatientInfoBean patient_info;
        private String after_transfer_department;
        private String transfer_explain;
        /**
         * create_time and receive_time stay strings as sent; nothing here parses or compares them.
         */
        private String create_time;
        private String receive_time;
        private OrderInfoBean order_info;

        public PatientInfoBean getPatient_info() {
            return patient_info;
        }

        public void setPatient_info(PatientInfoBean patient_info) {
            this.patient_info = patient_info;
        }

        public String getAfter_transfer_department() {
            return after_transfer_department;
        }

        public void setAfter_transfer_department(String after_transfer_department) {
            this.after_transfer_department = after_transfer_department;
        }

        public String getTransfer_explain() {
            return transfer_explain;
        }

        public void setTransfer_explain(String transfer_explain) {
            this.transfer_explain = transfer_explain;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getReceive_time() {
            return receive_time;
        }

        public void setReceive_time(String receive_time) {
            this.receive_time = receive_time;
        }

        public OrderInfoBean getOrder_info() {
            return order_info;
        }

        public void setOrder_info(OrderInfoBean order_info) {
            this.order_info = order_info;
        }

        /**
         * Identifies the order behind the record; order_type is text, not a numeric code, so
         * comparisons must be string comparisons.
         */
        public static class OrderInfoBean {
            private String order_no;
            private String order_type;

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public String getOrder_type() {
                return order_type;
            }

            public void setOrder_type(String order_type) {
                this.order_type = order_type;
            }
        }

        /**
         * Patient details ready for display: gender_show is already a label and age is text, so no
         * conversion happens here.
         */
        public static class PatientInfoBean {
            private String gender_show;
            private String age;
            private String name;

            public String getGender_show() {
                return gender_show;
            }

            public void setGender_show(String gender_show) {
                this.gender_show = gender_show;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
