/*
 * Covers a paged referral record list. refresh and loadMore take no arguments, and the Model
 * fetches by page index and size. The View gets DataBean items with a current size and page index,
 * or a load-more failure.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRerralRecordBean;

import io.reactivex.Observable;

import java.util.List;

public interface ReferralRecordContract {

    interface View extends IBaseView {
        void setLoadMoreFail();

        void showData(List<ResRerralRecordBean.DataBean> data, int currentSize, int pagerIndex);

    }

    interface Presenter extends IBasePresenter {
        void refresh();

        void loadMore();
    }

    interface Model extends IBaseModel {

        Observable<ResRerralRecordBean> getResferralList(int pageIndex, int pageSize);

    }
}
