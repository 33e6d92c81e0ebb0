/*
 * Feeds the account-security screen the user-center data as an RxJava Observable.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.doctor.contract.AccountSecurityContract;

import io.reactivex.Observable;

public class AccountSecurityModel extends MVPModel implements AccountSecurityContract.Model {
    @Override
    public Observable<ResUserCenter> getTodayUserInfo() {
        // Despite the getTodayUserInfo name, this fetches the user-center info, the same call that
        // AuthenticationInformationModel.getUserInfo makes.
        return getUserService().getUserCenterInfo();
    }
}
