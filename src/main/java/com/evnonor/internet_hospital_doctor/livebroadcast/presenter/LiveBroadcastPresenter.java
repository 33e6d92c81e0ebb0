/*
 * Backs the detail screen of one live broadcast: fetching its detail, signing up, recording plays
 * and replays, sending likes and fetching questionnaires. Each is one independent request, and the
 * presenter keeps no state. Failures show the server message as a toast, and sign-up and like
 * failures also call onLikeFail. A successful sign-up starts a fresh detail load, so the view
 * receives the broadcast again after the change.
 */
package com.evnonor.internet_hospital_doctor.livebroadcast.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResLiveBroadcastDetail;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResLiveQuestionnaire;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRawBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.livebroadcast.contract.LiveBroadcastContract;

import java.util.HashMap;

public class LiveBroadcastPresenter extends BasePresenterImpl<LiveBroadcastContract.View, MVPModel> implements LiveBroadcastContract.Presenter {
    @Override
    protected MVPModel createModel() {
        return new MVPModel();
    }

    @Override
    public void getBroadcastDetail(int id, boolean isFirst) {
        // isFirst is passed straight through to showBroadcast; the presenter itself never reads
        // it.
        mModel.getCommonService().getLiveDetail(id)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResLiveBroadcastDetail>(getView(),this) {
                    @Override
                    protected void onFailure(int code, String message) {
                        getView().showToast(message);
                    }

                    @Override
                    protected void onSuccess(ResLiveBroadcastDetail bean, int code, String message) {
                        getView().showBroadcast(bean.getData(), isFirst);
                    }
                });
    }

    @Override
    public void applyLive(int id) {
        mModel.getCommonService().applyLive(id)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResRawBean>(getView(),this) {
                    @Override
                    protected void onFailure(int code, String message) {
                        getView().showToast(message);
                        // A sign-up failure uses onLikeFail, the same callback a failed like uses.
                        getView().onLikeFail();
                    }

                    @Override
                    protected void onSuccess(ResRawBean bean, int code, String message) {
                        // Reloads the detail with isFirst false. The fixed success toast shows at
                        // once, before that reload returns, because the call only starts the
                        // request.
                        getBroadcastDetail(id, false);
                        getView().showToast("报名成功");
                    }
                });
    }

    @Override
    public void recordReplay(int id) {
        // Success does nothing; only a failure reaches the view, as a toast.
        mModel.getCommonService().liveReplayRecord(id)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResRawBean>(getView(),this) {
                    @Override
                    protected void onFailure(int code, String message) {
                        getView().showToast(message);
                    }

                    @Override
                    protected void onSuccess(ResRawBean bean, int code, String message) {

                    }
                });
    }

    @Override
    public void recordPlay(int id) {
        // Works the same way as recordReplay, but calls the play-record endpoint.
        mModel.getCommonService().livePlayRecord(id)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResRawBean>(getView(),this) {
                    @Override
                    protected void onFailure(int code, String message) {
                        getView().showToast(message);
                    }

                    @Override
                    protected void onSuccess(ResRawBean bean, int code, String message) {

                    }
                });
    }

    @Override
    public void liveLike(int id, String action) {
        // The action string is sent unchanged under the action key; the presenter does not check
        // its value.
        HashMap<String, Object> map=new HashMap<>();
        map.put("action",action);
        // Success does nothing, so any like shown on screen comes from the view itself; a failure
        // shows the message and calls onLikeFail.
        mModel.getCommonService().liveLike(id,map)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResRawBean>(getView(),this) {
                    @Override
                    protected void onFailure(int code, String message) {
                        getView().showToast(message);
                        getView().onLikeFail();
                    }

                    @Override
                    protected void onSuccess(ResRawBean bean, int code, String message) {

                    }
                });
    }


    @Override
    public void getQuestionnaire(int id) {
        mModel.getCommonService().getQuestionnaire(id)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResLiveQuestionnaire>(getView(),this) {
                    @Override
                    protected void onFailure(int code, String message) {
                        getView().showToast(message);
                    }

                    @Override
                    protected void onSuccess(ResLiveQuestionnaire bean, int code, String message) {
                        // Passes the questionnaire list straight to the view without checking it
                        // for null or empty.
                        getView().afterGetQuestionnaires(bean.getData());

                    }
                });
    }
}
