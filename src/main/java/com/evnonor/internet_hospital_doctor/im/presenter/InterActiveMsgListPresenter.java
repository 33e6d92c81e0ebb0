/*
 * Pages through the interactive message list, 10 items per page: refresh() loads page 1 and
 * loadMore() loads the page after currentPage. currentPage changes only when a page comes back
 * with non-null data, so a failed load-more asks for the same page again next time.
 * markMessageRead() asks the server to mark interactive messages as read and tells the view only
 * on success.
 */
package com.evnonor.internet_hospital_doctor.im.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResInteractiveMessage;
import com.evnonor.internet_hospital_doctor.im.contract.InterActiveMsgListContract;
import com.evnonor.internet_hospital_doctor.im.contract.NoticeListContract;
import com.evnonor.internet_hospital_doctor.im.model.InterActiveMsgListModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class InterActiveMsgListPresenter
        extends BasePresenterImpl<InterActiveMsgListContract.View, InterActiveMsgListModel>
        implements NoticeListContract.Presenter {
    
    /**
     * Holds the last page shown. For example, after pages 1 and 2 load, loadMore asks for page 3;
     * if that fails, the value stays 2.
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
        // This subscriber gets no view or presenter, and its failure callback is empty, so a
        // failed mark-read has no visible effect.
        mModel.getCommonService().markInteractiveMessageRead()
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
    protected InterActiveMsgListModel createModel() {
        return new InterActiveMsgListModel();
    }
    
    private void subscribeLoadData(int page) {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000);
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        // A page size of 10 is sent with every page request.
        map.put("limit", 10);
        mModel.getCommonService().getMessageInteractive(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<ResInteractiveMessage>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                        // Only load-more failures reach setLoadMoreFail; a failed page 1 shows
                        // just the toast.
                        if (page > 1) {
                            getView().setLoadMoreFail();
                        }
                    }
                    
                    @Override
                    protected void onSuccess(ResInteractiveMessage resMessage, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // When the data is null, the dialog is still hidden, but currentPage and
                        // the view keep their previous state.
                        if (resMessage.getData() != null) {
                            currentPage = page;
                            // The total page count from the pagination is passed on with the data.
                            getView().setData(resMessage.getData(), currentPage, resMessage.getPagination()
                                    .getTotal_page());
                            
                        }
                    }
                });
    }
}
