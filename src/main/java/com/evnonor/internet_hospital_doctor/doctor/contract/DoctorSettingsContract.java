/*
 * Covers doctor settings. The model reads and commits an order-taking status, reads the
 * digital-signature status, and logs the user out. The view gets the status as a boolean, plus
 * success or failure-with-message for logout. The presenter's getSignStatus has no matching view
 * callback.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;
import com.evnonor.internet_hospital_doctor.common.repo.task.PatientRegisterReceiveBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqChangeReport;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCASignStatusBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLogout;

import io.reactivex.Observable;

public interface DoctorSettingsContract {
    interface Model extends IBaseModel {
        /**
         * Emits a PatientRegisterReceiveBean, which the presenter reduces to the single boolean
         * that View.setStatus accepts.
         */
        Observable<PatientRegisterReceiveBean> getStatus();

        /**
         * 设置接单状态
         *
         * @return
         */
        Observable<BaseApiEntity> commitStatus(ReqChangeReport req);

        /**
         * 获取医生数字签名状态
         *
         * @return
         */
        Observable<ResCASignStatusBean> getSignStatus();

        /**
         * 用户退出
         *
         * @return
         */

        Observable<ResLogout> userLogout();
    }

    interface View extends IBaseView {
        void setStatus(boolean truth);

        void logoutSuccess();

        void logoutFailure(String msg);
    }

    interface Presenter extends IBasePresenter {
        void getReport();

        void commit(ReqChangeReport req);

        void logout();

        void getSignStatus();
    }
}
