/*
 * Loads keyword-searched media content page by page for a selection list. onSearch restarts at
 * page 1 with a new keyword, and filterLoadMore asks for the page after the last one loaded. Both
 * go through one loader that first cancels any request still running, so only the newest response
 * reaches the view.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMediaContentListBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.ArticleSelectContract;
import com.evnonor.internet_hospital_doctor.patientmanagement.model.ArticleSelectModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ArticleSelectPresenter extends BasePresenterImpl<ArticleSelectContract.View, ArticleSelectModel> implements ArticleSelectContract.Presenter {
    private String mKeyword;
    /**
     * Last page that loaded successfully; only onSuccess moves it.
     */
    private int mCurrentPage = 1;
    private Disposable mCurrentSubscription;

    @Override
    protected ArticleSelectModel createModel() {
        return new ArticleSelectModel();
    }

    @Override
    public void onSearch(String keyword) {
        this.mCurrentPage = 1;
        this.mKeyword = keyword;
        subscribeLoadPageListData(mCurrentPage);
    }

    @Override
    public void filterLoadMore() {
        // Example: with page 2 loaded this asks for 3. If that fails, mCurrentPage stays 2, so the
        // next call asks for 3 again.
        subscribeLoadPageListData(mCurrentPage + 1);
    }

    private void subscribeLoadPageListData(final int page) {
        if (mCurrentSubscription != null && !mCurrentSubscription.isDisposed()) {
            mCurrentSubscription.dispose();
        }
        mModel.getContentList(mKeyword, page).compose(RxUtils.<ResMediaContentListBean>io2Main()).subscribe(new HttpSubscriber<ResMediaContentListBean>(getView(), this) {

            @Override
            public void onSubscribe(Disposable d) {
                // Keeps this request's disposable so the next load can cancel it.
                mCurrentSubscription = d;
            }

            @Override
            protected void onFailure(int status, String message) {
                getView().showToast(message);
                // A failure on page 1 only shows a toast; later pages also tell the view that
                // load-more failed.
                if (page > 1) {
                    getView().setLoadMoreFail();
                }
            }

            @Override
            protected void onSuccess(ResMediaContentListBean listBean, int status, String message) {
                mCurrentPage = page;
                // Passes the page just loaded and the server's total page count along with the
                // items.
                getView().setListData((List) listBean.getData(), mCurrentPage, listBean.getPagination().getTotal_page());
            }
        });
    }
}
