/*
 * Defines the MVP contract for a paged interactive-message list. The presenter's refresh and
 * loadMore fill View.setData with the page index and total page count, and a failed page goes to
 * setLoadMoreFail. markMessageRead is answered by setMessageRead, and the Model adds nothing to
 * IRepoModel.
 */
package com.evnonor.internet_hospital_doctor.im.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResInteractiveMessage;

import java.util.List;

public interface InterActiveMsgListContract {
    interface Model extends IRepoModel {

    }

    interface View extends IBaseView {
        void setData(List<ResInteractiveMessage.DataBean> dataList, int pageIndex, int totalPage);

        void setLoadMoreFail();

        void setMessageRead();
    }

    interface Presenter extends IBasePresenter {
        /**
         * 获取互动消息列表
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
