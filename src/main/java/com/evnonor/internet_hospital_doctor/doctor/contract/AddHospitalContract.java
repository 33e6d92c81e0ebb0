/*
 * Declares the three roles of the hospital picker: a Presenter call with a city, a Model call
 * returning an Observable of ResHospitalList, and two View callbacks, one for the hospital list
 * and one for a failure with its request code and message.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHospitalList;

import java.util.List;

import io.reactivex.Observable;

/**
 * 添加医院契约类: the hospitals of a city, to pick one from.
 */
public interface AddHospitalContract {

    interface View extends IBaseView {
        void showRequestError(int requestCode, String message);

        void showHospitalList(List<ResHospitalList.DataBean> list);
    }

    interface Presenter extends IBasePresenter {
        void getHospitalList(String city);
    }

    interface Model extends IRepoModel {
        Observable<ResHospitalList> getHospitalList(String types);
    }
}
