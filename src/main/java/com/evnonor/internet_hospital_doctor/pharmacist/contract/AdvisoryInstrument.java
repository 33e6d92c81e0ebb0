/*
 * Defines the contract for loading, saving and signing a consultation's instrument record, each
 * keyed by an int consultId. Presenter methods return nothing, so results reach the screen only
 * through View callbacks. The Model exposes each request as an RxJava Observable, and save and
 * sign share one signature that answers with EmptyResponse.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqInstrument;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResInstrument;

import io.reactivex.Observable;

public interface AdvisoryInstrument {

    interface Presenter extends IBasePresenter {

        void httpGetConsultInstrument(int consultId);

        /**
         * signData arrives here as a raw string, while the Model's save and sign take a
         * ReqInstrument, so a presenter passing it on to the Model has to wrap it in that request
         * object first.
         */
        void httpSaveConsultInstrument(int consultId, String signData);

        void httpSignConsultInstrument(int consultId, String signData);

    }

    interface Model extends IBaseModel {

        Observable<ResInstrument> getConsultInstrument(int consultId);

        Observable<EmptyResponse> saveConsultInstrument(int consultId, ReqInstrument req);

        Observable<EmptyResponse> signConsultInstrument(int consultId, ReqInstrument req);
    }

    interface View extends IBaseView {

        void displayInstrument(ResInstrument.DataBean body);

        void displayRequestError(int code, String msg);

        void displayNetWorkError(String msg);

        void signSucceed();

        void showCAPasswordWrong();
    }
}
