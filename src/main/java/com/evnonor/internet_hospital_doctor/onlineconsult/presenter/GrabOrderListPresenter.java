/*
 * Loads grab orders page by page for the view, with filterData restarting at page 1 and
 * filterLoadMore asking for the page after currentPage. Before each request any still-running one
 * is disposed, so the view gets results from one request at a time. currentPage only moves when a
 * response succeeds, so a failed load-more leaves it unchanged and the next load-more retries the
 * same page.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.common.http.HttpPageSubscriber;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResOrdersToday;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.GrabOrderListContract;

import io.reactivex.disposables.Disposable;

public class GrabOrderListPresenter extends BasePresenterImpl<GrabOrderListContract.View, MVPModel>
        implements GrabOrderListContract.Presenter {

    /**
     * Last page loaded with success; e.g. at 2, filterLoadMore requests page 3, and only a
     * successful reply sets it to 3.
     */
    private int currentPage = 1;
    /**
     * Set in onSubscribe so the next request can dispose this one.
     */
    private Disposable mCurrentSubscription;
    @Override
    protected MVPModel createModel() {
        return new MVPModel();
    }


    @Override
    public void filterLoadMore() {
        subscribeLoadPageListData(currentPage+1);
    }

    @Override
    public void filterData() {
        // Resetting here also means a later load-more after a failed refresh asks for page 2.
        currentPage = 1;
        subscribeLoadPageListData(1);
    }

    private void subscribeLoadPageListData(int page) {
        // cancel a page request that is still running
        if(mCurrentSubscription!=null&&!mCurrentSubscription.isDisposed()){
            mCurrentSubscription.dispose();
        }
        mModel.getHomeService().getGrabOrders(String.valueOf(page))
                .compose(RxUtils.io2Main())
                .subscribe(new HttpPageSubscriber<ResOrdersToday>(getView(), this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the handle before any result arrives, so a newer call can cancel
                        // it.
                        mCurrentSubscription = d;
                    }

                    @Override
                    protected void onFailure(int code, String errorMsg) {
                        // Any failure, including a page 1 refresh, is reported through
                        // setLoadMoreFail.
                        getView().setLoadMoreFail();
                    }

                    @Override
                    protected void onSuccess(ResOrdersToday response, int code, String message) {
                        // page is the value captured for this request, so it stays correct even if
                        // other requests ran in between.
                        currentPage = page;
                        getView().showGrabOrders(response.getData(),currentPage,response.getPagination());
                    }
                });
    }
}
