/*
 * Loads the group list from SelectionGroupingModel and submits a patient's move to another group,
 * showing a loading dialog before each request. Both calls switch threads with RxUtils.io2Main and
 * route the reply through an HttpSubscriber to showGroups, changeGroupSucceed, showRequestError or
 * a toast. The chosen group's display name is never sent to the server and only comes back to the
 * view on success.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqChangeGroup;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGroups;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.SelectionGrouping;
import com.evnonor.internet_hospital_doctor.patientmanagement.model.SelectionGroupingModel;

public class SelectionGroupingPresenter extends BasePresenterImpl<SelectionGrouping.View, SelectionGroupingModel> implements SelectionGrouping.Presenter {
    @Override
    protected SelectionGroupingModel createModel() {
        return new SelectionGroupingModel();
    }

    @Override
    public void getGroups() {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);

        mModel.getGroups(0)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResGroups>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showRequestError(code, msg);
                    }

                    @Override
                    protected void onSuccess(ResGroups data, int code, String msg) {

                        // Only a null body is rejected; an empty group list still reaches
                        // showGroups, so the view must handle that case.
                        if (data == null){
                            getView().showRequestError(code, msg);
                            return;
                        }

                        getView().showGroups(data);

                    }
                });

    }

    @Override
    public void changeGroup(String patientId, final String name, ReqChangeGroup req) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);

        mModel.changeGroup(patientId, req)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<EmptyResponse>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        // A failed change shows a fixed toast instead of the server's code and
                        // message.
                        getView().showToast("修改分组失败");
                    }

                    @Override
                    protected void onSuccess(EmptyResponse data, int code, String msg) {
                        getView().changeGroupSucceed(name);
                    }
                });
    }
}
