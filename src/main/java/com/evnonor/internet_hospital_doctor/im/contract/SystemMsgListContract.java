/*
 * Defines the MVP contract for a paged system-notice list. The Model's getSystemMsgList(page)
 * returns an RxJava Observable, and setData receives items with the page index and total page
 * count. The view also gets setRefreshDone and setLoadMoreFail, and the presenter can clear the
 * list.
 */
package com.evnonor.internet_hospital_doctor.im.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.repo.push.ResSystemMsgListBean;

import io.reactivex.Observable;

import java.util.List;

public interface SystemMsgListContract {
    interface Model extends IRepoModel {
        Observable<ResSystemMsgListBean> getSystemMsgList(int page);
    }

    interface View extends IBaseView {
        void setData(List<ResSystemMsgListBean.DataBean> dataList, int pageIndex, int totalPage);
        void setRefreshDone();
        void setLoadMoreFail();
    }

    interface Presenter extends IBasePresenter {
        /**
         * 获取系统通知列表
         */
        void refresh();

        /**
         * 加载更多系统通知
         */
        void loadMore();

        /**
         * 清空系统通知
         */
        void clearSystemMsgList();
    }
}
