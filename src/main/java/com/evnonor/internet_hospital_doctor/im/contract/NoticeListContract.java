/*
 * Defines the MVP contract for a paged notice list. Refresh and loadMore deliver items to
 * View.setData together with the page index and total page count. A failed page is reported
 * through setLoadMoreFail, and markMessageRead is answered by setMessageRead. The Model adds
 * nothing to IRepoModel.
 */
package com.evnonor.internet_hospital_doctor.im.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMessage;

import java.util.List;

public interface NoticeListContract {
    interface Model extends IRepoModel {

    }

    interface View extends IBaseView {
        void setData(List<ResMessage.DataBean> dataList, int pageIndex, int totalPage);

        void setLoadMoreFail();

        void setMessageRead();
    }

    interface Presenter extends IBasePresenter {
        /**
         * 获取通知列表
         */
        void refresh();

        /**
         * 加载更多
         */
        void loadMore();

        /**
         * 设置消息已读
         */
        void markMessageRead();

    }
}
