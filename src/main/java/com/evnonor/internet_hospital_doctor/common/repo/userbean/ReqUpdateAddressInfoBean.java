package com.evnonor.internet_hospital_doctor.common.repo.userbean;

/**
 * Body of an address change or a new address.
 */
public class ReqUpdateAddressInfoBean extends AddressFields {
    private boolean is_default;

    public boolean isIs_default() {
        return is_default;
    }

    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
    }
}
