/*
 * Maps the saved address list; each item is the shared address fields plus an id and the this_use
 * flag.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * The doctor's saved addresses; this_use marks the one chosen for the current order.
 */
public class ResAddressListBean extends BaseApiEntity<List<ResAddressListBean.DataBean>> {
    /**
     * Unlike ResAddressInfoBean.DataBean, list items carry an id but no is_default; id reads 0 and
     * this_use false when never set.
     */
    public static class DataBean extends AddressFields {
        private int id;
        private boolean this_use;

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
