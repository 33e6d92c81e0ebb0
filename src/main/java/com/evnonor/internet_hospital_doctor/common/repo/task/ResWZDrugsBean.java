/*
 * Maps the consultation-detail prescription response: BaseApiEntity wraps a list of DataBean, one
 * per prescription group, and each group pairs a clinical diagnosis with its drug list and fee.
 * The drug entries are typed with ResPrescriptionDetail's nested DrugsBean, so that class, not
 * DrugsDTO here, decides what each drug element holds when the list is parsed. DrugsDTO is a
 * separate flat drug record that parses itself from a JSON string through objectFromData. Unlike
 * ResTodayStatistics, the getters here return fields as stored, so missing strings and lists come
 * back as null.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.google.gson.Gson;
import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * 问诊详情-方剂信息
 */
public class ResWZDrugsBean extends BaseApiEntity<List<ResWZDrugsBean.DataBean>> {

    /**
     * One prescription group. Int fields keep Java's default of 0 when the JSON leaves them out,
     * so a missing value cannot be told apart from a real zero. String and list fields stay null
     * instead.
     */
    public static class DataBean {
        /**
         * drugs : []
         * drugs_fee :
         * clinical_diagnosis : 急性咽喉炎
         * clinical_diagnosis_id : 8215
         * clinical_diagnosis_code : Z-PZY31019
         * clinical_diagnosis_type : 1
         * diseases_type : 0 疾病分类
         * prescription_type : 2
         */

        private int group_id;
        /**
         * The element type is borrowed from ResPrescriptionDetail, so changing that nested class
         * changes what this list accepts. An empty JSON array gives an empty list, while a missing
         * key leaves null, so callers iterating it need a null check.
         */
        private List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean>  drugs;
        /**
         * The fee is text and the sample shows it empty, so parsing it as a number must allow for
         * "" as well as null.
         */
        private String drugs_fee;
        private String clinical_diagnosis;
        /**
         * The diagnosis is carried three ways: display name, numeric id and code string, as in
         * sample 8215 and Z-PZY31019. Nothing here checks that the three agree.
         */
        private int clinical_diagnosis_id;
        private String clinical_diagnosis_code;
        /**
         * These type fields are plain ints whose values this class does not interpret. A
         * non-numeric JSON value here makes Gson fail the whole parse rather than leave 0.
         */
        private int clinical_diagnosis_type;
        private int diseases_type;
        private int prescription_type;

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean>  getDrugs() {
            return drugs;
        }

        public void setDrugs(List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean>  drugs) {
            this.drugs = drugs;
        }

        public String getDrugs_fee() {
            return drugs_fee;
        }

        public void setDrugs_fee(String drugs_fee) {
            this.drugs_fee = drugs_fee;
        }

        public String getClinical_diagnosis() {
            return clinical_diagnosis;
        }

        public void setClinical_diagnosis(String clinical_diagnosis) {
            this.clinical_diagnosis = clinical_diagnosis;
        }

        public int getClinical_diagnosis_id() {
            return clinical_diagnosis_id;
        }

