/*
 * Declares the contract for patient groups: create, edit, delete, list and save. Each model method
 * returns an RxJava Observable, and the presenter mirrors them as void calls. For results the view
 * offers showGroups, editSucceed and updateGroupSucceed, and showRequestError for failures.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqGroupInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGroups;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for managing patient groups. Groups are addressed here by an int groupId.
 */
public interface GroupManager {
    interface Model extends IBaseModel {
        Observable<EmptyResponse> addGroup(ReqGroupInfo groupInfo);
        Observable<EmptyResponse> deleteGroups(int groupId);
        /**
         * The model takes an int withDefault but the presenter's getGroups takes nothing, so the
         * presenter has to choose that value itself.
         */
        Observable<ResGroups> getGroups(int withDefault);
        /**
         * groupIds is passed through as a plain list of strings.
         */
        Observable<EmptyResponse> saveGroupInfo(List<String> groupIds);
        /**
         * Reuses the ReqGroupInfo body of addGroup and adds the groupId of the group being
         * changed.
         */
        Observable<EmptyResponse> editGroup(int groupId, ReqGroupInfo groupInfo);
    }

    interface View extends IBaseView {
        void showGroups(ResGroups resGroups);
        void editSucceed();
        void updateGroupSucceed();
        void showRequestError(int errorCode, String errMsg);
    }

    interface Presenter extends IBasePresenter {
        void addGroup(ReqGroupInfo groupInfo);
        void deleteGroups(int groupId);
        void saveGroupInfo(List<String> groupIds);
        void editGroup(int groupId, ReqGroupInfo groupInfo);
        void getGroups();
    }
}
