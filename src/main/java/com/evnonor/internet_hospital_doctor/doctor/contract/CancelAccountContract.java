/*
 * Handles account cancellation. The model requests an SMS code without being given a phone number
 * and cancels with a ReqCancelAccount that yields a plain BaseApiEntity. Each action has its own
 * success callback on the view, and no failure callback is declared.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqCancelAccount;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResGetSmsCodeNoPhone;

import io.reactivex.Observable;

public interface CancelAccountContract {


    interface Model extends IBaseModel{

        Observable<ResGetSmsCodeNoPhone> getSmsCodeNoPhone();

        Observable<BaseApiEntity> cancelAccount(ReqCancelAccount request);

    }


    interface View extends IBaseView{
        void showCancelAccountSuc();
        void showGetSmsCodeSuc();
    }


    interface Presenter extends IBasePresenter{

        void getSmsCode();
        void cancelAccount(ReqCancelAccount request);
    }
}
