/*
 * Manages bank cards: listing them, deleting by int id, looking up card details from a card
 * number, and adding a card from a parameter map. Each presenter action returns void and reports
 * through its own view callback. The lookup has a dedicated failure callback, and onLoadError is a
 * separate general one.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResBankCard;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResBankCardInfo;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;

public interface AddBankCardContract {

    /**
     * Declares nothing beyond IRepoModel, so any requests come from that base interface.
     */
    interface Model extends IRepoModel {

    }

    interface View extends IBaseView {
        void onGetListSuccess(List<ResBankCard.DataBean> dataList);

        void onDeleteSuccess();

        void onGetBankCardInfoSuccess(ResBankCardInfo.DataBean cardInfo);

        void onGetBankCardInfoFail();

        void onAddSuccess();

        void onLoadError();
    }

    interface Presenter extends IBasePresenter {

        void getBankCardList();

        void deleteBankCard(int id);

        void getBankCardInfo(String cardNo);

        void addBankCard(@Body HashMap<String, Object> params);

    }
}
