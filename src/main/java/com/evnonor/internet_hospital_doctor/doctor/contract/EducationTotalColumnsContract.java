/*
 * Declares the model, view and presenter roles for a screen that shows every media column: the
 * model returns the column groups as an RxJava Observable, and the view takes a list of column
 * entries.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResColumnList;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMediaColumnListBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * @ClassName EducationTotalColumnsContract
 * @Description C端课堂-所有栏目
 */
public interface EducationTotalColumnsContract {

    /**
     * The result type here differs from the ResColumnList.DataBean items that setColumnsData
     * takes, so the view's list has to be built from this response rather than passed straight
     * through.
     */
    interface Model extends IBaseModel{
        /**
         * 获取媒体库栏目分组(所有栏目)
         */
        Observable<ResMediaColumnListBean> getColumns();
    }

    interface View extends IBaseView{
        /**
         * 设置更新栏目信息
         * @param list 栏目信息
         */
        void setColumnsData(List<ResColumnList.DataBean> list);

    }

    interface Presenter extends IBasePresenter{}
}
