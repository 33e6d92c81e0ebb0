/*
 * Drives the Western prescription screen through WestPrescriptionModel and its common service. It
 * creates, changes, deletes and loads prescriptions, loads templates, and looks up drugs and
 * clinical data. Create and change share one flow: a seed Observable may pass through
 * AuthUtil.safeShowInput to get a password, then the password and isFacePass are written into the
 * request on the io scheduler before the model call runs. isFacePass decides both whether the
 * prompt appears and whether is_face is set. Results reach the view on the main thread, and
 * successful saves also post an ImEvent on the default EventBus.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.presenter;

import android.text.TextUtils;

import com.netease.nim.uikit.common.eventbus.ImEvent;
import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.view.AuthUtil;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResActiveDrug;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResAskMedicalDrugsListBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionsTemplateDetail;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResWZDrugsBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.WestPrescriptionContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.model.WestPrescriptionModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WestPrescriptionPresenter extends
        BasePresenterImpl<WestPrescriptionContract.View, WestPrescriptionModel>
        implements WestPrescriptionContract.Presenter {
    /**
     * Nothing in this class assigns this flag; it is read each time a save starts. When true,
     * signing skips the password prompt and the request is marked with is_face 1.
     */
    public boolean isFacePass;

    @Override
    protected WestPrescriptionModel createModel() {
        return new WestPrescriptionModel();
    }


    @Override
    public void generatePrescriptions(String outpatientId, ReqGeneratePrescriptions generatePrescriptions) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        // The chain is seeded with an empty string. When no prompt is composed, that empty string
        // reaches flatMap, and TextUtils.isEmpty leaves ca_password unset.
        Observable<String> observable = Observable.just("").compose(RxUtils.io2Main());
        // The prompt is added only for a signed request without a passed face check. For example,
        // is_sign true with isFacePass false prompts; with isFacePass true nothing is prompted and
        // is_face becomes 1 instead.
        if (generatePrescriptions.isIs_sign() && !isFacePass) {
            observable = observable.compose(com.evnonor.internet_hospital_doctor.authvalid.view.AuthUtil.safeShowInput(this) );
        }
        // observeOn(io) moves password encryption and the model request off the main thread. The
        // later observeOn(mainThread) returns to the main thread before any view method is called.
        observable
                .observeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<ResGeneratePrescriptions>>() {
                    @Override
                    public ObservableSource<ResGeneratePrescriptions> apply(String pwd) throws Exception {
                        if(!TextUtils.isEmpty(pwd)){
                            // The password is encrypted with AuthUtil.encPwd before it is stored.
                            // The setters act on the caller's request object itself, so that
                            // instance keeps ca_password and is_face afterwards.
                            generatePrescriptions.setCa_password(AuthUtil.encPwd(pwd));
                        }
                        if(isFacePass){
                            generatePrescriptions.setIs_face(1);
                        }
                        return mModel.generatePrescriptions(generatePrescriptions);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<ResGeneratePrescriptions>(getView(),this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // The loading dialog is hidden before branching. Code 400486 goes to
                        // showCAPasswordWrong with false, while the change flow passes true for
                        // the same code, which lets the view tell which save was attempted.
                        if (code == 400486) {
                            getView().showCAPasswordWrong(false);
                        } else {
                            getView().showToast(msg);
                        }

                    }

                    @Override
                    protected void onSuccess(ResGeneratePrescriptions resGeneratePrescriptions, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // On success the server message is toasted, and the view is told the save
                        // finished. An ImEvent carrying 5 is then posted so subscribers outside
                        // this screen hear of it.
                        getView().showToast(msg);
                        getView().savePrescriptionSucceed();
                        EventBus.getDefault().post(new ImEvent(5));
                    }

                });

    }

    @Override
    public void getPrescriptionDetail(String outpatientId,String prescriptionId) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        mModel.getPrescriptionDetail(outpatientId,prescriptionId)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResPrescriptionDetail>(getView(),this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        // Failures go to requestError with the code and message, rather than being
                        // shown as a toast as in the other lookups.
                        getView().requestError(code, msg);
                    }

                    @Override
                    protected void onSuccess(ResPrescriptionDetail resPrescriptionDetail, int code, String msg) {
                        getView().showPrescription(resPrescriptionDetail.getData());
                    }

                });

    }

    @Override
    public void changePrescription(String cautionsStr,ReqGeneratePrescriptions generatePrescriptions,String omsPresId) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        // Same prompt-then-request flow as generatePrescriptions. The only differences are that it
        // calls changePrescription with omsPresId and passes true to showCAPasswordWrong.
        Observable<String> observable = Observable.just("").compose(RxUtils.io2Main());
        if (generatePrescriptions.isIs_sign() && !isFacePass) {
            observable = observable.compose(com.evnonor.internet_hospital_doctor.authvalid.view.AuthUtil.safeShowInput(this) );
        }
        observable
                .observeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<ResGeneratePrescriptions>>() {
                    @Override
                    public ObservableSource<ResGeneratePrescriptions> apply(String pwd) throws Exception {
                        if(!TextUtils.isEmpty(pwd)){
                            generatePrescriptions.setCa_password(AuthUtil.encPwd(pwd));
                        }
                        if(isFacePass){
                            generatePrescriptions.setIs_face(1);
                        }
                        return mModel.changePrescription(generatePrescriptions,omsPresId);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<ResGeneratePrescriptions>(getView(),this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        if (code == 400486) {
                            getView().showCAPasswordWrong(true);
                        } else {
                            getView().showToast(msg);
                        }

                    }

                    @Override
                    protected void onSuccess(ResGeneratePrescriptions resGeneratePrescriptions, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // Unlike generatePrescriptions, the toast shows the caller-supplied
                        // cautionsStr instead of the server message.
                        getView().showToast(cautionsStr);
                        getView().savePrescriptionSucceed();
                        EventBus.getDefault().post(new ImEvent(5));
                    }

                });

    }

    @Override
    public void getPrescriptionTemplate(int templateId) {
        mModel.getPrescriptionTemplate(templateId).compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResPrescriptionsTemplateDetail>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(ResPrescriptionsTemplateDetail resPrescriptionsTemplateDetail, int code, String msg) {
                        getView().setPrescriptionTemplateData(resPrescriptionsTemplateDetail.getData());
                    }

                });

    }

    @Override
    public void deletePrescription(String prescriptionId) {
        mModel.deletePrescription(prescriptionId).compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<EmptyResponse>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(EmptyResponse emptyResponse, int code, String msg) {
                        getView().showToast(msg);
                        // A delete reuses the save-finished callback so the view reacts as it does
                        // after a save. No EventBus event is posted here.
                        getView().savePrescriptionSucceed();
                    }

                });
    }


    @Override
    public void getActiveDrugs() {
        mModel.getCommonService().getActiveDrugs().compose(RxUtils.io2Main()).subscribe(new HttpSubscriber<ResActiveDrug>() {
            @Override
            protected void onFailure(int code, String msg) {
                getView().showToast(msg);
            }

            @Override
            protected void onSuccess(ResActiveDrug resActiveDrug, int code, String msg) {
                // A null response, null data or an empty list returns without calling the view, so
                // the view keeps whatever active drugs it already shows.
                if (null == resActiveDrug) return;
                if (resActiveDrug.getData() != null && resActiveDrug.getData().size() > 0) {
                    // The data is passed as a raw List, so the element type is not checked here.
                    getView().showActiveDrugs((List) resActiveDrug.getData());
                }
            }
        });
    }

    @Override
    public void getDrugsList(String id) {
        mModel.getCommonService().getDrugsInfo(id).compose(RxUtils.io2Main()).subscribe(new HttpSubscriber<ResAskMedicalDrugsListBean>() {
            @Override
            protected void onFailure(int code, String msg) {
                getView().showToast(msg);
            }

            @Override
            protected void onSuccess(ResAskMedicalDrugsListBean resActiveDrug, int code, String msg) {
                if (null == resActiveDrug) return;

                // The same emptiness rule as getActiveDrugs applies. Here the whole response bean
                // is passed to the view, not only its data list.
                if (resActiveDrug.getData() != null && resActiveDrug.getData().size() > 0) {
                    getView().showDrugsFromId(resActiveDrug);
                }
            }
        });
    }


    @Override
    public void getClinicalAndDrugs(String id) {
        mModel.getCommonService().getClinicalAndDrugs(id).compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResWZDrugsBean>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(ResWZDrugsBean resWZDrugsBean, int code, String msg) {
                        if (null == resWZDrugsBean) return;

                        // Null or empty clinical data leaves the view untouched. Otherwise the
                        // data goes to the view as a raw List.
                        if (resWZDrugsBean.getData() != null && resWZDrugsBean.getData().size() != 0) {
                            getView().showClinicalAndDrugs((List) resWZDrugsBean.getData());
                        }
                    }
                });
    }
}
