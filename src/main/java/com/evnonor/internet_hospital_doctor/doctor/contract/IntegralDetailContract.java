/*
 * Declares a points detail list with no Model: the presenter loads unsettled entries, settled
 * income or one page for a month string, and the view gets IntegralDetailAdapter rows or an error
 * code and message.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.doctor.adapter.IntegralDetailAdapter;

import java.util.List;

/**
 * @ClassName IntegralDetailContract
 */
public interface IntegralDetailContract {

    interface View extends IBaseView {
        void showData(List<IntegralDetailAdapter.IntegralAdapterBean> data);

        void showNetErrorView(int errcode, String errmsg);
    }

    interface Presenter extends IBasePresenter {
        void getNotSettlement();

        void getSettledIncome();

        void getIntegralDetail(int page, String mouth);
    }
}
