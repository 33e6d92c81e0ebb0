/*
 * Covers the rotation ad: the presenter loads an ad, hands back the current entry synchronously,
 * and reports statistics for an int id.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRawBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRotation;

import io.reactivex.Observable;

public interface AdContract {

    interface Presenter extends IBasePresenter {

        ResRotation.DataBean getAdEntity();

        void statisticsRotation(int id);

        void getAd();
    }

    /**
     * Declares no callbacks, so ad data reaches the screen by pulling through
     * Presenter.getAdEntity, not by being pushed.
     */
    interface View extends IBaseView {

    }

    /**
     * Only the statistics call's raw response is seen here, and it never reaches the view.
     */
    interface Model extends IRepoModel {
        Observable<ResRawBean> statisticsRotation(int id);
    }
}