        public void setClinical_diagnosis_id(int clinical_diagnosis_id) {
            this.clinical_diagnosis_id = clinical_diagnosis_id;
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

        public int getDiseases_type() {
            return diseases_type;
        }

        public void setDiseases_type(int diseases_type) {
            this.diseases_type = diseases_type;
        }

        public int getPrescription_type() {
            return prescription_type;
        }

        public void setPrescription_type(int prescription_type) {
            this.prescription_type = prescription_type;
        }

        /**
         * A flat record for a single drug with dosage form, amounts, frequency, units and price.
         * DataBean's drugs list uses a different element type, so instances come from
         * objectFromData or from the setters.
         */
        public static class DrugsDTO {
            /**
             * name : 枳实
             * dosage_form : 颗粒剂
             * dosage_form_id : 8010
             * specifications : 2g
             * number : 11
             * usage_format : 标准煎药法
             * freq : 每日3次
             * days_of_medication : 3
             * special_requirements :
             * dose_total : 1
             * drug_id : 107701
             * drugs_type : 2
             * usage : 用法用量
             * all_unit : 剂
             * onetime_unit_id : 51
             * onetime_unit_name : 袋
             * freq_num : 4
             * stock_price : 140.00
             * total_unit_name : 剂
             * total_unit_id : 52
             */

            private String name;
            private String dosage_form;
            private int dosage_form_id;
            private String specifications;
            /**
             * number and dose_total are ints, with samples 11 and 1. A fractional JSON value such
             * as 1.5 makes Gson throw instead of rounding.
             */
            private int number;
            private String usage_format;
            /**
             * freq is display text, sample 每日3次, while freq_num is a separate integer from the
             * server. The setters update them independently, so nothing keeps the two in step.
             */
            private String freq;
            private int days_of_medication;
            private String special_requirements;
            private int dose_total;
            private int drug_id;
            private int drugs_type;
            private String usage;
            /**
             * Two unit-name fields, all_unit and total_unit_name, both show 剂 in the sample.
             * total_unit_name is paired with total_unit_id and onetime_unit_name with
             * onetime_unit_id, and each is set separately.
             */
            private String all_unit;
            private int onetime_unit_id;
            private String onetime_unit_name;
            private int freq_num;
            /**
             * The price stays a string such as 140.00, so its decimal text is kept exactly.
             * Arithmetic needs an explicit conversion, for example new BigDecimal("140.00").
             */
            private String stock_price;
            private String total_unit_name;
            private int total_unit_id;

            /**
             * Creates a new Gson on each call and maps the JSON object's keys onto the snake_case
             * fields by name. Gson returns null for a null or empty string and throws
             * JsonSyntaxException on malformed input, so callers should handle both outcomes.
             */
            public static DrugsDTO objectFromData(String str) {

                return new Gson().fromJson(str, DrugsDTO.class);
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDosage_form() {
                return dosage_form;
            }

            public void setDosage_form(String dosage_form) {
                this.dosage_form = dosage_form;
            }

            public int getDosage_form_id() {
                return dosage_form_id;
            }

            public void setDosage_form_id(int dosage_form_id) {
                this.dosage_form_id = dosage_form_id;
            }

            public String getSpecifications() {
                return specifications;
            }

            public void setSpecifications(String specifications) {
                this.specifications = specifications;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public String getUsage_format() {
                return usage_format;
            }

            public void setUsage_format(String usage_format) {
                this.usage_format = usage_format;
            }

            public String getFreq() {
                return freq;
            }

            public void setFreq(String freq) {
                this.freq = freq;
            }

            public int getDays_of_medication() {
                return days_of_medication;
            }

            public void setDays_of_medication(int days_of_medication) {
                this.days_of_medication = days_of_medication;
            }

            public String getSpecial_requirements() {
                return special_requirements;
            }

            public void setSpecial_requirements(String special_requirements) {
                this.special_requirements = special_requirements;
            }

            public int getDose_total() {
                return dose_total;
            }

            public void setDose_total(int dose_total) {
                this.dose_total = dose_total;
            }

            public int getDrug_id() {
                return drug_id;
            }

            public void setDrug_id(int drug_id) {
                this.drug_id = drug_id;
            }

            public int getDrugs_type() {
                return drugs_type;
            }

            public void setDrugs_type(int drugs_type) {
                this.drugs_type = drugs_type;
            }

            public String getUsage() {
                return usage;
            }

            public void setUsage(String usage) {
                this.usage = usage;
            }

            public String getAll_unit() {
                return all_unit;
            }

            public void setAll_unit(String all_unit) {
                this.all_unit = all_unit;
            }

            public int getOnetime_unit_id() {
                return onetime_unit_id;
            }

            public void setOnetime_unit_id(int onetime_unit_id) {
                this.onetime_unit_id = onetime_unit_id;
            }

            public String getOnetime_unit_name() {
                return onetime_unit_name;
            }

            public void setOnetime_unit_name(String onetime_unit_name) {
                this.onetime_unit_name = onetime_unit_name;
            }

            public int getFreq_num() {
                return freq_num;
            }

            public void setFreq_num(int freq_num) {
                this.freq_num = freq_num;
            }

            public String getStock_price() {
                return stock_price;
            }

            public void setStock_price(String stock_price) {
                this.stock_price = stock_price;
            }

            public String getTotal_unit_name() {
                return total_unit_name;
            }

            public void setTotal_unit_name(String total_unit_name) {
                this.total_unit_name = total_unit_name;
            }

            public int getTotal_unit_id() {
                return total_unit_id;
            }

            public void setTotal_unit_id(int total_unit_id) {
                this.total_unit_id = total_unit_id;
            }
        }
    }
}
