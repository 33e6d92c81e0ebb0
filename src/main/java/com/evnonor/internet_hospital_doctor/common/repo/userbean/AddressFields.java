/*
 * Holds the six address fields shared by every address type in the document: the edit body
 * ReqUpdateAddressInfoBean, the list item ResAddressListBean.DataBean, and
 * ResAddressInfoBean.DataBean through the edit body. Implementing Serializable lets any of them
 * travel in an Intent or Bundle extra.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import java.io.Serializable;

/**
 * Who receives at an address and where: what an address body and every address answer carry.
 */
public class AddressFields implements Serializable {
    private String consignee;
    /**
     * Kept as text, so leading zeros or a plus sign survive unchanged.
     */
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
}
