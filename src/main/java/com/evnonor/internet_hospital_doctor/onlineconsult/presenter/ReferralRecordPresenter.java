/*
 * Pages through referral records, ten per request. refresh always loads page 1. loadMore asks for
 * the page after the last one that loaded successfully. currentListPage changes only on success,
 * so a failed page is requested again on the next loadMore.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRerralRecordBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.ReferralRecordContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.model.ReferralRecordModel;

/**
 * 转诊列表
 **/
public class ReferralRecordPresenter extends BasePresenterImpl<ReferralRecordContract.View, ReferralRecordContract.Model> implements ReferralRecordContract.Presenter {

    /**
     * Number of the last page that loaded successfully. It starts at 1.
     */
    private int currentListPage = 1;

    @Override
    protected ReferralRecordContract.Model createModel() {
        return new ReferralRecordModel();
    }

    @Override
    public void refresh() {
        subscribeGetListData(1);
    }

    @Override
    public void loadMore() {
        // For example, after pages 1 and 2 succeed, currentListPage is 2 and this asks for page 3.
        // If page 3 fails, the next call asks for page 3 again.
        subscribeGetListData(currentListPage + 1);
    }

    private void subscribeGetListData(final int page) {
        // Only a first-page load shows the dialog. Later pages load without one.
        if (page == 1){
            getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000L);
        }
        mModel.getResferralList(page,10).compose(RxUtils.io2Main()).subscribe(new HttpSubscriber<ResRerralRecordBean>(getView(), this) {
            @Override
            protected void onFailure(int code, String msg) {
                getView().hideLoadingTextDialog();
                getView().showToast(msg);
                // Load-more failure is signalled only for pages after the first. A failed first
                // page is only toasted.
                if (page > 1){
                    getView().setLoadMoreFail();
                }
            }


            @Override
            protected void onSuccess(ResRerralRecordBean data, int code, String msg) {
                getView().hideLoadingTextDialog();
                currentListPage = page;
                // The page number and total_page are handed to the view together, so it can both
                // place the rows and tell whether more pages remain.
                getView().showData(data.getData(), page, data.getPagination().getTotal_page());
            }
        });
    }

}
