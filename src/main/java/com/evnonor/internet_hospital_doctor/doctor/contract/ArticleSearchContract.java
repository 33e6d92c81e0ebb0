/*
 * Runs a paged keyword search within one media source. The model fetches a page by media id,
 * search text and page number. The view receives each page together with its page number and an
 * int flag telling whether more can load.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMediaContentListBean;

import io.reactivex.Observable;

import java.util.List;

public interface ArticleSearchContract {

    interface Model extends IRepoModel {
        Observable<ResMediaContentListBean> getContentList(String mediaId,
                                                           String search,
                                                           int page);
    }

    interface View extends IBaseView {

        /**
         * 刷新list
         */
        void setListData(List<ResMediaContentListBean.DataBean> data, int page, int canLoadMore);

        /**
         * 加载更多失败
         */
        void setLoadMoreFail();
    }

    interface Presenter extends IBasePresenter {

        void onSearch(String keywords,String mediaId);

        /**
         * Takes no arguments, so it reuses the keywords and media id from the last onSearch; a
         * failed load goes to setLoadMoreFail.
         */
        void filterLoadMore();
    }

}
