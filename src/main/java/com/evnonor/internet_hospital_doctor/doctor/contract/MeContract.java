/*
 * Declares the personal page roles. The model returns the user-center record, a logout result and
 * the doctor statistics for a user id as RxJava Observables. The view shows user info or
 * statistics, an error code and message, logout success, or a logout failure message.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorStatistics;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLogout;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;

import io.reactivex.Observable;

/**
 * 我的:me contract
 */
public interface MeContract {
    interface Model extends IRepoModel {
        Observable<ResUserCenter> getUserCenterInfo();

        Observable<ResLogout> userLogout();

        Observable<ResDoctorStatistics> getDoctorStatistics(String userId);
    }

    interface View extends IBaseView {
        void showUserInfo(ResUserCenter.DataBean dataBean);

        void showErrorView(int errCode, String msg);

        void logoutSuccess();

        void logoutFailure(String errMsg);

        void showDoctorStatistics(ResDoctorStatistics.DataBean dataBean);
    }


    interface Presenter extends IBasePresenter {
        void getUserInfo(String userId);

        void logout();

        /**
         * Neither the Model nor the View here declares a method matching getOssConfig.
         */
        void getOssConfig();
    }
}
