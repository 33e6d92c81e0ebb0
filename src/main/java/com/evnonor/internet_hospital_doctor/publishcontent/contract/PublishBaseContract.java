/*
 * MVP contract for creating and editing published content. The Model returns Observables to create
 * content, change content by id, and fetch content by id. Each Presenter method is a full flow
 * around one of those calls. The entryAction argument, compared with "key_draft" in
 * PublishPresenter, decides which events and View callbacks follow success. The View gets the
 * results: submitted, open the draft list, exit, show loaded content, or show a notice or a
 * request error with its code.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqSubmitReview;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResContentInfo;

import io.reactivex.Observable;

public interface PublishBaseContract {



    interface Model extends IBaseModel {
        Observable<EmptyResponse> createContent(ReqSubmitReview submitReview);

        /**
         * PublishPresenter uses this one call both to submit existing content and to save it as a
         * draft.
         */
        Observable<EmptyResponse> changeContent(ReqSubmitReview review, String id);

        Observable<ResContentInfo> getContentInfo(String id);

    }

    interface View extends IBaseView {

        void submitSucceed();

        void openDraftList();

        void exitActivity();

        void showContentInfo(ResContentInfo info);


        void showNotice(String message);

        void showRequestError(int code, String message);


    }

    interface Presenter extends IBasePresenter {
        void createContent(ReqSubmitReview submitReview, String entryAction);

        void submitContent(ReqSubmitReview reviewReq, String id,String entryAction);

        void changeDraft(ReqSubmitReview draftReq, String id, String entryAction);

        void getContentInfo(String id);

    }
}
