package com.evnonor.internet_hospital_doctor.im.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.push.ResSystemMsgListBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRawBean;
import com.evnonor.internet_hospital_doctor.im.contract.SystemMsgListContract;
import com.evnonor.internet_hospital_doctor.im.model.SystemMsgListModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Pages through system messages using the model's getSystemMsgList(page). A successful page-1 load
 * then calls clearSystemMsgList(), and when that succeeds it sets isAllMessageRead, which callers
 * read through the getter. Refresh and load-more failures go to different view callbacks.
 */
public class SystemMsgListPresenter extends BasePresenterImpl<SystemMsgListContract.View, SystemMsgListModel>
        implements SystemMsgListContract.Presenter {
    
    
    /**
     * Holds the last page that loaded with data; loadMore requests one past it.
     */
    private int     currentPage     = 1;
    /**
     * Starts false and is set to true only after a successful clear; nothing shown here resets it.
     */
    private boolean isAllMessageRead;
    
    public boolean isAllMessageRead() {
        return isAllMessageRead;
    }
    
    @Override
    public void loadMore() {
        subscribeLoadData(currentPage + 1);
    }
    
    @Override
    public void refresh() {
        subscribeLoadData(1);
    }
    
    @Override
    public void clearSystemMsgList() {
        // Unlike the list load, this request uses the home service and shows no loading dialog.
        mModel.getHomeService().clearSystemMsgList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<ResRawBean>(getView(), this) {
                    @Override
                    protected void onSuccess(ResRawBean response, int code, String msg) {
                        isAllMessageRead = true;
                    }
                    
                    // A failed clear leaves isAllMessageRead unchanged, with no message to the
                    // user.
                    @Override
                    protected void onFailure(int code, String msg) {
                    }
                });
    }
    
    @Override
    protected SystemMsgListModel createModel() {
        return new SystemMsgListModel();
    }
    
    private void subscribeLoadData(int page) {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000);
        mModel.getSystemMsgList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<ResSystemMsgListBean>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                        // A page-1 failure ends the refresh through setRefreshDone, and any later
                        // page reports setLoadMoreFail.
                        if (page == 1) {
                            getView().setRefreshDone();
                        }
                        else {
                            getView().setLoadMoreFail();
                        }
                    }
                    
                    @Override
                    protected void onSuccess(ResSystemMsgListBean resSystemMsgListBean, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        if (resSystemMsgListBean.getData() != null) {
                            // This is updated before setData, so a loadMore started from the view
                            // afterwards requests page + 1.
                            currentPage = page;
                            getView().setData(resSystemMsgListBean.getData(), page, resSystemMsgListBean.getPagination()
                                    .getTotal_page());
                            // the first page has been shown, so mark all system messages as read
                            if (page == 1) {
                                // Loading later pages never triggers the clear; only a refresh
                                // that succeeds does.
                                clearSystemMsgList();
                            }
                        }
                    }
                });
    }
}
