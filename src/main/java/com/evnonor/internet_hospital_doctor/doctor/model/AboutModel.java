/*
 * Supplies the about screen's update check as an RxJava Observable by forwarding the version
 * string to the user service.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResAppUpdate;
import com.evnonor.internet_hospital_doctor.doctor.contract.AboutContract;

import io.reactivex.Observable;

public class AboutModel extends MVPModel implements AboutContract.Model {
    @Override
    public Observable<ResAppUpdate> checkUpdate(String version) {
        // The version string is passed on as given, with no check here.
        return getUserService().checkUpdate(version);
    }
}
