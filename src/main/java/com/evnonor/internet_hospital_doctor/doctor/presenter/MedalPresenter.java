/*
 * Loads the doctor's medals and turns a single medal on or off. getMedals fetches the list and
 * hands it to the view. setMedal sends the medal id and the up flag, then on success calls
 * getMedals again so the list shows the change, posts RefreshMineEvent for the profile screen, and
 * shows one of two toasts depending on whether up equals 1. Both requests show a loading dialog
 * first, and a failure shows the server's description as a toast.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.RefreshMineEvent;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMedal;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRawBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.MedalContract;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class MedalPresenter extends BasePresenterImpl<MedalContract.View, MVPModel> implements MedalContract.Presenter {
    @Override
    protected MVPModel createModel() {
        return new MVPModel();
    }

    @Override
    public void getMedals() {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        mModel.getUserService().getMedalList()
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResMedal>(getView(), this) {
                    @Override
                    protected void onFailure(int retCode, String desc) {
                        getView().showToast(desc);
                    }

                    @Override
                    protected void onSuccess(ResMedal result, int retCode, String desc) {
                        getView().showMedals(result.getData());
                    }
                });
    }

    @Override
    public void setMedal(int id, int up) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        // The request body has two keys: doc_medal holds the medal id and up holds the switch
        // value.
        HashMap<String, Object> request = new HashMap<>();
        request.put("doc_medal", id);
        request.put("up", up);
        mModel.getUserService().setMedal(request)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResRawBean>(getView(), this) {
                    @Override
                    protected void onFailure(int retCode, String desc) {
                        getView().showToast(desc);
                    }

                    @Override
                    protected void onSuccess(ResRawBean result, int retCode, String desc) {
                        // Reloading shows the loading dialog again and replaces the displayed list
                        // with the server's current state, rather than editing the list on the
                        // device.
                        getMedals();
                        EventBus.getDefault().post(new RefreshMineEvent());
                        getView().showToast(up == 1 ? "开启成功" : "关闭成功");
                    }
                });
    }
}
