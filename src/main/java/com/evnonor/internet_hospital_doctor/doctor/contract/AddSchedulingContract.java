/*
 * Handles editing a weekly schedule: fetching one week's settings for a doctor and date,
 * submitting an edited week with its start date, and copying arrangements from a start date. All
 * three model calls emit ResWeekDetail. The view splits outcomes into display, week-navigation
 * callbacks and one error callback per request, and each error callback carries a numeric code and
 * a message.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqWeekInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResWeekDetail;

import io.reactivex.Observable;

public interface AddSchedulingContract {

    interface Model extends IBaseModel {
        /**
         * 获取当前这一周设置详情
         * @param date
         * @return
         */
        Observable<ResWeekDetail> getWeekDetail(String doctorId,String date);

        /**
         * 提交编辑结果通知服务器
         * @return
         */
        Observable<ResWeekDetail> submitArrangement(ReqWeekInfo info,String startAt);

        /**
         * Copying needs only a start date; no doctor id and no week body are passed.
         */
        Observable<ResWeekDetail> copyArrangements(String startAt);
    }

    interface View extends IBaseView {

        /**
         * 显示本周排班详情
         * @param data
         */
        void showWeekDetail(ResWeekDetail.DataBean data, boolean isCurrentWeek);

        /**
         * 点击上一周
         */
        void entryPreviousWeek();

        /**
         * 点击下一周
         */
        void entryNextWeek(ResWeekDetail resWeekDetail);

        /**
         * 修改本周排班
         */
        void entryCurrentWeek();

        /**
         * 获取排班错误提示信息
         * @param msg
         * @param code
         */
        void getWeekDetailError(int code,String msg);
        /**
         * 提交排班错误提示信息
         * @param msg
         * @param code
         */
        void submitArrangementError(int code,String msg);

        void copyWeekDetailError(int code,String msg);

        void requestCopySucceed(ResWeekDetail.DataBean data);
    }

    /**
     * The presenter's submitArrangement takes a doctor id that the model's version does not. The
     * presenter keeps that value alongside the week info and start date when it makes the model
     * call.
     */
    interface Presenter extends IBasePresenter {
        /**
         * 获取当前这一周设置详情
         * @param doctorId
         * @param date
         */
        void getWeekDetail(String doctorId,String date);

        /**
         * 提交编辑结果通知服务器
         * @param doctorId
         * @param weekInfo
         * @param startAt
         */
        void submitArrangement(ReqWeekInfo weekInfo,String doctorId,String startAt);

        /**
         * Its outcome pairs by name with View.requestCopySucceed on success and
         * copyWeekDetailError on failure.
         */
        void copyArrangements(String startAt);
    }
}
