/*
 * Searches a medical dictionary by name and shows the matches. It toasts the server message on
 * failure. No loading dialog is involved.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSearchMedicalDict;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.SearchMedicalContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.model.SearchMedicalModel;

/**
 * 智能诊断搜索
 **/
public class SearchMedicalPresenter extends BasePresenterImpl<SearchMedicalContract.View, SearchMedicalContract.Mode> implements SearchMedicalContract.Presenter {
    @Override
    protected SearchMedicalContract.Mode createModel() {
        return new SearchMedicalModel();
    }

    @Override
    public void searchMedicalDict(String name, int type) {
        // The subscriber is built from the view alone. The other presenters here also pass the
        // presenter itself.
        mModel.searchMedicalDict(name).compose(RxUtils.io2Main()).subscribe(new HttpSubscriber<ResSearchMedicalDict>(getView()) {
            @Override
            protected void onFailure(int code, String msg) {
                getView().showToast(msg);
            }

            @Override
            protected void onSuccess(ResSearchMedicalDict data, int code, String msg) {
                // A null response or null data shows nothing, leaving the view's current results
                // unchanged.
                if (data != null && data.getData() != null) {
                        getView().show(data.getData());
                }
            }
        });
    }
}
