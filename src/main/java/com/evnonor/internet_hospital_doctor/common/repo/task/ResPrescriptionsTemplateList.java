/*
 * Models a response whose payload is a list of prescription templates. Each DataBean row carries
 * the template's name, diagnosis text, code and type, remark, flags, sold-out drug names, and its
 * drugs grouped into DrugInfo entries, each group holding an id and a list of AddDrugsItem. Rows
 * implement MultiItemEntity, so a multi-type adapter picks a row's layout from getItemType, which
 * returns the public itemType field. Rows also implement Serializable, as DrugInfo does.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.io.Serializable;
import java.util.List;

public class ResPrescriptionsTemplateList extends BaseApiEntity<List<ResPrescriptionsTemplateList.DataBean>> {
    public static class DataBean implements MultiItemEntity, Serializable {
        private String clinical_diagnosis;
        private String template_name;
        private boolean is_collect;
        private String clinic_time;
        /**
         * Two-level nesting: each DrugInfo is one group with its own group_id and the drugs sit
         * inside the groups, so counting all drugs of a template means summing over the groups.
         */
        private List<DrugInfo> drugs_info;
        private int id;
        /**
         * Held as plain strings apart from drugs_info; nothing in this class links an entry to a
         * drug inside the groups.
         */
        private List<String> sold_out_drugs;
        private boolean is_delete_off;
        private String remark;
        private int diseases_type;
        /**
         * An int flag, unlike the boolean is_collect and is_delete_off, so it is tested by value.
         */
        private int long_medical_flag;
        private String clinical_diagnosis_code;
        private int clinical_diagnosis_type;
        /**
         * Public, with no setter; a row reports type 0 until a caller assigns it, and a multi-type
         * adapter maps each distinct value to one layout.
         */
        public int itemType;

        public String getClinical_diagnosis() {
            return clinical_diagnosis;
        }

        public void setClinical_diagnosis(String clinical_diagnosis) {
            this.clinical_diagnosis = clinical_diagnosis;
        }

        public String getTemplate_name() {
            return template_name;
        }

        public void setTemplate_name(String template_name) {
            this.template_name = template_name;
        }

        public boolean isIs_collect() {
            return is_collect;
        }

        public void setIs_collect(boolean is_collect) {
            this.is_collect = is_collect;
        }

        public String getClinic_time() {
            return clinic_time;
        }

        public void setClinic_time(String clinic_time) {
            this.clinic_time = clinic_time;
        }

        public List<DrugInfo> getDrugs_info() {
            return drugs_info;
        }

        public void setDrugs_info(List<DrugInfo> drugs_info) {
            this.drugs_info = drugs_info;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<String> getSold_out_drugs() {
            return sold_out_drugs;
        }

        public void setSold_out_drugs(List<String> sold_out_drugs) {
            this.sold_out_drugs = sold_out_drugs;
        }

        public boolean isIs_delete_off() {
            return is_delete_off;
        }

        public void setIs_delete_off(boolean is_delete_off) {
            this.is_delete_off = is_delete_off;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getDiseases_type() {
            return diseases_type;
        }

        public void setDiseases_type(int diseases_type) {
            this.diseases_type = diseases_type;
        }

        public int getLong_medical_flag() {
            return long_medical_flag;
        }

        public void setLong_medical_flag(int long_medical_flag) {
            this.long_medical_flag = long_medical_flag;
        }

        public String getClinical_diagnosis_code() {
            return clinical_diagnosis_code;
        }

        public void setClinical_diagnosis_code(String clinical_diagnosis_code) {
            this.clinical_diagnosis_code = clinical_diagnosis_code;
        }

        public int getClinical_diagnosis_type() {
            return clinical_diagnosis_type;
        }

        public void setClinical_diagnosis_type(int clinical_diagnosis_type) {
            this.clinical_diagnosis_type = clinical_diagnosis_type;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }

    /**
     * Serializable, which a serialized DataBean needs for its drugs_info elements; the
     * AddDrugsItem entries inside must be serializable as well for that to succeed.
     */
    public static class DrugInfo implements Serializable {
        private List<AddDrugsItem> drugs;
        private int group_id;

        public List<AddDrugsItem> getDrugs() {
            return drugs;
        }

        public void setDrugs(List<AddDrugsItem> drugs) {
            this.drugs = drugs;
        }

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }
    }
}
