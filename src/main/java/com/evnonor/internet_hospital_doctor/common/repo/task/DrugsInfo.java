/*
 * Defines the record for one drug as a prescription screen handles it: catalogue data (names,
 * specification, price, stock and conversion ratios), the unit lists it may be measured in, and
 * the dosing choices made for it (usage, frequency, single dose, days, one-time unit type).
 * DrugsInfo wraps a list of these records as the data payload of BaseApiEntity. DataBean carries
 * all values as plain fields behind getters and setters, with three getters turning null into an
 * empty string. Every nested type implements Serializable, so a whole DataBean can go through Java
 * serialization together with its unit lists, OnetimeUnitType and Freq.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import android.os.Parcel;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Response whose payload is a List of DataBean, one entry per drug; the list itself comes from
 * BaseApiEntity's data slot, so it may be absent when the response carries no data.
 */
public class DrugsInfo  extends BaseApiEntity<List<DrugsInfo.DataBean>>{

    /**
     * Holds no logic beyond accessors and toString, so each value is only what was last set or
     * deserialized into it. Java serialization of an instance also writes the nested Freq,
     * OnetimeUnitType and unit-bean objects, which is why each of them implements Serializable.
     */
    public static class DataBean implements Serializable {
        /**
         * Primitive field: it reads 0 until it is set, never null, so a missing id cannot be told
         * apart from an id of 0.
         */
        private int id;
        /**
         * Public and preset to "1", so a fresh DataBean already belongs to group "1" until
         * something assigns it. Code may write it directly, without a setter.
         */
        public String group_id = "1";
        private String name;
        private String commodity_name;
        /**
         * Like id, an int that stays 0 when nothing assigns it.
         */
        private int type;
        private String specification;
        private String dosage_form_show;//单位
        private String stock_price;//金钱
        private String stock_unit;//剂量
        private String usage_show;//用法
        private String stock_conversion_ratio;//M转 1 剂型级别转换
        private String clinic_conversion_ratio;//M转 1 剂型级别转换
        private String dose_conversion_ratio;//M转 1 默认级别转换率
        private String drug_manufacturer;//生产厂
        private String dose_total;
        private List<SingelUnitBean> singel_unit;
        private List<TotalUnitBean> total_unit;
        /**
         * Starts false and changes only through setAdd_status.
         */
        private boolean add_status = false;//中药添加的状态
        private String days_of_medication ; //输液专用服药天数 整数文本
        private String usage ;//服用方式 数据id
        private String onetime_unit ;//单次服用和服用剂量单位 文本
        private String dose_onetime ;//单次服用量 整数文本
        /**
         * Object references left null until set. toString then prints the word null for them, and
         * callers must check for null before reading their fields.
         */
        private OnetimeUnitType onetime_unit_type;//单次服用药量剂量type
        private Freq freq;
        private String conventional_usage;
        private String conventional_freq;
        private String conventional_dose_onetime;


