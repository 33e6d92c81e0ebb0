/*
 * Forwards the scheduling screen's three week-arrangement calls to the home service, each
 * returning an Observable of ResWeekDetail.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqWeekInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResWeekDetail;
import com.evnonor.internet_hospital_doctor.doctor.contract.AddSchedulingContract;

import io.reactivex.Observable;

public class AddSchedulingMode extends MVPModel implements AddSchedulingContract.Model {
    @Override
    public Observable<ResWeekDetail> getWeekDetail(String doctorId, String date) {
        // Reads one doctor's week by date, passing both arguments through as given.
        return getHomeService().getWeekDetail(doctorId, date);
    }

    @Override
    public Observable<ResWeekDetail> submitArrangement(ReqWeekInfo req, String weekStart) {
        // Submitting also answers with a ResWeekDetail, so the caller can show the saved week from
        // the response.
        return getHomeService().submitArrangement(req, weekStart);
    }

    @Override
    public Observable<ResWeekDetail> copyArrangements(String weekStart) {
        // Copying takes only the week start, with no ReqWeekInfo.
        return getHomeService().copyArrangements(weekStart);
    }
}
