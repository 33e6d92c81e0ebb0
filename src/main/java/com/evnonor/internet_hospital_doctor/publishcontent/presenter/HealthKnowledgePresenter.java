/*
 * Requests one page of a status tab through the nested model and moves delivery to the main thread
 * with RxUtils.io2Main. A loading dialog stays up until the page subscriber reports success or
 * failure. createModel supplies the model that the calls go through as mModel.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpPageSubscriber;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHealthContentList;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.publishcontent.contract.HealthKnowledgeContract;

import io.reactivex.Observable;

/**
 * Loads one status tab of the health knowledge list, 15 items a page. Page "1" replaces the
 * list, any other page is appended; an empty first page shows the empty view.
 */
public class HealthKnowledgePresenter extends BasePresenterImpl<HealthKnowledgeContract.View, HealthKnowledgePresenter.Model>
        implements HealthKnowledgeContract.Presenter {

    /**
     * Sent as the limit of every request, so each page holds at most 15 items.
     */
    private static final String PAGE_SIZE = "15";

    public static class Model extends MVPModel implements HealthKnowledgeContract.Model {
        @Override
        public Observable<ResHealthContentList> getHealthContentList(String status, String page, String limit) {
            return getHomeService().getHealthContentList(status, page, limit);
        }
    }

    @Override
    protected Model createModel() {
        return new Model();
    }

    @Override
    public void getHealthContentList(String status, final String page) {
        // Both callbacks below hide this dialog before updating the view.
        getView().showLoadingTextDialog(R.string.text_loading, 15000000);
        mModel.getHealthContentList(status, page, PAGE_SIZE)
                .compose(RxUtils.io2Main()).subscribe(new HttpPageSubscriber<ResHealthContentList>(getView(), this) {
            @Override
            protected void onFailure(int code, String message) {
                getView().hideLoadingTextDialog();
                getView().requestError(code, message);
            }

            @Override
            protected void onSuccess(ResHealthContentList res, int code, String message) {
                getView().hideLoadingTextDialog();
                // This is a string comparison: page "1" refreshes, while "01" or any other value
                // is handled as a later page.
                if ("1".equals(page)) {
                    // For example, page "1" with 0 items shows the empty view, and page "1" with
                    // 15 items replaces the list.
                    if (res.getData() == null || res.getData().isEmpty()) {
                        getView().showEmptyView();
                    } else {
                        getView().showRefreshList(res.getData(), res.getPagination());
                    }
                } else if (res.getData() != null) {
                    getView().showLoadMoreList(res.getData(), res.getPagination());
                }
            }
        });
    }
}
