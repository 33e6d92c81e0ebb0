/*
 * Declares the three roles of the forgot-signing-password screen. The presenter takes a phone
 * number and an SMS code and asks the model either to send a code or to run a role check. The SMS
 * result or error comes back through the view.
 */
package com.evnonor.internet_hospital_doctor.authvalid.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.ResGetVerifyBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResRoleValidBean;

import io.reactivex.Observable;

public interface ForgetSignPasswordContract {
    interface Presenter extends IBasePresenter {
        void checkIInfo(String phone, String smsVerifyCode);
        void getSmsCode(String phoneLoggingIn);
    }

    interface Model extends IBaseModel {
        Observable<ResRoleValidBean> roleValid(String phone, String smsVerifyCode);
        Observable<ResGetVerifyBean> getSmsVerify(String phoneLoggingIn);
    }

    interface View extends IBaseView {
        /**
         * Receives the code string taken from the getVerify response data.
         */
        void getSmsVerifyCodeSucceed(String smsCode);
        void getSmsCodeError(int errorCode, String errorMessage);
    }
}
