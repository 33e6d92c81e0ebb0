/*
 * Loads and removes the doctor's collected content through the common service, one page of one
 * genre at a time. Both requests show a loading dialog first and pass the view and the presenter
 * to HttpSubscriber. A failure reaches the view only as a toast of the server message.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMediaContentListBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRawBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.MyCollectionContract;

import java.util.HashMap;
import java.util.List;

public class MyCollectionPresenter extends BasePresenterImpl<MyCollectionContract.View, MVPModel> implements MyCollectionContract.Presenter {
    @Override
    protected MVPModel createModel() {
        return new MVPModel();
    }

    @Override
    public void getList(int genre, int index) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        HashMap<String, Object> params = new HashMap<>();
        // The request keys are genre and page; index is sent unchanged as page.
        params.put("genre", genre);
        params.put("page", index);

        mModel.getCommonService().getCollections(params)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResMediaContentListBean>(getView(), this) {

                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(ResMediaContentListBean resTaskInfo, int code, String msg) {
                        // genre is passed back so the view can tell which list the page belongs
                        // to, together with the total page count from the pagination block.
                        getView().showList(genre, resTaskInfo.getData(), resTaskInfo.getPagination().getTotal_page());
                    }
                });
    }

    @Override
    public void delete(List<Integer> idList) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        HashMap<String, Object> params = new HashMap<>();
        // Removal uses the action "uncollect" and sends every id in idList in one request; on
        // success the view is told only through afterDelete, with no data from the response.
        params.put("action", "uncollect");
        params.put("content_ids", idList);

        mModel.getCommonService().deleteCollections(params)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResRawBean>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(ResRawBean resTaskInfo, int code, String msg) {
                        getView().afterDelete();
                    }
                });
    }
}
