/*
 * Defines the contract for the pharmacist's task home screen: user-center info, today's statistics
 * by userId, app update checks and online-status changes, each exposed by the Model as an
 * Observable. The View supplies its own version code and receives a PharmacistTaskHead summary, an
 * update dialog config, a numeric status and activity pop-up entries.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.PharmacistTaskHead;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResActivityPop;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResTodayStatistics;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqDoctorStatus;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResAppUpdate;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorStatus;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;

import io.reactivex.Observable;

import java.util.List;

public interface PharmacistTaskContract {

    interface View extends IBaseView {

        void showUserInfo(PharmacistTaskHead ghbUser);

        void showError(Throwable exception);

        /**
         * The only View method that returns a value. It gives an int, while both checkUpdate
         * methods take the version as a String, so it has to be converted before being sent.
         */
        int getVersionCode();

        void showUpdateDialog(ResAppUpdate.DataBean config);

        void showDoctorStatus(int status);

        void showActivityPop(List<ResActivityPop.DataBean> list);
    }

    interface Model extends IBaseModel {

        Observable<ResUserCenter> getUserCenterInfo();

        Observable<ResTodayStatistics> getTodayStatistics(String userId);

        Observable<ResAppUpdate> checkUpdate(String version);

        Observable<ResDoctorStatus> updateStatus(ReqDoctorStatus req);

    }

    interface Presenter extends IBasePresenter {

        void getUserCenterInfo();

        /**
         * 检查应用更新
         */
        void checkUpdate(String version);

        /**
         * 在线状态更新
         */
        void updateStatus(ReqDoctorStatus req);


        /**
         * Unlike the other Presenter methods, getOssConfig and getPop have no counterpart in this
         * contract's Model interface.
         */
        void getOssConfig();

        void getPop();
    }
}
