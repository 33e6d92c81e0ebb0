/*
 * Model for the pharmacist's own profile screen. All three calls go to the user service, not the
 * home service, and fetch user-center info, log out, or fetch statistics for a given id.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLogout;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResPharmacistInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.PharmacistMineContract;

import io.reactivex.Observable;

public class PharmacistMineModel extends MVPModel implements PharmacistMineContract.Model {

    @Override
    public Observable<ResUserCenter> getUserCenterInfo() {
        return getUserService().getUserCenterInfo();
    }

    @Override
    public Observable<ResLogout> userLogout() {
        return getUserService().userLogout();
    }

    /**
     * The id is forwarded as given; no parsing or validation happens here.
     */
    @Override
    public Observable<ResPharmacistInfo> getPharmacistStatistics(String id) {
        return getUserService().getPharmacistStatistics(id);
    }
}
