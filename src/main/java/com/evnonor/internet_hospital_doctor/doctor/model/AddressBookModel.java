/*
 * Fetches the address list as an RxJava Observable from the user service.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResAddressListBean;
import com.evnonor.internet_hospital_doctor.doctor.contract.AddressBookContract;

import io.reactivex.Observable;

/**
 * @description:寄件人地址Model
 */
public class AddressBookModel extends MVPModel implements AddressBookContract.Model {
    /**
     * Returns the service's stream as is, with no filtering or sorting.
     */
    public Observable<ResAddressListBean> getAddressList() {
        return getUserService().getAddressList();
    }
}
