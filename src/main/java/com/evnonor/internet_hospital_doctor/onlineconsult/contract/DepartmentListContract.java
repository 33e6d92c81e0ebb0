/*
 * Groups the MVP roles for a department list: the Model returns an Observable of
 * ResDepartmentListBean, the Presenter has one argument-free load trigger, and the View receives
 * that bean's DataBean list.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResDepartmentListBean;

import io.reactivex.Observable;

import java.util.List;

public interface DepartmentListContract {
    interface View extends IBaseView {

        void setDepartmentList(List<ResDepartmentListBean.DataBean> data);
    }

    interface Presenter extends IBasePresenter {

        void checkLoadData();
    }

    /**
     * Extends IRepoModel, while every other Model or Mode in this package's contracts extends
     * IBaseModel.
     */
    interface Model extends IRepoModel {

        Observable<ResDepartmentListBean> getDepartmentList();
    }
}
