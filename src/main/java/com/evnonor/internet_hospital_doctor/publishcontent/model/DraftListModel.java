/*
 * Implements the draft list model by returning the home service's observables unchanged; callers
 * apply threading and subscribe.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHealthContentList;
import com.evnonor.internet_hospital_doctor.publishcontent.contract.DraftListContract;

import io.reactivex.Observable;

/**
 * Passes straight through to the home service; the presenter applies the threading.
 */
public class DraftListModel extends MVPModel implements DraftListContract.Model {

    @Override
    public Observable<ResHealthContentList> getHealthContentList(String status, String page, String limit) {
        // page and limit stay strings, as the service method takes them.
        return getHomeService().getHealthContentList(status, page, limit);
    }

    @Override
    public Observable<EmptyResponse> deleteContent(String ids) {
        // ids is forwarded as given, so it must already be in the comma-separated form.
        return getHomeService().deleteContent(ids);
    }
}
