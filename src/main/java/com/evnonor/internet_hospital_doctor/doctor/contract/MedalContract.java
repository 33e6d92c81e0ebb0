/*
 * Declares a medal list with no Model: the presenter loads medals and sets an int viewed flag for
 * one user medal id, and the view shows the list.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMedal;

import java.util.List;

/**
 * @ClassName MedalContract
 */
public interface MedalContract {

    interface View extends IBaseView {
        void showMedals(List<ResMedal.DataBean> data);
    }

    interface Presenter extends IBasePresenter {
        void getMedals();

        void setMedal(int userMedalId, int viewed);
    }
}
