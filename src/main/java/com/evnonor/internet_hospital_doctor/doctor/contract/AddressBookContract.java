/*
 * Covers an address list screen. Its only presenter action, refresh, ends in either setData with
 * the list entries or setLoadFail.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResAddressListBean;

import java.util.List;

public interface AddressBookContract {


    /**
     * Adds nothing to IBaseModel.
     */
    interface Model extends IBaseModel {

    }

    interface View extends IBaseView {

        /**
         * 成功时传入数据以更新页面
         * @param listBeans
         */
        void setData(List<ResAddressListBean.DataBean> listBeans);

        /**
         * 刷新失败的回调
         */
        void setLoadFail();
    }

    interface Presenter extends IBasePresenter {

        void refresh();

    }

}
