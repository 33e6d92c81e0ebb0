/*
 * Declares the slot detail round trip: the Presenter takes a slot id string, the Model returns an
 * Observable of ResTimeSlot for an id, and the View gets either that slot's DataBean or an error
 * code with its message.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResTimeSlot;

import io.reactivex.Observable;

/**
 * 时间段详情契约类: one time slot, looked up by its id.
 */
public interface DetailsOfTheTimePeriodContract {

    interface View extends IBaseView {
        void showTimeSlotDetail(ResTimeSlot.DataBean data);

        void getTimeSlotDetailError(int code, String msg);
    }

    interface Presenter extends IBasePresenter {
        void getResTimeSlot(String timeSlotID);
    }

    interface Model extends IRepoModel {
        Observable<ResTimeSlot> getResTimeSlot(String id);
    }
}
