/*
 * Backs ReservationContract by passing the reservation type and page number straight to
 * getHomeService().getReservationList and returning that Observable for the presenter to subscribe
 * to.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResReservationList;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.ReservationContract;

import io.reactivex.Observable;

public class ReservationModel extends MVPModel implements ReservationContract.Model {

    @Override
    public Observable<ResReservationList> getReservationList(String reservationType, int page) {
        return getHomeService().getReservationList(reservationType, page);
    }

}
