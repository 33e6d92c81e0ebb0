/*
 * Declares the points screen roles. The presenter loads the first page of points, loads further
 * pages and loads income for a date string. The view shows each page with its index and the total
 * page count, or a load-more failure, a network error code and message, or income data.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.IncomeBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResIntegral;

/**
 * @ClassName IntegralContract
 */
public interface IntegralContract {
    interface Model extends IRepoModel {

    }

    interface View extends IBaseView {
        void showIntegral(ResIntegral.DataBean dataBean, int pageIndex, int totalPage);

        void setIntegralLoadMoreFail();

        void showIntegralNetErrorView(int errcode, String errmsg);

        void showIncomeInfo(IncomeBean.DataBean dataBean);
    }

    interface Presenter extends IBasePresenter {
        void getIntegral();

        void filterLoadMore();

        void getIncomeInfo(String date);
    }
}
