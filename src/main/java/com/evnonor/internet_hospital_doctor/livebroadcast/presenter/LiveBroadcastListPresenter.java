/*
 * Loads the paged, filterable list of live broadcasts. filterData starts at page 1 with a status
 * and an optional title keyword. filterLoadMore asks for the next page with the filter that last
 * loaded successfully. Both go through one private loader, which cancels any request still running
 * and records page, status and keyword only when a load succeeds.
 */
package com.evnonor.internet_hospital_doctor.livebroadcast.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResLiveBroadcast;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.livebroadcast.contract.LiveBroadcastListContract;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class LiveBroadcastListPresenter extends BasePresenterImpl<LiveBroadcastListContract.View, MVPModel> implements LiveBroadcastListContract.Presenter {

    /**
     * Disposed when a new load starts, so a filter change cancels a pending load-more and the
     * reverse.
     */
    private Disposable mCurrentSubscription;
    private int mCurrentPage = 1;
    /**
     * Like mCurrentPage, this is not reset in filterData; it changes only when a load succeeds.
     */
    private Integer mCurrentStatus;
    private String mCurrentKeyword;

    @Override
    protected MVPModel createModel() {
        return new MVPModel();
    }

    @Override
    public void filterData( Integer status, String keyword) {
        // Page, status and keyword are kept only if this load succeeds.
        subscribeLoadPageListData(1, status, keyword);
    }

    @Override
    public void filterLoadMore() {
        // Uses the last successful page and filter, so after a failed filterData the next page
        // continues the earlier filter. Example: page 2 of status 1 is shown and filterData(2,
        // null) fails; this call then asks for page 3 of status 1.
        subscribeLoadPageListData(mCurrentPage + 1, mCurrentStatus, mCurrentKeyword);
    }

    /**
     * 通过网络加载分页数据
     *
     * @param page                    页码
     * @param liveBroadcastStatus 直播状态过滤
     * @param keyWord                 标题过滤，为空时不过滤
     */
    private void subscribeLoadPageListData(final int page, Integer liveBroadcastStatus, String keyWord) {

        if (mCurrentSubscription != null && !mCurrentSubscription.isDisposed()) {
            mCurrentSubscription.dispose();
        }

        HashMap<String, Object> map = new HashMap<>();
        // Status is put even when null. The title key is added for any non-null keyword, so an
        // empty string is still sent.
        map.put("status", liveBroadcastStatus);
        map.put("page", page);
        if (keyWord!=null){
            map.put("title",keyWord);
        }

        mModel.getCommonService().getBroadcastList(map)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResLiveBroadcast>(getView(),this) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so the next load can dispose this one.
                        mCurrentSubscription = d;
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        getView().showToast(message);
                        // A first-page failure ends the refresh, because there is no load-more
                        // footer to mark as failed.
                        if (page>1){
                            getView().setLoadMoreFail();
                        } else {
                            getView().endRefresh();
                        }
                    }

                    @Override
                    protected void onSuccess(ResLiveBroadcast bean, int code, String message) {

                        // Committed only here, so a failed load leaves the previous page and
                        // filter in place for the next load-more.
                        mCurrentPage = page;
                        mCurrentKeyword = keyWord;
                        mCurrentStatus = liveBroadcastStatus;
                        getView().showBroadcastList(bean.getData(), mCurrentPage, bean.getPagination().getTotal_page());
                    }
                });
    }
}
