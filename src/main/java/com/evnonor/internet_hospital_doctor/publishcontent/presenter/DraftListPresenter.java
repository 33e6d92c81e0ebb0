/*
 * Presenter for the paged content list and batch delete. getHealthContentList requests a page of
 * 15 for a status and records the page only on success. loadMore asks for the page after the last
 * one that loaded, so after a failure it retries the same page. refreshData starts again at page
 * 1. Both use status "0". deleteContent sends the selected ids as one comma-joined string and
 * calls deleteSucceed when it works. Every request shows a loading dialog, and both the success
 * and failure paths hide it.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.presenter;

import android.text.TextUtils;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpPageSubscriber;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHealthContentList;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.publishcontent.contract.DraftListContract;
import com.evnonor.internet_hospital_doctor.publishcontent.model.DraftListModel;

import java.util.List;

import sj.mblog.L;

public class DraftListPresenter extends BasePresenterImpl<DraftListContract.View, DraftListModel> implements DraftListContract.Presenter {
    /**
     * Last page loaded without error; starts at 1, before any load.
     */
    private int currentListPage = 1;

    @Override
    protected DraftListModel createModel() {
        return new DraftListModel();
    }

    @Override
    public void getHealthContentList(String status, final int page) {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000);
        // Page number and fixed page size 15 go to the model as strings.
        mModel.getHealthContentList(status, String.valueOf(page), String.valueOf(15))
                .compose(RxUtils.io2Main()).subscribe(new HttpPageSubscriber<ResHealthContentList>(getView(), this) {
            @Override
            protected void onFailure(int code, String message) {
                // The error goes to the view with its code, and the loading dialog is then closed.
                getView().showRequestError(code, message);
                getView().hideLoadingTextDialog();
            }

            @Override
            protected void onSuccess(ResHealthContentList resHealthContentList, int code, String message) {
                getView().hideLoadingTextDialog();
                // Set only here, so a failed load leaves loadMore pointing at the same next page.
                currentListPage = page;
                // Passes the items, the page just loaded and total_page from the response's
                // pagination.
                getView().setData(resHealthContentList.getData(), page,resHealthContentList.getPagination().getTotal_page());
            }
        });
    }

    @Override
    public void loadMore() {
        // Always status "0", the same list that refreshData reloads.
        getHealthContentList("0", currentListPage + 1);
    }

    @Override
    public void refreshData() {
        // Reloads from page 1.
        getHealthContentList("0", 1);
    }

    @Override
    public void deleteContent(List<String> selectedIds) {
        // selectedIds must be non-empty: lastIndexOf(",") is -1 on an empty buffer. Example:
        // ["a","b"] builds "a,b,", and the trailing comma is cut to give "a,b".
        StringBuffer sb = new StringBuffer();
        for (String id : selectedIds) {
            sb.append(id).append(",");
        }
        String ids = sb.toString().substring(0, sb.toString().lastIndexOf(","));
        L.e(ids);
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        mModel.deleteContent(ids)
                .compose(RxUtils.io2Main()).subscribe(new HttpSubscriber<EmptyResponse>(getView(), this) {
            @Override
            protected void onFailure(int code, String message) {
                // An empty or null message gives no toast, but the dialog still closes.
                if (!TextUtils.isEmpty(message)) {
                    getView().showToast(message);
                }
                getView().hideLoadingTextDialog();
            }

            @Override
            protected void onSuccess(EmptyResponse emptyResponse, int code, String message) {
                getView().hideLoadingTextDialog();
                getView().deleteSucceed();
            }
        });
    }
}
