/*
 * Holds a list of prescription rows with a pagination object as BaseApiEntity data. Each row nests
 * a list of drug groups, and each group holds a list of named drugs, so a drug name is reached by
 * going row, then group, then drug. Rows implement MultiItemEntity, so a multi-type adapter can
 * choose a layout from the public itemType field.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

public class ResHistoricalPres extends BaseApiEntity<List<ResHistoricalPres.DataBean>> {
    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    public static class DataBean implements MultiItemEntity {
        /**
         * No setter, so it stays 0 unless assigned directly; getItemType returns it as is.
         */
        public int itemType;
        /**
         * Check this list and the inner drugs list for null or empty before calling get(0),
         * because either check failing makes the read throw.
         */
        private List<DrugsInfoBean> drugs_info;
        private String clinical_diagnosis;
        private String issue_time;
        /**
         * A primitive int, so it reads 0 when it was never set.
         */
        private int prescription_id;
        /**
         * Boxed so it can be null, unlike prescription_id; assigning it to an int unboxes it and
         * throws NullPointerException when it is null.
         */
        private Integer ghb_prescription_id;

        public List<DrugsInfoBean> getDrugs_info() {
            return drugs_info;
        }

        public void setDrugs_info(List<DrugsInfoBean> drugs_info) {
            this.drugs_info = drugs_info;
        }

        public String getClinical_diagnosis() {
            return clinical_diagnosis;
        }

        public void setClinical_diagnosis(String clinical_diagnosis) {
            this.clinical_diagnosis = clinical_diagnosis;
        }

        public String getIssue_time() {
            return issue_time;
        }

        public void setIssue_time(String issue_time) {
            this.issue_time = issue_time;
        }

        public int getPrescription_id() {
            return prescription_id;
        }

        public void setPrescription_id(int prescription_id) {
            this.prescription_id = prescription_id;
        }

        public Integer getGhb_prescription_id() {
            return ghb_prescription_id;
        }

        public void setGhb_prescription_id(Integer ghb_prescription_id) {
            this.ghb_prescription_id = ghb_prescription_id;
        }

        /**
         * One group of drugs of the prescription; the list shows the names of the first group.
         */
        public static class DrugsInfoBean {
            private List<DrugBean> drugs;

            public List<DrugBean> getDrugs() {
                return drugs;
            }

            public void setDrugs(List<DrugBean> drugs) {
                this.drugs = drugs;
            }
        }

        /**
         * Holds only a name, and each group's drugs list is made of these.
         */
        public static class DrugBean {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }

    /**
     * Adds nothing to the package PaginationBean, but the pagination field above resolves to this
     * nested type because it shadows the package class.
     */
    public static class PaginationBean extends com.evnonor.internet_hospital_doctor.common.repo.task.PaginationBean {
    }
}
