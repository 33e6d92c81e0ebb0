/*
 * Manages patient groups for the view: listing, creating, renaming, deleting and saving group
 * membership. Each call shows a 30-second loading dialog, runs the model request through io2Main
 * and reports back to the view. Each successful change posts RefreshPatientGroup through
 * sendRefreshGroup so other screens can reload; the list request only shows its result.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.presenter;

import android.text.TextUtils;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.RefreshPatientGroup;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqGroupInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGroups;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.GroupManager;
import com.evnonor.internet_hospital_doctor.patientmanagement.model.GroupManagerModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupManagerPresenter extends BasePresenterImpl<GroupManager.View, GroupManagerModel> implements GroupManager.Presenter {
    @Override
    protected GroupManagerModel createModel() {
        return new GroupManagerModel();
    }

    @Override
    public void addGroup(final ReqGroupInfo groupName) {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        mModel.addGroup(groupName).compose(RxUtils.<EmptyResponse>io2Main())
                .subscribe(new HttpSubscriber<EmptyResponse>(getView(), this) {
                    @Override
                    protected void onFailure(int status, String message) {
                        // When the requested name is "未分组", the failure toast is a fixed message
                        // saying that name is not allowed, in place of the server message;
                        // otherwise a non-empty server message is shown.
                        if (TextUtils.equals(groupName.name, "未分组")) {
                            getView().showToast("组名不能为未分组");
                        } else if (!TextUtils.isEmpty(message)) {
                            getView().showToast(message);
                        }
                    }

                    @Override
                    protected void onSuccess(EmptyResponse emptyResponse, int status, String message) {
                        // Success order: hide the dialog, post the refresh event, then tell the
                        // view the update succeeded.
                        getView().hideLoadingTextDialog();
                        sendRefreshGroup();
                        getView().updateGroupSucceed();
                    }
                });
    }

    @Override
    public void getGroups() {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        // Asks the model for groups with the fixed argument 1.
        mModel.getGroups(1).compose(RxUtils.<ResGroups>io2Main())
                .subscribe(new HttpSubscriber<ResGroups>(getView(), this) {
                    @Override
                    protected void onFailure(int status, String message) {
                        getView().showRequestError(status, message);
                    }

                    @Override
                    protected void onSuccess(ResGroups groups, int status, String message) {
                        // A null body is reported as a request error with the same status and
                        // message, just like a failure.
                        if (groups == null) {
                            getView().showRequestError(status, message);
                        } else {
                            getView().showGroups(groups);
                        }
                    }
                });
    }

    @Override
    public void deleteGroups(int id) {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        mModel.deleteGroups(id).compose(RxUtils.<EmptyResponse>io2Main())
                .subscribe(new HttpSubscriber<EmptyResponse>(getView(), this) {
                    @Override
                    protected void onFailure(int status, String message) {
                        // Unlike addGroup, a failure here goes through showRequestError, and the
                        // dialog is hidden explicitly.
                        getView().showRequestError(status, message);
                        getView().hideLoadingTextDialog();
                    }

                    @Override
                    protected void onSuccess(EmptyResponse emptyResponse, int status, String message) {
                        getView().hideLoadingTextDialog();
                        sendRefreshGroup();
                        getView().updateGroupSucceed();
                    }
                });
    }

    @Override
    public void saveGroupInfo(List<String> ids) {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        mModel.saveGroupInfo(ids).compose(RxUtils.<EmptyResponse>io2Main())
                .subscribe(new HttpSubscriber<EmptyResponse>(getView(), this) {
                    @Override
                    protected void onFailure(int status, String message) {
                        getView().hideLoadingTextDialog();
                        if (!TextUtils.isEmpty(message)) {
                            getView().showToast(message);
                        }
                    }

                    @Override
                    protected void onSuccess(EmptyResponse emptyResponse, int status, String message) {
                        getView().hideLoadingTextDialog();
                        sendRefreshGroup();
                    }
                });
    }

    @Override
    public void editGroup(int id, ReqGroupInfo groupInfo) {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        mModel.editGroup(id, groupInfo).compose(RxUtils.<EmptyResponse>io2Main())
                .subscribe(new HttpSubscriber<EmptyResponse>(getView(), this) {
                    @Override
                    protected void onFailure(int status, String message) {
                        getView().hideLoadingTextDialog();
                        if (!TextUtils.isEmpty(message)) {
                            getView().showToast(message);
                        }
                    }

                    @Override
                    protected void onSuccess(EmptyResponse emptyResponse, int status, String message) {
                        getView().hideLoadingTextDialog();
                        sendRefreshGroup();
                        getView().editSucceed();
                    }
                });
    }

    /**
     * The one place that posts the group-refresh event; add, delete, save and edit each call it on
     * success.
     */
    private void sendRefreshGroup() {
        EventBus.getDefault().post(new RefreshPatientGroup());
    }
}
