/*
 * Declares a paged collection list with deletion: the presenter fetches a page by index and total
 * and deletes a batch of Integer ids, and the view shows each page with its total page count or
 * reacts after a delete.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMediaContentListBean;

import java.util.List;

/**
 * @className: MyCollectionContract
 */
public interface MyCollectionContract {
    interface Model extends IRepoModel {

    }

    interface View extends IBaseView {
        void showList(int pageIndex, List<ResMediaContentListBean.DataBean> data, int totalPage);

        void afterDelete();
    }

    interface Presenter extends IBasePresenter {
        void getList(int pageIndex, int total);

        void delete(List<Integer> idList);
    }
}
