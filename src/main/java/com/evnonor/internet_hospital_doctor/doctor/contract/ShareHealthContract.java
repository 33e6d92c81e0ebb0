/*
 * Declares roles for browsing shareable health content by column. The model returns all columns
 * and one page of content for a column id. The presenter filters by a key, loads more and fetches
 * columns. The view gets columns, a content page with its index and total page count, a load-more
 * failure or an end-of-refresh signal.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResColumnList;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMediaContentListBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * @Description 分享健康
 */
public interface ShareHealthContract {
    interface View extends IBaseView {
        void setListData(List<ResMediaContentListBean.DataBean> dataBeans, int pageIndex, int totalPage);

        void setLoadMoreFail();

        void endRefresh();

        void setColumnData(List<ResColumnList.DataBean> dataBeans);
    }

    interface Presenter extends IBasePresenter {
        void filterData(String key);

        /**
         * Takes no page number, while the model's getContentList needs one, so the presenter has
         * to keep the current key and last page between calls.
         */
        void filterLoadMore();

        void getColumnList();
    }

    interface Model extends IRepoModel{
        /**
         * 获取全部栏目列表
         * @return 栏目列表
         */
        Observable<ResColumnList> getColumnList();

        /**
         * 获取栏目下的内容列表
         * @param columnId 栏目id
         * @param pageNum 页码
         * @return 内容列表
         */
        Observable<ResMediaContentListBean> getContentList(String columnId, int pageNum);
    }
}
