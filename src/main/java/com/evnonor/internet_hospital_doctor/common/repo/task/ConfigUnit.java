/*
 * Answer whose payload is a list of dose-unit rows, each holding only a name string.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * Dose units the prescription screens offer.
 */
public class ConfigUnit extends BaseApiEntity<List<ConfigUnit.DataBean>> {
    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
