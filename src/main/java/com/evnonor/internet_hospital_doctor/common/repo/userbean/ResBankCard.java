package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * The doctor's bank cards.
 */
public class ResBankCard extends BaseApiEntity<List<ResBankCard.DataBean>> {
    public static class DataBean {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
