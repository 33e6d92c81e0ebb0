/*
 * Declares the main screen roles. The presenter loads user configuration, the freq, usage and unit
 * configuration lists, mission details, signature status and the latest system message, and also
 * runs order actions and an update check. The model returns these reads as RxJava Observables and
 * has two plain calls: one resets login and the other stores a fetched user config. The view
 * declares only the update check result.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import androidx.fragment.app.FragmentManager;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.push.ResSystemMsgListBean;
import com.evnonor.internet_hospital_doctor.common.repo.req.ConfigFreq;
import com.evnonor.internet_hospital_doctor.common.repo.task.ApkUpdateInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ConfigUnit;
import com.evnonor.internet_hospital_doctor.common.repo.task.ConfigUsage;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMissionDetail;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCASignStatusBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserConfig;

import io.reactivex.Observable;

/**
 * 首页-main contract
 */
public interface MainContract {
    interface Model extends IBaseModel {

        Observable<ResUserConfig> getUserConfig();

        Observable<ConfigFreq> getFreq();

        Observable<ConfigUsage> getUsage();

        Observable<ConfigUnit> getUnit();

        Observable<ResMissionDetail> getMissionDetail(String id);

        Observable<ResCASignStatusBean> getSignStatus();

        /**
         * page and pageSize come from the caller, while the presenter's fetchLastSystemMsg takes
         * no arguments and so picks them itself.
         */
        Observable<ResSystemMsgListBean> getSystemMsgList(int page, int pageSize);

        void loginReset();

        /**
         * Takes the ResUserConfig that getUserConfig emits, so a fetched configuration can be
         * stored without conversion.
         */
        void saveUserConfig(ResUserConfig userConfig);
    }

    interface View extends IBaseView {

        void checkUpdateResult(ApkUpdateInfo dataBean);
    }


    interface Presenter extends IBasePresenter {

        void getUserConfig();

        void getFreq();

        void getUsage();

        void getUnit();

        /**
         * The model's getMissionDetail accepts a single String id, so each int in this array needs
         * its own converted request.
         */
        void getMissionDetail(int[] ids);

        void getSignStatus();

        void fetchLastSystemMsg();

        void loginReset();

        /**
         * Takes a FragmentManager, so it must be called from an activity or fragment that can
         * supply one.
         */
        void changeMedicalStatus(FragmentManager fm,int attandingId, String patId);

        void finishOrder(String orderId, boolean isShow);

        void refundOrder(String orderId);

        void checkZhenduanDetail(String orderId);

        void sendFreeClinic();

        void goArticleDetail(String skinHealthId);

        void checkUpdate();
    }
}
