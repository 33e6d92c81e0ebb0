/*
 * Declares the launch screen's roles: the Presenter logs in and fetches an ad, and the View hears
 * about a failed auto-login or receives the user's data.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;

/**
 * @description:启动页契约类
 */
public interface WelcomeContract {

    interface View extends IBaseView {

        void autoLoginError();

        void handleUserInfo(ResUserCenter.DataBean data);
    }

    interface Presenter extends IBasePresenter {

        void login();

        void getAd();
    }

    /**
     * Extends IRepoModel rather than IBaseModel, and its methods store the token, password and
     * login data instead of returning Observables.
     */
    interface Model extends IRepoModel {

        void saveToken(String token);

        void savePwd(String pwd);

        void saveUserInfo(ResLoginBean.DataBean doctorBean);
    }

}
