/*
 * Drives the points list and a monthly income summary. The list is paged ten items per request:
 * getIntegral restarts at page 1, and filterLoadMore asks for the page after the last one that
 * loaded. Both go through one loader that keeps at most one list request alive by disposing the
 * previous one. getIncomeInfo is a separate single request with its own error handling.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.IncomeBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResIntegral;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.IntegralContract;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class IntegralPresenter extends BasePresenterImpl<IntegralContract.View, MVPModel> implements IntegralContract.Presenter {

    /**
     * Last page that loaded successfully. It advances only in onSuccess, so a failed load-more
     * asks for the same page again on the next attempt.
     */
    private int mCurrentPage = 1;
    /**
     * Handle of the list request in flight; it is captured in onSubscribe and disposed before the
     * next list request starts.
     */
    private Disposable mCurrentSubscription;


    @Override
    protected MVPModel createModel() {
        return new MVPModel();
    }

    @Override
    public void getIntegral() {
        mCurrentPage = 1;
        subscribeLoadPageListData(1);
    }

    @Override
    public void filterLoadMore() {
        subscribeLoadPageListData(mCurrentPage + 1);
    }

    @Override
    public void getIncomeInfo(String time) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        HashMap<String, Object> map = new HashMap<>();
        // When time is null, the month key is left out of the request entirely rather than being
        // sent with a null value.
        if (time != null) {
            map.put("month", time);
        }
        mModel.getCommonService().getIncome(map)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<IncomeBean>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String errorMsg) {
                        // Income errors only raise a toast; the points list is not switched to its
                        // error view.
                        getView().showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(IncomeBean incomeBean, int code, String msg) {
                        // A reply without data is handled like a failure, and its message is shown
                        // as a toast.
                        if (incomeBean != null && incomeBean.getData() != null) {
                            getView().showIncomeInfo(incomeBean.getData());
                        } else {
                            getView().showToast(msg);
                        }
                    }

                });
    }


    private void subscribeLoadPageListData(final int page) {
        // Cancelling the earlier request stops a late reply for, say, page 3 from being shown
        // after a refresh back to page 1.
        if (mCurrentSubscription != null && !mCurrentSubscription.isDisposed()) {
            mCurrentSubscription.dispose();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", 10);
        mModel.getCommonService().getIntegral(map)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResIntegral>(getView(), this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keep the handle so the next call to this loader can cancel this request.
                        mCurrentSubscription = d;
                    }

                    @Override
                    protected void onFailure(int code, String errorMsg) {
                        getView().showToast(errorMsg);
                        // A failed later page only marks load-more as failed, so rows already
                        // shown stay in place; a failed first page switches to the error view
                        // instead.
                        if (page > 1) {
                            getView().setIntegralLoadMoreFail();
                        } else {
                            getView().showIntegralNetErrorView(code, errorMsg);
                        }
                    }

                    @Override
                    protected void onSuccess(ResIntegral listBean, int code, String msg) {
                        // The page number is committed only now. For example, once page 2 loads,
                        // the next load-more asks for page 3.
                        mCurrentPage = page;
                        getView().showIntegral(listBean.getData(),mCurrentPage,1);
                    }

                });
    }

}
