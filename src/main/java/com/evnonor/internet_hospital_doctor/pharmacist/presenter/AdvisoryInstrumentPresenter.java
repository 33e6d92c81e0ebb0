/*
 * Presenter for a consultation instrument screen that loads the instrument for an order, saves the
 * pharmacist's advice, and signs it. Each request first shows a loading dialog, runs through
 * RxUtils.io2Main and reports back through HttpSubscriber callbacks. Signing adds a password step
 * through AuthUtil.safeShowInput and sends the encrypted result as the CA password.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.view.AuthUtil;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqInstrument;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResInstrument;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.AdvisoryInstrument;
import com.evnonor.internet_hospital_doctor.pharmacist.model.AdvisoryInstrumentModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class AdvisoryInstrumentPresenter extends BasePresenterImpl<AdvisoryInstrument.View,AdvisoryInstrumentModel> implements AdvisoryInstrument.Presenter  {

    @Override
    protected AdvisoryInstrumentModel createModel() {
        return new AdvisoryInstrumentModel();
    }

    /**
     * Saves the advice without signing; only the advice field is set, so no CA password is sent.
     */
    @Override
    public void httpSaveConsultInstrument(int id,String pharmacist_advice) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        ReqInstrument instrument = new ReqInstrument();
        instrument.setPharmacist_advice(pharmacist_advice);
        mModel.saveConsultInstrument(id,instrument).compose(RxUtils.io2Main()).subscribe(new HttpSubscriber<EmptyResponse>(getView(),this) {
            @Override
            protected void onFailure(int code, String msg) {
                getView().displayRequestError(code,msg);
            }

            @Override
            protected void onSuccess(EmptyResponse data, int code, String msg) {
                // A reply with no data counts as an error even though it reached onSuccess, so the
                // toast shows only when the data field is non-null.
                if(data==null||data.getData()==null){
                    getView().displayRequestError(code,msg);
                }else {
                    getView().showToast("保存成功");
                }
            }
        });
    }

    /**
     * Failures and empty replies both go to displayNetWorkError with the message, so the screen
     * shows the same error either way; only non-null data reaches displayInstrument.
     */
    @Override
    public void httpGetConsultInstrument(int id) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        mModel.getConsultInstrument(id).compose(RxUtils.io2Main()).subscribe(new HttpSubscriber<ResInstrument>(getView(),this) {
            @Override
            protected void onFailure(int code, String msg) {
                getView().displayNetWorkError(msg);
            }

            @Override
            protected void onSuccess(ResInstrument data, int code, String msg) {
                if(data==null||data.getData()==null){
                    getView().displayNetWorkError(msg);
                }else {
                    getView().displayInstrument(data.getData());
                }
            }
        });
    }

    @Override
    public void httpSignConsultInstrument(int id,String pharmacist_advice) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        // Observable.just("") only seeds the chain: the string emitted after safeShowInput is what
        // flatMap treats as the password. observeOn(Schedulers.io()) moves the flatMap, which
        // builds the request and calls the model, off the main thread.
        Observable.just("")
                .compose(RxUtils.io2Main())
                .compose(AuthUtil.safeShowInput(this))
                .observeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<EmptyResponse>>() {
            @Override
            public ObservableSource<EmptyResponse> apply(String s) throws Exception {
                ReqInstrument instrument = new ReqInstrument();
                instrument.setPharmacist_advice(pharmacist_advice);
                // The password is encrypted before it goes into the request; the plain string s is
                // not set on it.
                instrument.setCa_password(AuthUtil.encPwd(s));
                return mModel.signConsultInstrument(id,instrument);
            }}).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber<EmptyResponse>(getView(),this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        // Unlike the save and load requests, both callbacks here hide the loading
                        // dialog themselves before updating the view.
                        getView().hideLoadingTextDialog();
                        if (code == 400486) {
                            // CA密码错误
                            getView().showCAPasswordWrong();
                        } else {
                            getView().displayRequestError(code, msg);
                        }
                    }

                    @Override
                    protected void onSuccess(EmptyResponse data, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().signSucceed();
                    }
                });
    }
}
