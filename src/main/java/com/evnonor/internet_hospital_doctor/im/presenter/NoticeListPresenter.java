/*
 * Pages through the notice list with a fixed category value "2" and 10 items per page. refresh()
 * loads page 1 and loadMore() loads currentPage + 1. currentPage advances only when a response
 * carries non-null data. markMessageRead() asks the server to mark notices as read and calls
 * setMessageRead on the view only on success.
 */
package com.evnonor.internet_hospital_doctor.im.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMessage;
import com.evnonor.internet_hospital_doctor.im.contract.NoticeListContract;
import com.evnonor.internet_hospital_doctor.im.model.NoticeListModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class NoticeListPresenter
        extends BasePresenterImpl<NoticeListContract.View, NoticeListModel>
        implements
        NoticeListContract.Presenter {
    
    
    /**
     * Holds the last page shown, starting at 1; loadMore requests one past it.
     */
    private int currentPage = 1;
    
    @Override
    public void loadMore() {
        subscribeLoadData(currentPage + 1);
    }
    
    @Override
    public void refresh() {
        subscribeLoadData(1);
    }
    
    @Override
    public void markMessageRead() {
        // Failures here are swallowed by the empty onFailure, so the view keeps its unread state.
        mModel.getCommonService().markMessageRead()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<BaseApiEntity>() {
                    
                    @Override
                    protected void onFailure(int code, String msg) {
                    
                    }
                    
                    @Override
                    protected void onSuccess(BaseApiEntity response, int code, String msg) {
                        getView().setMessageRead();
                    }
                });
    }
    
    @Override
    protected NoticeListModel createModel() {
        return new NoticeListModel();
    }
    
    private void subscribeLoadData(int page) {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000);
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", 10);
        // The category value is sent as a string; RecentSessionPresenter.getNotices sends the same
        // value.
        map.put("category", "2");
        mModel.getCommonService().getMessageNotices(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<ResMessage>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                        // A failed page-1 load only shows the toast; setLoadMoreFail is called
                        // only for pages after the first.
                        if (page > 1) {
                            getView().setLoadMoreFail();
                        }
                    }
                    
                    @Override
                    protected void onSuccess(ResMessage resMessage, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // For example, a load of page 3 that returns data sets currentPage to 3. A
                        // null data list leaves it unchanged, so the same page is requested again.
                        if (resMessage.getData() != null) {
                            currentPage = page;
                            getView().setData(resMessage.getData(), currentPage, resMessage.getPagination()
                                    .getTotal_page());
                            
                        }
                    }
                });
    }
}
