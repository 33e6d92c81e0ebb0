/*
 * Wraps the address editor's four user-service calls as RxJava Observables: load one address by
 * id, update it, delete it, or add a new one.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqUpdateAddressInfoBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResAddressInfoBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResAddressListBean;
import com.evnonor.internet_hospital_doctor.doctor.contract.AddressEditContract;

import io.reactivex.Observable;

public class AddressEditModel extends MVPModel implements AddressEditContract.Model {

    public Observable<ResAddressInfoBean> getAddressInfo(int addressId) {
        return getUserService().getAddressInfo(addressId);
    }

    /**
     * Update and add both answer with a BaseApiEntity wrapping an address DataBean, the same type
     * the address list holds.
     */
    public Observable<BaseApiEntity<ResAddressListBean.DataBean>> updateAddressInfo(int id, ReqUpdateAddressInfoBean infoBean) {
        return getUserService().updateAddressInfo(id, infoBean);
    }

    /**
     * Delete uses the raw BaseApiEntity, so no address data is typed in its response.
     */
    public Observable<BaseApiEntity> deleteAddress(int id) {
        return getUserService().deleteAddress(id);
    }

    public Observable<BaseApiEntity<ResAddressListBean.DataBean>> addAddress(ReqUpdateAddressInfoBean infoBean) {
        return getUserService().addAddress(infoBean);
    }
}
