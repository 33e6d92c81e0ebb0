/*
 * Declares the roles for loading the column list in the submit step.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResColumnList;

import java.util.List;

import io.reactivex.Observable;

/**
 * Column selection step of publishing: loads the columns a piece of content can be filed under.
 */
public interface KnowledgeSubmitContract {

    interface Model extends IBaseModel {
        Observable<ResColumnList> getColumnList();
    }

    interface View extends IBaseView {
        /**
         * Not called by the column-list presenter.
         */
        void submitSucceed();

        void showRequestError(int requestCode, String errorMessage);

        /**
         * records may be null when the response body is null.
         */
        void showColumnList(List<ResColumnList.DataBean> records);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Shows a loading dialog, then delivers the list or an error.
         */
        void getColumnList();
    }
}
