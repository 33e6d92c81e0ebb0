/*
 * Loads and edits one patient's detail page: patient info, a paged notes list, note deletion and
 * attention status. Most calls show a 30-second loading dialog; the notes list does not, and it
 * uses HttpPageSubscriber instead of HttpSubscriber. A successful attention change posts
 * RefreshPatientGroup so group lists can reload.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.presenter;

import android.text.TextUtils;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.RefreshPatientGroup;
import com.evnonor.internet_hospital_doctor.common.http.HttpPageSubscriber;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqChangeAttention;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResNotesList;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPatientInfo;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.PatientDetail;
import com.evnonor.internet_hospital_doctor.patientmanagement.model.PatientDetailModel;

import org.greenrobot.eventbus.EventBus;

public class PatientDetailPresenter extends BasePresenterImpl<PatientDetail.View, PatientDetailModel> implements PatientDetail.Presenter {
    @Override
    protected PatientDetailModel createModel() {
        return new PatientDetailModel();
    }

    @Override
    public void getPatientInfo(long id) {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        mModel.getPatientInfo(id).compose(RxUtils.<ResPatientInfo>io2Main())
                .subscribe(new HttpSubscriber<ResPatientInfo>(getView(), this) {
                    @Override
                    protected void onFailure(int status, String message) {
                        getView().showRequestError(status, message);
                    }

                    @Override
                    protected void onSuccess(ResPatientInfo patientInfo, int status, String message) {
                        // A null reply is reported as a request error, the same as a failure.
                        if (patientInfo != null) {
                            getView().showPatientInfo(patientInfo);
                        } else {
                            getView().showRequestError(status, message);
                        }
                    }
                });
    }

    @Override
    public void getNotesList(long id, final int page) {
        mModel.getNotesList(id, page).compose(RxUtils.<ResNotesList>io2Main())
                .subscribe(new HttpPageSubscriber<ResNotesList>(getView(), this) {
                    @Override
                    protected void onFailure(int status, String message) {
                        getView().showRequestError(status, message);
                    }

                    @Override
                    protected void onSuccess(ResNotesList notesList, int status, String message) {
                        if (notesList != null && notesList.getData() != null) {
                            // Page 1 replaces the list and any other page is appended; for
                            // example, page 3 goes to showLoadMoreList.
                            if (1 == page) {
                                getView().showRefreshList(notesList);
                            } else {
                                getView().showLoadMoreList(notesList);
                            }
                        } else {
                            // A reply with no data shows the server message only when it is
                            // non-empty, and the list is left unchanged.
                            if (!TextUtils.isEmpty(message)) {
                                getView().showToast(message);
                            }
                        }
                    }
                });
    }

    @Override
    public void deleteNotes(String id, final int index) {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        mModel.deleteNotes(id).compose(RxUtils.<EmptyResponse>io2Main())
                .subscribe(new HttpSubscriber<EmptyResponse>(getView(), this) {
                    @Override
                    protected void onFailure(int status, String message) {
                        getView().showToast("删除备注失败");
                    }

                    @Override
                    protected void onSuccess(EmptyResponse emptyResponse, int status, String message) {
                        getView().deleteNotesSucceed(index);
                    }
                });
    }

    @Override
    public void changeAttention(long id, final ReqChangeAttention changeAttention) {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        mModel.changeAttention(id, changeAttention).compose(RxUtils.<EmptyResponse>io2Main())
                .subscribe(new HttpSubscriber<EmptyResponse>(getView(), this) {
                    @Override
                    protected void onFailure(int status, String message) {
                        // A failure passes the opposite of the requested is_attention value:
                        // asking for true reports false.
                        getView().changeAttentionFail(!changeAttention.is_attention);
                    }

                    @Override
                    protected void onSuccess(EmptyResponse emptyResponse, int status, String message) {
                        // The event is posted before the view hears of the success.
                        EventBus.getDefault().post(new RefreshPatientGroup());
                        getView().changeAttentionSucceed();
                    }
                });
    }
}
