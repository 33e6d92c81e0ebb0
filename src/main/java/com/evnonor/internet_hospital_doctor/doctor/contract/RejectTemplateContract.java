/*
 * Declares the management of reject reason templates with no Model. The presenter lists, adds,
 * edits and deletes templates and rejects an item by id with detail text. The view takes the list,
 * a network error, a refresh request or a callback after a rejection.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResDenyReason;

import java.util.List;

/**
 * @ClassName RejectTemplateContract
 */
public interface RejectTemplateContract {

    interface View extends IBaseView {
        void setData(List<ResDenyReason.DataBean> data);

        void showNetErrorView(int errcode, String errmsg);

        void refresh();

        void afterReject();
    }

    interface Presenter extends IBasePresenter {
        void get();

        void edit(int id, String content);

        void add(String content);

        void delete(int ids);

        void reject(String id, String detail);
    }
}
