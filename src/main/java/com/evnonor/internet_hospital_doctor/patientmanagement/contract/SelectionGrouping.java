package com.evnonor.internet_hospital_doctor.patientmanagement.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqChangeGroup;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGroups;

import io.reactivex.Observable;

public interface SelectionGrouping {
    interface Model extends IBaseModel {
        Observable<ResGroups> getGroups(int withDefault);
        /**
         * The patient id here is a string, unlike the int group id in GroupManager.
         */
        Observable<EmptyResponse> changeGroup(String patientId, ReqChangeGroup reqChangeGroup);
    }

    interface View extends IBaseView {
        void showGroups(ResGroups resGroups);
        void changeGroupSucceed(String groupName);
        void showRequestError(int errorCode, String errMsg);
    }

    interface Presenter extends IBasePresenter {
        void getGroups();
        /**
         * groupName is not passed to the model; it is what reaches changeGroupSucceed.
         */
        void changeGroup(String patientId, String groupName, ReqChangeGroup reqChangeGroup);
    }
}