        /**
         * Builds a single-line dump of every field. The nested lists print through their elements'
         * toString: TotalUnitBean, SingelUnitBean and Freq override it, but OnetimeUnitType does
         * not, so it prints the default class-name-and-hash form.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "id=" + id +
                    ", group_id='" + group_id + '\'' +
                    ", name='" + name + '\'' +
                    ", commodity_name='" + commodity_name + '\'' +
                    ", type=" + type +
                    ", specification='" + specification + '\'' +
                    ", dosage_form_show='" + dosage_form_show + '\'' +
                    ", stock_price='" + stock_price + '\'' +
                    ", stock_unit='" + stock_unit + '\'' +
                    ", usage_show='" + usage_show + '\'' +
                    ", stock_conversion_ratio='" + stock_conversion_ratio + '\'' +
                    ", clinic_conversion_ratio='" + clinic_conversion_ratio + '\'' +
                    ", dose_conversion_ratio='" + dose_conversion_ratio + '\'' +
                    ", drug_manufacturer='" + drug_manufacturer + '\'' +
                    ", dose_total='" + dose_total + '\'' +
                    ", singel_unit=" + singel_unit +
                    ", total_unit=" + total_unit +
                    ", add_status=" + add_status +
                    ", days_of_medication='" + days_of_medication + '\'' +
                    ", usage='" + usage + '\'' +
                    ", onetime_unit='" + onetime_unit + '\'' +
                    ", dose_onetime='" + dose_onetime + '\'' +
                    ", onetime_unit_type=" + onetime_unit_type +
                    ", freq=" + freq +
                    ", conventional_usage='" + conventional_usage + '\'' +
                    ", conventional_freq='" + conventional_freq + '\'' +
                    ", conventional_dose_onetime='" + conventional_dose_onetime + '\'' +
                    '}';
        }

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

        public String getConventional_dose_onetime() {
            return conventional_dose_onetime;
        }

        public void setConventional_dose_onetime(String conventional_dose_onetime) {
            this.conventional_dose_onetime = conventional_dose_onetime;
        }

        public String getDays_of_medication() {
            return days_of_medication;
        }

        public void setDays_of_medication(String days_of_medication) {
            this.days_of_medication = days_of_medication;
        }

        public String getDose_total() {
            return dose_total;
        }

        public void setDose_total(String dose_total) {
            this.dose_total = dose_total;
        }

        public boolean isAdd_status() {
            return add_status;
        }

        public void setAdd_status(boolean add_status) {
            this.add_status = add_status;
        }

        public String getDrug_manufacturer() {
            return drug_manufacturer;
        }

        public void setDrug_manufacturer(String drug_manufacturer) {
            this.drug_manufacturer = drug_manufacturer;
        }

        public String getStock_price() {
            return stock_price;
        }

        public void setStock_price(String stock_price) {
            this.stock_price = stock_price;
        }

        public OnetimeUnitType getOnetime_unit_type() {
            return onetime_unit_type;
        }

        public void setOnetime_unit_type(OnetimeUnitType onetime_unit_type) {
            this.onetime_unit_type = onetime_unit_type;
        }

        /**
         * Returns "" instead of null, so callers can concatenate or call equals on the result
         * without a null check. getOnetime_unit and getDose_onetime follow the same rule; the
         * other String getters return null when unset.
         */
        public String getUsage() {
            if (usage == null)
                return "";
            return usage;
        }

        public void setUsage(String usage) {
            this.usage = usage;
        }

        /**
         * Null becomes "", so a drug with no unit chosen yields an empty label rather than the
         * text null.
         */
        public String getOnetime_unit() {
            if (onetime_unit == null)
                return "";
            return onetime_unit;
        }

        public void setOnetime_unit(String onetime_unit) {
            this.onetime_unit = onetime_unit;
        }

        /**
         * Null becomes "". An empty result means no single dose has been set, as opposed to a
         * value such as "0".
         */
        public String getDose_onetime() {
            if (dose_onetime == null)
                return "";
            return dose_onetime;
        }

        public void setDose_onetime(String dose_onetime) {
            this.dose_onetime = dose_onetime;
        }

        public Freq getFreq() {
            return freq;
        }

