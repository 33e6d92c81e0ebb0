/*
 * Runs a drug search and passes the matching rows to the view together with the response's
 * pagination data. It shows no loading dialog, and it toasts the server message on failure.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.common.http.HttpPageSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.DrugsInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyDrugsBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.SearchDrugsInfoContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.model.SearchDrugsInfoModel;

import java.util.List;

public class SearchDrugsInfoPresenter extends BasePresenterImpl<SearchDrugsInfoContract.View, SearchDrugsInfoContract.Mode> implements SearchDrugsInfoContract.Presenter {
    @Override
    protected SearchDrugsInfoModel createModel() {
        return new SearchDrugsInfoModel();
    }

    @Override
    public void searchDrugsInfo(String id, String drugsType, String name) {
        // Uses HttpPageSubscriber, the subscriber type used here for paged responses. Only id and
        // name are sent to the model.
        mModel.searchDrugsInfo(id, name).compose(RxUtils.io2Main()).subscribe(new HttpPageSubscriber<ResMyDrugsBean>(getView(), this) {
            @Override
            protected void onFailure(int code, String msg) {
                getView().showToast(msg);
            }

            @Override
            protected void onSuccess(ResMyDrugsBean data, int code, String msg) {
                // data is not null-checked. The row list and getPagination() come from the same
                // response.
                List<DrugsInfo.DataBean> list = data.getData();
                getView().showDrugsInfo(list,data.getPagination());
            }
        });
    }
}
