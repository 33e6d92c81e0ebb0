/*
 * Defines the version-check flow. The model turns a version code into an observable ResAppUpdate,
 * and the view receives the result as an ApkUpdateInfo.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ApkUpdateInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResAppUpdate;

import io.reactivex.Observable;

public interface AboutContract {
    interface Model extends IBaseModel {

        Observable<ResAppUpdate> checkUpdate(String versionCode);
    }

    interface View extends IBaseView {
        void checkUpdateResult(ApkUpdateInfo apkUpdateInfo);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Takes no version code, so the presenter supplies the value for Model.checkUpdate itself.
         * It also converts the model's ResAppUpdate into the view's ApkUpdateInfo.
         */
        void checkUpdate();
    }
}