        public void setFreq(Freq freq) {
            this.freq = freq;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCommodity_name() {
            return commodity_name;
        }

        public void setCommodity_name(String commodity_name) {
            this.commodity_name = commodity_name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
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
         * Alias of getStock_price: both read the same stock_price field, so a value stored through
         * setStock_price is returned here and the other way round.
         */
        public String getPrice() {
            return stock_price;
        }

        /**
         * Writes stock_price, the same field setStock_price writes. Whichever setter runs last
         * wins.
         */
        public void setPrice(String stock_price) {
            this.stock_price = stock_price;
        }

        public String getStock_unit() {
            return stock_unit;
        }

        public void setStock_unit(String stock_unit) {
            this.stock_unit = stock_unit;
        }

        public String getUsage_show() {
            return usage_show;
        }

        public void setUsage_show(String usage_show) {
            this.usage_show = usage_show;
        }

        public String getStock_conversion_ratio() {
            return stock_conversion_ratio;
        }

        public void setStock_conversion_ratio(String stock_conversion_ratio) {
            this.stock_conversion_ratio = stock_conversion_ratio;
        }

        public String getClinic_conversion_ratio() {
            return clinic_conversion_ratio;
        }

        public void setClinic_conversion_ratio(String clinic_conversion_ratio) {
            this.clinic_conversion_ratio = clinic_conversion_ratio;
        }

        public String getDose_conversion_ratio() {
            return dose_conversion_ratio;
        }

        public void setDose_conversion_ratio(String dose_conversion_ratio) {
            this.dose_conversion_ratio = dose_conversion_ratio;
        }


        /**
         * Returns the stored list itself, or null when none was set, so changes made through the
         * returned list show up in this DataBean.
         */
        public List<SingelUnitBean> getSingel_unit() {
            return singel_unit;
        }

        public void setSingel_unit(List<SingelUnitBean> singel_unit) {
            this.singel_unit = singel_unit;
        }

        /**
         * Same rule as getSingel_unit: the stored list is returned as is, and it may be null.
         */
        public List<TotalUnitBean> getTotal_unit() {
            return total_unit;
        }

        public void setTotal_unit(List<TotalUnitBean> total_unit) {
            this.total_unit = total_unit;
        }

        /**
         * One dosing-unit choice made of a unit text and two ints. Its fields have the same shape
         * as TotalUnitBean and SingelUnitBean, but the three are separate classes, so an object of
         * one cannot be assigned where another is expected.
         */
        public static class OnetimeUnitType implements Serializable {
            private String unit;//服用剂量单位
            private int type;//服用剂量type
            private int uid;//服用剂量id

            public OnetimeUnitType() {
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            /**
             * Reads unit, then type, then uid from the Parcel. The writer must have written a
             * String followed by two ints in that same order, or the values land in the wrong
             * fields.
             */
            protected OnetimeUnitType(Parcel in) {
                unit = in.readString();
                type = in.readInt();
                uid = in.readInt();
            }

        }

        /**
         * Dosing frequency record with an id, a daily_times count and a title. Its ints read 0 and
         * its title reads null until set.
         */
        public static class Freq implements Serializable {
            /**
             * id
             */
            private int id;
            /**
             * 服用频率
             */
            private int daily_times;
            /**
             * 标题
             */
            private String title;

            public Freq() {
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getDaily_times() {
                return daily_times;
            }

            public void setDaily_times(int daily_times) {
                this.daily_times = daily_times;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Read order is id, daily_times, then title: two ints before the String. This is not
             * the order the unit classes use, so their Parcel layouts are not interchangeable.
             */
            protected Freq(Parcel in) {
                id = in.readInt();
                daily_times = in.readInt();
                title = in.readString();
            }

            /**
             * Prints all three fields. DataBean.toString uses it when it prints freq.
             */
            @Override
            public String toString() {
                return "Freq{" +
                        "id=" + id +
                        ", daily_times=" + daily_times +
                        ", title='" + title + '\'' +
                        '}';
            }
        }

        /**
         * Entry type of total_unit. It overrides toString, so the total_unit part of
         * DataBean.toString lists readable unit/type/uid triples.
         */
        public static class TotalUnitBean implements  Serializable{

            @Override
            public String toString() {
                return "TotalUnitBean{" +
                        "unit='" + unit + '\'' +
                        ", type=" + type +
                        ", uid=" + uid +
                        '}';
            }

            private String unit;
            private int type;
            private int uid;

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public TotalUnitBean() {
            }

            /**
             * Reads unit, then type, then uid, the same order as OnetimeUnitType.
             */
            protected TotalUnitBean(Parcel in) {
                unit = in.readString();
                type = in.readInt();
                uid = in.readInt();
            }

        }

        /**
         * Entry type of singel_unit. It has the same three fields and the same toString format as
         * TotalUnitBean, but it is its own class.
         */
        public static class SingelUnitBean  implements  Serializable{
            @Override
            public String toString() {
                return "SingelUnitBean{" +
                        "unit='" + unit + '\'' +
                        ", type=" + type +
                        ", uid=" + uid +
                        '}';
            }

            private String unit;
            private int type;
            private int uid;

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public SingelUnitBean() {
            }

            /**
             * Reads the Parcel in the order String unit, int type, int uid, so the writer must
             * produce exactly that sequence.
             */
            protected SingelUnitBean(Parcel in) {
                unit = in.readString();
                type = in.readInt();
                uid = in.readInt();
            }

        }
    }
}
