/*
 * Holds one drug entry as a mutable Serializable bean with prescription-style strings, display
 * strings, numeric counters and a nested TotalUnitInfo. Eight String getters, drug_id through
 * special_requirements, map null to an empty string, while every other getter returns the raw
 * field, so null checks differ by field. Some names exist twice with no syncing: total_unit_name
 * and total_unit_type also live inside TotalUnitInfo, and specification and dosage_form_show sit
 * beside specifications and dosage_form. Only setOnetime_unit writes two fields at once; toString
 * prints raw field values and skips several fields.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import java.io.Serializable;

public class AddDrugsItem implements Serializable {

    /**
     * group_id is an int, so an entry whose group was never set reads as group 0.
     */
    private int group_id;
    private String drug_id;
    /**
     * number and the dose, frequency and day fields below are Strings, so no numeric range or
     * format is checked here; empty or non-numeric text passes through as stored.
     */
    private String number;
    private String usage;
    private String dose_daily;
    private String dose_unit;
    private String freq;
    private String days_of_medication;
    private String special_requirements;
    /**
     * This total_unit_name is independent of TotalUnitInfo.total_unit_name; setting either leaves
     * the other unchanged.
     */
    private String total_unit_name;
    /**
     * onetime_unit_name has two writers, its own setter and setOnetime_unit, and whichever runs
     * last wins: setOnetime_unit("a") then setOnetime_unit_name("b") leaves onetime_unit "a" and
     * onetime_unit_name "b".
     */
    private String onetime_unit_name;
    private String dose_total;


    private String name;
    private String specifications;
    private String all_unit;
    private String onetime_unit;
    private String dosage_form;
    private String usage_format;


    private int drugs_type;
    private int freq_num;
    /**
     * stock_price defaults to 0.0 and, like drugs_type and freq_num, has no range check.
     */
    private double stock_price;

    private String conventional_dose_onetime;

    public String getConventional_dose_onetime() {
        return conventional_dose_onetime;
    }

    public void setConventional_dose_onetime(String conventional_dose_onetime) {
        this.conventional_dose_onetime = conventional_dose_onetime;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getDosage_form_show() {
        return dosage_form_show;
    }

    public void setDosage_form_show(String dosage_form_show) {
        this.dosage_form_show = dosage_form_show;
    }

    /**
     * specification and dosage_form_show are separate fields from specifications and dosage_form;
     * nothing copies one into the other, and neither of these two appears in toString.
     */
    private String specification;
    private String dosage_form_show;

    /**
     * sale_status accepts any int; no set of allowed values is checked here.
     */
    private int sale_status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * id is an int separate from the String drug_id; an unset id reads as 0.
     */
    private int id;

    public String getConventional_usage() {
        return conventional_usage;
    }

    public void setConventional_usage(String conventional_usage) {
        this.conventional_usage = conventional_usage;
    }

    public String getConventional_freq() {
        return conventional_freq;
    }

    public void setConventional_freq(String conventional_freq) {
        this.conventional_freq = conventional_freq;
    }

    /**
     * conventional_usage and conventional_freq are plain Strings that no other member reads or
     * writes.
     */
    private String conventional_usage;
    private String conventional_freq;

    private String stock_unit;
    private String drug_manufacturer;

    public int getSale_status() {
        return sale_status;
    }

    public void setSale_status(int sale_status) {
        this.sale_status = sale_status;
    }

    public TotalUnitInfo getTotal_unit_info() {
        return total_unit_info;
    }

    public void setTotal_unit_info(TotalUnitInfo total_unit_info) {
        this.total_unit_info = total_unit_info;
    }

    public String getStock_unit() {
        return stock_unit;
    }

    public void setStock_unit(String stock_unit) {
        this.stock_unit = stock_unit;
    }

    public String getDrug_manufacturer() {
        return drug_manufacturer;
    }

    public void setDrug_manufacturer(String drug_manufacturer) {
        this.drug_manufacturer = drug_manufacturer;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    /**
     * The null-to-empty mapping hides whether drug_id was ever set: after setDrug_id(null) this
     * returns "" while toString still prints drug_id='null'.
     */
    public String getDrug_id() {
        return drug_id == null ? "" : drug_id;
    }

    public void setDrug_id(String drug_id) {
        this.drug_id = drug_id;
    }

    public String getNumber() {
        return number == null ? "" : number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getUsage() {
        return usage == null ? "" : usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getDose_daily() {
        return dose_daily == null ? "" : dose_daily;
    }

    public void setDose_daily(String dose_daily) {
        this.dose_daily = dose_daily;
    }

    public String getDose_unit() {
        return dose_unit == null ? "" : dose_unit;
    }

    public void setDose_unit(String dose_unit) {
        this.dose_unit = dose_unit;
    }

    public String getFreq() {
        return freq == null ? "" : freq;
    }

    public void setFreq(String freq) {
        this.freq = freq;
    }

    public String getDays_of_medication() {
        return days_of_medication == null ? "" : days_of_medication;
    }

    public void setDays_of_medication(String days_of_medication) {
        this.days_of_medication = days_of_medication;
    }

    public String getSpecial_requirements() {
        return special_requirements == null ? "" : special_requirements;
    }

    public void setSpecial_requirements(String special_requirements) {
        this.special_requirements = special_requirements;
    }

    /**
     * From here on the String getters return the raw field, so getTotal_unit_name and the later
     * ones can return null, unlike the eight above.
     */
    public String getTotal_unit_name() {
        return total_unit_name;
    }

    public void setTotal_unit_name(String total_unit_name) {
        this.total_unit_name = total_unit_name;
    }

    public String getOnetime_unit_name() {
        return onetime_unit_name;
    }

    public void setOnetime_unit_name(String onetime_unit_name) {
        this.onetime_unit_name = onetime_unit_name;
    }

    public String getDose_total() {
        return dose_total;
    }

    public void setDose_total(String dose_total) {
        this.dose_total = dose_total;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    /**
     * total_unit_type here and TotalUnitInfo.total_unit_type are independent ints; reading one
     * says nothing about the other.
     */
    public int getTotal_unit_type() {
        return total_unit_type;
    }

    public void setTotal_unit_type(int total_unit_type) {
        this.total_unit_type = total_unit_type;
    }


    private int total_unit_type;

    public int getSingle_unit_type() {
        return single_unit_type;
    }

    public void setSingle_unit_type(int single_unit_type) {
        this.single_unit_type = single_unit_type;
    }

    private int single_unit_type;
    /**
     * total_unit_info stays null until setTotal_unit_info is called, so getTotal_unit_info needs a
     * null check before its nested fields are read.
     */
    private TotalUnitInfo total_unit_info;

    public String getAll_unit() {
        return all_unit;
    }

    public void setAll_unit(String all_unit) {
        this.all_unit = all_unit;
    }

    public String getOnetime_unit() {
        return onetime_unit;
    }

    // Sets both the one-time unit and its name to the same value
    public void setOnetime_unit(String onetime_unit_name) {
        // After this call getOnetime_unit and getOnetime_unit_name return the same reference until
        // setOnetime_unit_name assigns only the name field.
        this.onetime_unit = onetime_unit_name;
        this.onetime_unit_name = onetime_unit_name;
    }

    public String getDosage_form() {
        return dosage_form;
    }

    public void setDosage_form(String dosage_form) {
        this.dosage_form = dosage_form;
    }

    public String getUsage_format() {
        return usage_format;
    }

    public void setUsage_format(String usage_format) {
        this.usage_format = usage_format;
    }

    @Override
    public String toString() {
        // Builds the text from the fields directly rather than the getters, so nulls print as null
        // instead of empty; conventional_dose_onetime, specification, dosage_form_show, id,
        // conventional_usage, conventional_freq, stock_unit and total_unit_info are left out.
        return "AddDrugsItem{" +
                "group_id=" + group_id +
                ", drug_id='" + drug_id + '\'' +
                ", number='" + number + '\'' +
                ", usage='" + usage + '\'' +
                ", dose_daily='" + dose_daily + '\'' +
                ", dose_unit='" + dose_unit + '\'' +
                ", freq='" + freq + '\'' +
                ", days_of_medication='" + days_of_medication + '\'' +
                ", special_requirements='" + special_requirements + '\'' +
                ", total_unit_name='" + total_unit_name + '\'' +
                ", onetime_unit_name='" + onetime_unit_name + '\'' +
                ", dose_total='" + dose_total + '\'' +
                ", name='" + name + '\'' +
                ", specifications='" + specifications + '\'' +
                ", all_unit='" + all_unit + '\'' +
                ", onetime_unit='" + onetime_unit + '\'' +
                ", dosage_form='" + dosage_form + '\'' +
                ", usage_format='" + usage_format + '\'' +
                ", drugs_type=" + drugs_type +
                ", freq_num=" + freq_num +
                ", stock_price=" + stock_price +
                ", sale_status=" + sale_status +
                ", drug_manufacturer='" + drug_manufacturer + '\'' +
                ", single_unit_type=" + single_unit_type +
                ", total_unit_type=" + total_unit_type +
                '}';
    }

    public int getDrugs_type() {
        return drugs_type;
    }

    public void setDrugs_type(int drugs_type) {
        this.drugs_type = drugs_type;
    }

    public int getFreq_num() {
        return freq_num;
    }

    public void setFreq_num(int freq_num) {
        this.freq_num = freq_num;
    }

    public double getStock_price() {
        return stock_price;
    }

    public void setStock_price(double stock_price) {
        this.stock_price = stock_price;
    }

    /**
     * TotalUnitInfo is a plain nested bean with no reference back to its AddDrugsItem; its id and
     * type default to 0 and its name to null.
     */
    public static class TotalUnitInfo {
        private int total_unit_id;
        private String total_unit_name;
        private int total_unit_type;

        public int getTotal_unit_id() {
            return total_unit_id;
        }

        public void setTotal_unit_id(int total_unit_id) {
            this.total_unit_id = total_unit_id;
        }

        public String getTotal_unit_name() {
            return total_unit_name;
        }

        public void setTotal_unit_name(String total_unit_name) {
            this.total_unit_name = total_unit_name;
        }

        public int getTotal_unit_type() {
            return total_unit_type;
        }

        public void setTotal_unit_type(int total_unit_type) {
            this.total_unit_type = total_unit_type;
        }
    }
}
