package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The doctor's saved addresses; this_use marks the one chosen for the current order.
 */
public class ResAddressListBean extends BaseApiEntity<List<ResAddressListBean.DataBean>> {
    public static class DataBean implements Serializable {
        private int id;
        private boolean this_use;
        private String consignee;
        private String phone_num;
        private String province;
        private String city;
        private String district;
        private String address;

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getPhone_num() {
            return phone_num;
        }

        public void setPhone_num(String phone_num) {
            this.phone_num = phone_num;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isThis_use() {
            return this_use;
        }

        public void setThis_use(boolean this_use) {
            this.this_use = this_use;
        }
    }
}
