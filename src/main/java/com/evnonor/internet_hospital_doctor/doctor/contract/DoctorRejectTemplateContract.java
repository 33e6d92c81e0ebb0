/*
 * Manages reject-reason entries: the presenter lists, adds, edits and deletes them by int id.
 * reject takes a String id plus the reason text, and no model interface is declared.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResDenyReason;

import java.util.List;

public interface DoctorRejectTemplateContract {
    interface View extends IBaseView {
        void setData(List<ResDenyReason.DataBean> response);

        void showNetErrorView(int code, String msg);

        void afterReject();

        void refresh();
    }

    interface Presenter extends IBasePresenter {
        void get();

        void add(String title);

        void delete(int id);

        void edit(int id, String title);

        void reject(String id, String reason);
    }

}
