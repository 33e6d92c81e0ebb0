/*
 * Reads the attendance record list from the common service as an RxJava Observable.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqAttendanceRecordBean;
import com.evnonor.internet_hospital_doctor.doctor.contract.AttendanceTimeRecordContract;

import io.reactivex.Observable;

public class AttendanceTimeRecordModel extends MVPModel implements AttendanceTimeRecordContract.Model {
    @Override
    public Observable<ReqAttendanceRecordBean> getAttendanceRecord() {

        // Takes no paging or date arguments, so no filter is sent from this side.
        return getCommonService().getAttendanceRecord();
    }
}
