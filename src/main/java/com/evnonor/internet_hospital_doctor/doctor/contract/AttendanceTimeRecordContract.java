/*
 * Lists attendance records: the model emits a ReqAttendanceRecordBean, and the view receives its
 * list of DataBean entries.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqAttendanceRecordBean;

import io.reactivex.Observable;

import java.util.List;

public interface AttendanceTimeRecordContract {
    interface Model extends IBaseModel {

        Observable<ReqAttendanceRecordBean> getAttendanceRecord();
    }

    /**
     * Takes no paging or date arguments, so all records come from one request.
     */
    interface Presenter extends IBasePresenter {

        /**
         * 获取打卡记录
         */
        void getAttendanceRecord();
    }

    interface View extends IBaseView {
        /**
         * 设置打卡记录数据
         */
        void setListData(List<ReqAttendanceRecordBean.DataBean> dataBeans);
    }
}
