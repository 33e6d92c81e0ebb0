/*
 * Handles duty clocking. The presenter fetches the current attendance status and posts a clock
 * action as an int. The view shows the status, toggles its on-duty state and can raise a tip
 * dialog.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRawBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqAttendanceBean;

import io.reactivex.Observable;

public interface AttendanceTimeContract {
    interface Model extends IBaseModel {

        /**
         * 上班打卡
         */
        Observable<ResRawBean> postAttendance(int type);

        /**
         * 获取打卡信息
         */
        Observable<ReqAttendanceBean> getAttendanceStatus();
    }

    /**
     * The model answers a post with ResRawBean and a status request with ReqAttendanceBean; only
     * the status DataBean reaches the view.
     */
    interface View extends IBaseView {
        /**
         * 设置打卡状态
         */
        void getAttendanceStatus(ReqAttendanceBean.DataBean result);

        /**
         * 切换状态
         */
        void changeStatus(boolean onduty);

        /**
         * 显示tip 弹窗
         */
        void showTipDialog();

    }

    interface Presenter extends IBasePresenter {

        /**
         * 获取打卡信息
         */
        void getAttendanceStatus();

        /**
         * 点击上班按钮
         *
         * @param timestamp
         */
        void postAttendance(int timestamp);
    }
}
