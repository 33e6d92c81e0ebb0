/*
 * Declares the same role and method shapes as the health sharing contract: column lists and paged
 * content per column id from the model, filter, load-more and column requests on the presenter,
 * and page data, failures and refresh end on the view.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResColumnList;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMediaContentListBean;

import io.reactivex.Observable;

import java.util.List;

public interface ShareKnowledgeContract {

    interface View extends IBaseView {
        void setListData(List<ResMediaContentListBean.DataBean> dataBeans, int pageIndex, int totalPage);

        void setLoadMoreFail();

        void endRefresh();

        void setColumnData(List<ResColumnList.DataBean> dataBeans);
    }

    interface Presenter extends IBasePresenter {
        void filterData(String key);

        /**
         * Takes no page number, while getContentList needs a pageNum, so the presenter has to
         * remember the filter key and the last loaded page between calls.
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
