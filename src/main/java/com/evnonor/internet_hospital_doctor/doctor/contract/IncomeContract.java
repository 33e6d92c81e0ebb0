/*
 * Declares the income screen roles: the presenter loads income for a date string through a general
 * call or a pharmacist call, the view shows one IncomeBean.DataBean, and the model adds nothing
 * beyond IRepoModel.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.IncomeBean;

/**
 * @ClassName IncomeContract
 */
public interface IncomeContract {
    interface Model extends IRepoModel {

    }

    interface View extends IBaseView {
        void showIncomeInfo(IncomeBean.DataBean dataBean);
    }

    interface Presenter extends IBasePresenter {
        void getIncomeInfo(String date);
        void getPharmacistIncomeInfo(String date);
    }
}
