/*
 * Posts an attendance entry by type and reads the current attendance status through the common
 * service, both as RxJava Observables.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRawBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqAttendanceBean;
import com.evnonor.internet_hospital_doctor.doctor.contract.AttendanceTimeContract;

import io.reactivex.Observable;

import java.util.HashMap;

public class AttendanceTimeModel extends MVPModel implements AttendanceTimeContract.Model {
    @Override
    public Observable<ResRawBean> postAttendance(int type) {
        // The int type is wrapped in a map, so the service gets it keyed as visit_type rather than
        // as a bare int.
        HashMap<String, Object> map = new HashMap<>();
        map.put("visit_type", type);
        return getCommonService().postAttendance(map);
    }

    @Override
    public Observable<ReqAttendanceBean> getAttendanceStatus() {
        return getCommonService().getAttendanceStatus();
    }
}
