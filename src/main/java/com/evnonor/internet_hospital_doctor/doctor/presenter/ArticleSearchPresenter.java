/*
 * Searches media content by channel and keyword one page at a time. onSearch records the query and
 * asks for page 1, and filterLoadMore asks for the page after the last one that loaded. At most
 * one request is tracked: starting a new one disposes the previous one. The page counter moves
 * only when a response succeeds.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMediaContentListBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.ArticleSearchContract;
import com.evnonor.internet_hospital_doctor.doctor.model.ArticleSearchModel;

import io.reactivex.disposables.Disposable;


public class ArticleSearchPresenter extends BasePresenterImpl<ArticleSearchContract.View, ArticleSearchModel> implements ArticleSearchContract.Presenter {

    /**
     * Holds the last page that loaded successfully. For example, if page 3 has loaded,
     * filterLoadMore requests page 4.
     */
    private int mCurrentPage = 1;

    private String mKeyword;

    private String mChannelId;

    private Disposable mCurrentSubscription;


    @Override
    protected ArticleSearchModel createModel() {
        return new ArticleSearchModel();
    }

    @Override
    public void onSearch(String category, String keyword) {
        mCurrentPage = 1;
        mKeyword = keyword;
        mChannelId = category;
        subscribeLoadPageListData(1);
    }

    @Override
    public void filterLoadMore() {
        // If page 4 fails, mCurrentPage stays at 3, so calling this again asks for page 4 again.
        subscribeLoadPageListData(mCurrentPage + 1);
    }

    private void subscribeLoadPageListData(final int page) {
        // Disposing the earlier request stops a late reply from an old query or page from reaching
        // the view after a new search.
        if (mCurrentSubscription != null && !mCurrentSubscription.isDisposed()) {
            mCurrentSubscription.dispose();
        }
        mModel.getContentList(mChannelId,mKeyword,page)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResMediaContentListBean>(getView(), this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCurrentSubscription = d;
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showToast(msg);
                        // A failed first page only shows the toast. A failed load-more also tells
                        // the view to mark the load-more as failed.
                        if (page > 1) {
                            getView().setLoadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(ResMediaContentListBean data, int code, String msg) {
                        mCurrentPage = page;
                        // The total page count from the response's pagination goes to the view
                        // along with the page number.
                        getView().setListData(data.getData(),mCurrentPage,data.getPagination().getTotal_page());
                    }
                });
    }
}
