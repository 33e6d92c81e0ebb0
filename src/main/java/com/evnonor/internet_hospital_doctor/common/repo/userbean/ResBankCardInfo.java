/*
 * Maps what a card number lookup returns: the bank name and the province and city it belongs to,
 * each as text.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * Bank and region a card number belongs to.
 */
public class ResBankCardInfo extends BaseApiEntity<ResBankCardInfo.DataBean> {
    /**
     * Carries no card number, so this answer cannot be matched to its request by its content
     * alone.
     */
    public static class DataBean {
        private String province;
        private String city;
        private String bank_name;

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

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }
    }
}
