/*
 * Model for publishing content: each method forwards to getHomeService() from MVPModel and returns
 * its Observable without subscribing. PublishPresenter applies RxUtils.io2Main and subscribes, so
 * no request starts until the presenter subscribes.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqSubmitReview;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResContentInfo;
import com.evnonor.internet_hospital_doctor.publishcontent.contract.PublishBaseContract;

import io.reactivex.Observable;

public class PublishModel extends MVPModel implements PublishBaseContract.Model {

    @Override
    public Observable<EmptyResponse> createContent(ReqSubmitReview submitReview) {
        return getHomeService().createContent(submitReview);
    }

    @Override
    public Observable<EmptyResponse> changeContent(ReqSubmitReview draftReq, String id) {
        // Serves both submissions and draft saves despite the parameter name; only the presenter's
        // success handling tells them apart.
        return getHomeService().changeContent(draftReq, id);
    }

    @Override
    public Observable<ResContentInfo> getContentInfo(String id) {
        return getHomeService().getContentInfo(id);
    }
}
