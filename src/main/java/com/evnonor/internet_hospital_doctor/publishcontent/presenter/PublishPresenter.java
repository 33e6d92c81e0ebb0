/*
 * Runs the four content flows: create, submit an existing item, save an existing item as a draft,
 * and load an item. Each one shows the loading dialog, calls PublishModel, moves the result to the
 * main thread with RxUtils.io2Main and handles it in an HttpSubscriber. On success, create chooses
 * its path from the request's license status. Submit and draft-save choose theirs from whether
 * entryAction is "key_draft", posting EventBus events (RefreshHealth, SubmitContentSucceed,
 * ExitContentDetail, RefreshDraftList) and then calling the View to finish or open the draft list.
 * A failed load reports the error code; the other flows only toast the message.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.ExitContentDetail;
import com.evnonor.internet_hospital_doctor.common.event.RefreshDraftList;
import com.evnonor.internet_hospital_doctor.common.event.RefreshHealth;
import com.evnonor.internet_hospital_doctor.common.event.SubmitContentSucceed;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqSubmitReview;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResContentInfo;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.publishcontent.contract.PublishBaseContract;
import com.evnonor.internet_hospital_doctor.publishcontent.model.PublishModel;

import org.greenrobot.eventbus.EventBus;

public class PublishPresenter extends BasePresenterImpl<PublishBaseContract.View, PublishModel> implements PublishBaseContract.Presenter {
    @Override
    protected PublishModel createModel() {
        return new PublishModel();
    }

    @Override
    public void createContent(ReqSubmitReview submitReview, final String entryAction) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);


        // The same create call serves both a new draft and a new submission; the request's own
        // license status picks the outcome.
        mModel.createContent(submitReview)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<EmptyResponse>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String message) {
                        getView().showToast(message);
                    }

                    @Override
                    protected void onSuccess(EmptyResponse emptyResponse, int code, String message) {
                        // License status 0 counts as a draft save: a draft-saved toast, then the
                        // draft list. Any other value posts RefreshHealth and calls submitSucceed.
                        if (submitReview.getLicense_status() == 0) {
                            getView().showToast("保存草稿成功");
                            getView().openDraftList();
                        } else {
                            getView().showToast("提交成功");
                            EventBus.getDefault().post(new RefreshHealth());
                            getView().submitSucceed();
                        }
                    }
                });
    }

    @Override
    public void submitContent(ReqSubmitReview reviewReq, String id, final String entryAction) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);


        // Submitting goes through changeContent like changeDraft does; only the success handling
        // differs.
        mModel.changeContent(reviewReq, id)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<EmptyResponse>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String message) {
                        getView().showToast(message);
                    }

                    @Override
                    protected void onSuccess(EmptyResponse emptyResponse, int code, String message) {
                        getView().showToast("提交成功");

                        // entryAction must be non-null, or equals throws here. From "key_draft",
                        // RefreshHealth and SubmitContentSucceed are posted; otherwise
                        // ExitContentDetail and RefreshHealth. Both paths then call submitSucceed.
                        if (entryAction.equals("key_draft")) {
                            EventBus.getDefault().post(new RefreshHealth());
                            EventBus.getDefault().post(new SubmitContentSucceed());

                        } else {
                            EventBus.getDefault().post(new ExitContentDetail());
                            EventBus.getDefault().post(new RefreshHealth());
                        }
                        getView().submitSucceed();
                    }
                });
    }

    @Override
    public void changeDraft(ReqSubmitReview draftReq, String id, String entryAction) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        mModel.changeContent(draftReq, id)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<EmptyResponse>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String message) {
                        getView().showToast(message);
                    }

                    @Override
                    protected void onSuccess(EmptyResponse emptyResponse, int code, String message) {
                        getView().showToast("保存草稿成功");

                        // Both paths post ExitContentDetail and open the draft list; only the
                        // "key_draft" path also posts RefreshDraftList first.
                        if (entryAction.equals("key_draft")) {
                            EventBus.getDefault().post(new RefreshDraftList());
                            EventBus.getDefault().post(new ExitContentDetail());
                            getView().openDraftList();
                        } else {
                            EventBus.getDefault().post(new ExitContentDetail());
                            getView().openDraftList();
                        }
                    }
                });
    }

    @Override
    public void getContentInfo(String id) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);

        mModel.getContentInfo(id)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResContentInfo>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String message) {
                        // Unlike the other flows, a failed load passes the code to
                        // showRequestError instead of toasting the message.
                        getView().showRequestError(code, message);
                    }

                    @Override
                    protected void onSuccess(ResContentInfo resContentInfo, int code, String message) {
                        getView().showContentInfo(resContentInfo);
                    }
                });
    }
}
