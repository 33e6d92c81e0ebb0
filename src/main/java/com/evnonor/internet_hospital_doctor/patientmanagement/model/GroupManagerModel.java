/*
 * Implements the group model by forwarding each of its five calls unchanged to the home service
 * obtained from MVPModel. Every method returns the service's Observable as is, so the presenter
 * decides where to subscribe and how to handle errors.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqGroupInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGroups;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.GroupManager;

import io.reactivex.Observable;

import java.util.List;

public class GroupManagerModel extends MVPModel implements GroupManager.Model {
    @Override
    public Observable<EmptyResponse> addGroup(ReqGroupInfo groupInfo) {
        return getHomeService().addGroup(groupInfo);
    }

    @Override
    public Observable<ResGroups> getGroups(int withDefault) {
        // withDefault is passed through as given, and this model puts no meaning on its values.
        return getHomeService().getGroups(withDefault);
    }

    @Override
    public Observable<EmptyResponse> deleteGroups(int groupId) {
        return getHomeService().deleteGroups(groupId);
    }

    @Override
    public Observable<EmptyResponse> saveGroupInfo(List<String> groupIds) {
        // The list of group ids goes to the service as the same List reference with no copy or
        // check here, so an empty list reaches the service empty.
        return getHomeService().saveGroupInfo(groupIds);
    }

    @Override
    public Observable<EmptyResponse> editGroup(int groupId, ReqGroupInfo groupInfo) {
        return getHomeService().editGroup(groupId, groupInfo);
    }
}
