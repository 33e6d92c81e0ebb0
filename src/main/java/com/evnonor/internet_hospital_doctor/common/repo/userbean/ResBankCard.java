/*
 * Maps the list of bank cards, each with an id, the bank name and the account text.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * The doctor's bank cards.
 */
public class ResBankCard extends BaseApiEntity<List<ResBankCard.DataBean>> {
    public static class DataBean {
        /**
         * A primitive int, so a card read without an id reports 0 rather than null.
         */
        private int id;
        private String bank_name;
        /**
         * Kept as text, so leading zeros and long digit strings survive unchanged.
         */
        private String account;

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
