/*
 * Covers a drug search. The Presenter takes a search name, a task type and a direct value. The
 * nested Model, named Mode, takes only a task type and text and returns ResMyDrugsBean. The View
 * receives DrugsInfo DataBean items with ResMyDrugsBean's Pagination, and accepts a Disposable.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.DrugsInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyDrugsBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public interface SearchDrugsInfoContract {


    interface View extends IBaseView{

        void showDrugsInfo(List<DrugsInfo.DataBean> data, ResMyDrugsBean.Pagination pagination);

        void setDisposable(Disposable disposable);
    }

    interface Presenter extends IBasePresenter{

        void searchDrugsInfo(String searchName,String taskType,String direct);

    }

    interface Mode extends IBaseModel{

        Observable<ResMyDrugsBean> searchDrugsInfo(String taskType, String text);

    }
}
