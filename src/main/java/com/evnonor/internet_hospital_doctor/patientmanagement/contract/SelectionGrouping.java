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
         * Group ids here are strings, unlike the int policyGroupId in GroupManager.
         */
        Observable<EmptyResponse> changeGroup(String id, ReqChangeGroup reqChangeGroup);
    }

    interface View extends IBaseView {
        void showGroups(ResGroups resGroups);
        void changeGroupSucceed(String id);
        void showRequestError(int errorCode, String errMsg);
    }

    interface Presenter extends IBasePresenter {
        void getGroups();
        /**
         * groupName is not passed to the model. Only id reaches changeGroupSucceed.
         */
        void changeGroup(String groupName, String id, ReqChangeGroup reqChangeGroup);
    }
}
