/*
 * Covers viewing, saving and deleting one address. The presenter loads details by int id into
 * setData. Save takes both the update request and the address id, and the saved result comes back
 * to onSaveSucceed as a list-type DataBean.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqUpdateAddressInfoBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResAddressInfoBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResAddressListBean;

public interface AddressEditContract {
    interface Model extends IBaseModel {

    }

    interface View extends IBaseView {

        /**
         * 成功保存
         */
        void onSaveSucceed(ResAddressListBean.DataBean dataBean);

        void setData(ResAddressInfoBean.DataBean addressInfoBean);
    }

    interface Presenter extends IBasePresenter {

        void save(ReqUpdateAddressInfoBean req, int addressId);

        /**
         * Takes no id, so the target address must already be known to the presenter.
         */
        void deleteAddress();

        void loadAddressDetailById(int id);
    }

}
