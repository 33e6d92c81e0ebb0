/*
 * Declares the three MVP roles for the CA sign password: the presenter checks an old password,
 * sets one with a salt or resets one from old to new; the model encrypts a password and declares
 * the matching server requests as Observables; and the view switches between entering the old, new
 * and repeated new password and reports a wrong old one.
 */
package com.evnonor.internet_hospital_doctor.authvalid.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCheckSignPassBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResSetSignPasswordBean;

import io.reactivex.Observable;

public interface ModifySignPassContract {
    interface Presenter extends IBasePresenter {
        void checkOldPwd(String oldPwd);

        void setPwd(String pwd, String salt);

        void resetPwd(String oldPwd, String newPwd);
    }

    interface Model extends IBaseModel {
        String encPwd(String pwd);

        Observable<ResCheckSignPassBean> checkSignPass(String pwd);

        Observable<ResSetSignPasswordBean> setSignPass(String pwd, String salt);

        Observable<ResSetSignPasswordBean> resetSignPass(String oldPass, String newPass);
    }

    interface View extends IBaseView {
        void showEnterOldPwdView();

        void showEnterNewPwdView();

        void showRepeatEnterNewPwdView();

        void showOldPwdError();
    }
}
