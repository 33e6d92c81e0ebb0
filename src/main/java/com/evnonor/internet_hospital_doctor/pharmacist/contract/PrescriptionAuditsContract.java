/*
 * Defines the contract for reviewing one prescription: loading its detail by id, fetching deny
 * reasons, and refusing or adopting it in a single call switched by isAdopt. The View gets the
 * detail, the reasons as CharSequence items, request errors by code and message, and a separate
 * wrong-password signal.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResAudistAction;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Path;

public interface PrescriptionAuditsContract {

    interface Model extends IBaseModel {

        Observable<ResPrescriptionDetail> getPrescriptionAudits(String id);

        Observable<ResAudistAction> auditPrescriptionsRefuseOrAdopt(String audistId,String id,String remark, String powerwd, boolean isAdopt,boolean notify);
    }

    interface Presenter extends IBasePresenter {

        void getPrescriptionAudits(@Path("id") String id);

        void getDenyReason();

        /**
         * The parameter order differs from the Model's auditPrescriptionsRefuseOrAdopt, which
         * takes audistId before id. The Model method also needs a remark and a notify flag that
         * this method does not receive.
         */
        void auditPrescriptionsRefuseOrAdopt(String id,String audistId,boolean isAdopt,String powerPwd);

    }

    interface View extends IBaseView {

        void showPrescriptionDet(ResPrescriptionDetail.DataBean data);

        void updateDenyReason(List<CharSequence> data);

        void showRequestErrorView(int code, String msg);

        void showCAPasswordWrong();

    }
}
