/*
 * Defines the contract for the pharmacist's own profile page and logout. The Model has three
 * calls: user-center info, statistics keyed by an invitation code, and logout. No Model call
 * returns the PharmacistMineInfo that the View receives, so the presenter side builds it from what
 * the Model returns.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.PharmacistMineInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLogout;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResPharmacistInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;

import io.reactivex.Observable;

public interface PharmacistMineContract {


    interface View extends IBaseView {

        void showUserInfo(PharmacistMineInfo info);

        void getUserInfoFailure(Throwable info);

        void logoutSuccess();

        /**
         * Logout failure passes only a message string, whereas user-info failure passes the whole
         * Throwable.
         */
        void logoutFailure(String info);
    }

    interface Model extends IBaseModel {

        Observable<ResUserCenter> getUserCenterInfo();

        Observable<ResLogout> userLogout();

        Observable<ResPharmacistInfo> getPharmacistStatistics(String invitationCode);


    }

    interface Presenter extends IBasePresenter {

        /**
         * invitationCode is the argument getPharmacistStatistics needs; the Model's
         * getUserCenterInfo takes none.
         */
        void getUserCenterInfo(String invitationCode);

        void logout();

    }

}
