/*
 * Provides the two account-cancellation calls as RxJava Observables: requesting an SMS code
 * without passing a phone number, and cancelling with a ReqCancelAccount.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqCancelAccount;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResGetSmsCodeNoPhone;
import com.evnonor.internet_hospital_doctor.doctor.contract.CancelAccountContract;

import io.reactivex.Observable;

/**
 * @description: 注销账号Model
 */
public class CancelAccountModel extends MVPModel implements CancelAccountContract.Model {

    @Override
    public Observable<ResGetSmsCodeNoPhone> getSmsCodeNoPhone() {
        // Takes no arguments, so the service decides which phone gets the code.
        return getUserService().getSmsCodeNoPhone();
    }

    @Override
    public Observable<BaseApiEntity> cancelAccount(ReqCancelAccount reqCancelAccount) {
        // The result is an untyped BaseApiEntity.
        return getUserService().cancelAccount(reqCancelAccount);
    }
}
