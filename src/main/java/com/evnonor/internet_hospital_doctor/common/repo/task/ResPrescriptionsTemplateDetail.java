/*
 * Holds the decoded body of a prescription template detail reply as three nested levels: a
 * DataBean with the template's header values, a list of DrugsInfoDTO groups, and a list of
 * DrugsDTO entries inside each group. DataBean is given to BaseApiEntity as its type argument.
 * From that payload the path runs to getDrugs_info(), then to each group's getDrugs(). Every class
 * is a mutable bean with an implicit no-argument constructor and a getter/setter pair per field,
 * and the levels share nothing beyond the list references each one holds.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * Adds no members of its own; all template content lives in the nested DataBean named as the
 * generic argument.
 */
public class ResPrescriptionsTemplateDetail extends BaseApiEntity<ResPrescriptionsTemplateDetail.DataBean> {

    /**
     * Template header: the scalar values sit here and the drug groups hang off drugs_info. Int
     * fields that are never set stay 0, and String or List fields stay null, so callers need to
     * null-check fee, the strings and drugs_info.
     */
    public static class DataBean {

        /**
         * Kept as a String, unlike the int drugs_fee on each group, so any arithmetic over the
         * template total has to parse it first.
         */
        private String fee;
        private String template_name;
        private String remark;
        private int diseases_type;
        private String clinical_diagnosis_code;
        private String clinical_diagnosis;
        private int clinical_diagnosis_type;
        private int long_medical_flag;
        private int prescription_type;
        private int prescription_category;
        private int id;
        /**
         * Null until set; setDrugs_info stores the given list reference as is, so later changes to
         * that list show through getDrugs_info.
         */
        private List<DrugsInfoDTO> drugs_info;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getClinical_diagnosis() {
            return clinical_diagnosis;
        }

        public void setClinical_diagnosis(String clinical_diagnosis) {
            this.clinical_diagnosis = clinical_diagnosis;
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

        public int getLong_medical_flag() {
            return long_medical_flag;
        }

        public void setLong_medical_flag(int long_medical_flag) {
            this.long_medical_flag = long_medical_flag;
        }

        public int getPrescription_type() {
            return prescription_type;
        }

        public void setPrescription_type(int prescription_type) {
            this.prescription_type = prescription_type;
        }

        public String getTemplate_name() {
            return template_name;
        }

        public void setTemplate_name(String template_name) {
            this.template_name = template_name;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getPrescription_category() {
            return prescription_category;
        }

        public void setPrescription_category(int prescription_category) {
            this.prescription_category = prescription_category;
        }

        public List<DrugsInfoDTO> getDrugs_info() {
            return drugs_info;
        }

        public void setDrugs_info(List<DrugsInfoDTO> drugs_info) {
            this.drugs_info = drugs_info;
        }

        /**
         * One group of drugs in the template, carrying an int group id, an int fee for the group
         * and the drug entries themselves.
         */
        public static class DrugsInfoDTO {

            private int group_id;
            /**
             * An int here, while the template-level fee is a String, so this field cannot hold a
             * fractional value.
             */
            private int drugs_fee;
            /**
             * Stored by reference like drugs_info above, and null until setDrugs is called.
             */
            private List<DrugsDTO> drugs;

            public int getGroup_id() {
                return group_id;
            }

            public void setGroup_id(int group_id) {
                this.group_id = group_id;
            }

            public int getDrugs_fee() {
                return drugs_fee;
            }

            public void setDrugs_fee(int drugs_fee) {
                this.drugs_fee = drugs_fee;
            }

            public List<DrugsDTO> getDrugs() {
                return drugs;
            }

            public void setDrugs(List<DrugsDTO> drugs) {
                this.drugs = drugs;
            }

            /**
             * One drug line. Most values are Strings, including number, days_of_medication and
             * dose_total, so numeric use needs parsing; sale_status, drugs_type, drug_id and
             * freq_num are ints and default to 0.
             */
            public static class DrugsDTO {

                private int sale_status;
                private String stock_price;
                private int drugs_type;
                private int drug_id;
                /**
                 * A String, whereas the enclosing DrugsInfoDTO keeps group_id as an int, so
                 * comparing an entry with its group needs a conversion on one side.
                 */
                private String group_id;
                private String specifications;
                private String all_unit;
                private String onetime_unit;
                private String number;
                private String days_of_medication;
                private String freq;
                private String usage;
                private String dose_total;
                private String special_requirements;
                private String dosage_form;
                private String usage_format;
                private String name;
                /**
                 * Held as an int next to the String freq; the two are set independently and
                 * nothing in this class keeps them consistent.
                 */
                private int freq_num;
                private String drug_manufacturer;

                public String getDrug_manufacturer() {
                    return drug_manufacturer;
                }

                public void setDrug_manufacturer(String drug_manufacturer) {
                    this.drug_manufacturer = drug_manufacturer;
                }

                public int getSale_status() {
                    return sale_status;
                }

                public void setSale_status(int sale_status) {
                    this.sale_status = sale_status;
                }

                public String getStock_price() {
                    return stock_price;
                }

                public void setStock_price(String stock_price) {
                    this.stock_price = stock_price;
                }

                public String getGroup_id() {
                    return group_id;
                }

                public void setGroup_id(String group_id) {
                    this.group_id = group_id;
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

                public String getSpecifications() {
                    return specifications;
                }

                public void setSpecifications(String specifications) {
                    this.specifications = specifications;
                }

                public String getNumber() {
                    return number;
                }

                public void setNumber(String number) {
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

                public String getDays_of_medication() {
                    return days_of_medication;
                }

                public void setDays_of_medication(String days_of_medication) {
                    this.days_of_medication = days_of_medication;
                }

                public String getSpecial_requirements() {
                    return special_requirements;
                }

                public void setSpecial_requirements(String special_requirements) {
                    this.special_requirements = special_requirements;
                }

                public String getDose_total() {
                    return dose_total;
                }

                public void setDose_total(String dose_total) {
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

                public String getOnetime_unit() {
                    return onetime_unit;
                }

                public void setOnetime_unit(String onetime_unit) {
                    this.onetime_unit = onetime_unit;
                }

                public int getFreq_num() {
                    return freq_num;
                }

                public void setFreq_num(int freq_num) {
                    this.freq_num = freq_num;
                }
            }
        }
    }
}
