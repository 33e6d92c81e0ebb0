/*
 * Loads a list of columns and then paged content for one chosen column, and cancels any content
 * request still in flight when a new one starts. filterData opens a column at page 1 or reloads
 * its current page, and filterLoadMore asks for the page after the last one that loaded; both go
 * through subscribeLoadPageListData. currentPage and currentSectionId change only when a page
 * arrives, while requestedSectionId records what was last asked for. Comparing the two lets
 * load-more refuse to run before a newly chosen column's first page has loaded.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResColumnList;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMediaContentListBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.ShareHealthContract;
import com.evnonor.internet_hospital_doctor.doctor.model.ShareHealthModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ShareHealthPresenter extends BasePresenterImpl<ShareHealthContract.View, ShareHealthModel> implements ShareHealthContract.Presenter {

    @Override
    protected ShareHealthModel createModel() {
        return new ShareHealthModel();
    }

    /**
     * Holds the result of the last successful column fetch; each success clears the list before
     * copying in, so two responses are never mixed.
     */
    List<ResColumnList.DataBean> columnList = new ArrayList<>();
    /**
     * The last page that loaded successfully for currentSectionId; starts at 1.
     */
    private int                  currentPage = 1;

    @Override
    public void getColumnList() {
        mModel.getColumnList()
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResColumnList>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(ResColumnList bean, int code, String msg) {
                        if (bean != null) {
                            columnList.clear();
                            columnList.addAll(bean.getData());
                            getView().setColumnData(bean.getData());
                        } else {
                            getView().showToast(msg);
                        }
                    }
                });
    }

    /**
     * 栏目点击时，查询栏目
     *
     * @param sectionId 栏目id
     */
    @Override
    public void filterData(String sectionId) {
        // sectionId must not be null, because equals is called on it. Example: with column A at
        // page 3, filterData("A") reloads page 3, while filterData("B") resets currentPage to 1
        // and loads page 1 of B.
        if (!sectionId.equals(currentSectionId)) {
            currentPage = 1;
        }
        subscribeLoadPageListData(currentPage, sectionId);
    }

    /**
     * 加载更多
     */
    @Override
    public void filterLoadMore() {
        // Requests the page after the last one that loaded. Example: after page 2 succeeds this
        // asks for 3; if 3 fails, the next call asks for 3 again.
        // While a newly selected column has no loaded first page, there is no next page to load.
        if (requestedSectionId != null && !requestedSectionId.equals(currentSectionId)) {
            getView().setLoadMoreFail();
            return;
        }
        subscribeLoadPageListData(currentPage + 1, currentSectionId);
    }


    //当前请求栏目id
    private String currentSectionId;

    //最近一次发起请求的栏目id
    private String requestedSectionId;

    //发起新请求时取消当前请求
    private Disposable mCurrentSubscription;

    /**
     * 请求相应栏目列表
     */
    private void subscribeLoadPageListData(int page, String sectionId) {
        // Recorded before the request so filterLoadMore can tell that a column switch is still
        // pending.
        requestedSectionId = sectionId;
        // Disposing the previous request stops a late reply for an older page or column from
        // overwriting the state this request will set.
        if (mCurrentSubscription != null && !mCurrentSubscription.isDisposed()) {
            mCurrentSubscription.dispose();
        }
        mModel.getContentList(sectionId, page)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResMediaContentListBean>(getView(), this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCurrentSubscription = d;
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().endRefresh();
                        getView().showToast(msg);
                        // A failure on page 1 (a first load or a refresh) only ends the refresh;
                        // later pages also mark the load-more as failed.
                        if (page > 1) {
                            getView().setLoadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(ResMediaContentListBean bean, int code, String msg) {
                        getView().endRefresh();
                        // Page and column are committed only here, once data has arrived, so a
                        // failed request leaves the last loaded state in place.
                        currentPage = page;
                        currentSectionId = sectionId;
                        getView().setListData(bean.getData(), currentPage, bean.getPagination().getTotal_page());
                    }
                });
    }

}
