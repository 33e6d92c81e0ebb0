/*
 * Loads user-centre data. The model emits a whole ResUserCenter, while the view's getData receives
 * only its DataBean, so the presenter unwraps the response first.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;

import io.reactivex.Observable;

public interface AccountSecurityContract {

    interface Model extends IBaseModel{
        Observable<ResUserCenter> getTodayUserInfo();
    }

    interface View extends IBaseView {
        void getData(ResUserCenter.DataBean result);
    }

    interface Presenter extends IBasePresenter {
        void getStatis();
    }
}
