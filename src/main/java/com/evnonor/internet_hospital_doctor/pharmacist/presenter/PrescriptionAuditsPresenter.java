/*
 * Runs the prescription audit screen: it loads a prescription's details, submits an approve or
 * reject decision and fetches the list of reject reasons. An approval, status "2", that is neither
 * face-verified nor paged first asks for a CA password through AuthUtil before the model request
 * is made. The result of a decision closes the screen and posts ToExamineEvent, and a
 * wrong-password code instead opens a dedicated dialog. isFacePass is state the caller sets before
 * submitting; it changes whether a password is asked and is passed on to the model.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.presenter;

import android.text.TextUtils;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.view.AuthUtil;
import com.evnonor.internet_hospital_doctor.common.event.ToExamineEvent;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResAudistAction;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResDenyReason;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.PrescriptionAuditsContract;
import com.evnonor.internet_hospital_doctor.pharmacist.model.PrescriptionAuditsModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 处方审核详情
 */
public class PrescriptionAuditsPresenter extends BasePresenterImpl<PrescriptionAuditsContract.View, PrescriptionAuditsModel>
        implements PrescriptionAuditsContract.Presenter {
    /**
     * Public and never set in this class, so callers must update it after face recognition before
     * calling auditPrescriptionsRefuseOrAdopt.
     */
    public boolean isFacePass = false;//人脸识别是否通过
    @Override
    protected PrescriptionAuditsModel createModel() {
        return new PrescriptionAuditsModel();
    }

    // 处方审核-处方审核接口 act
    @Override
    public void getPrescriptionAudits(String outPres_id) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        mModel.getPrescriptionAudits(outPres_id).compose(RxUtils.<ResPrescriptionDetail>io2Main())
                .subscribe(new HttpSubscriber<ResPrescriptionDetail>(getView(), this) {
                    @Override
                    protected void onSuccess(ResPrescriptionDetail resInhalties, int status_code, String message) {
                        // Only a null response is skipped; null data is still passed to
                        // showPrescriptionDet.
                        if (null != resInhalties) {
                            getView().showPrescriptionDet(resInhalties.getData());
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showRequestErrorView(code, msg);
                    }
                });
    }

    // 处方审核-通过或者驳回处方
    @Override
    public void auditPrescriptionsRefuseOrAdopt(String out_prescription_id, String audits_status,boolean paged,String denyReason) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        // A single empty string starts the chain. When no password prompt is added, that empty
        // string reaches flatMap and becomes a null password. For example, a reject with status
        // "3" never prompts.
        Observable<String> observable = Observable.just("").compose(RxUtils.io2Main());
//        通过的 && 没有人脸识别，走CA密码验证
        if("2".equals(audits_status) && !isFacePass && !paged){
//            输入CA密码
            observable = observable.compose(AuthUtil.<String>safeShowInput(this));
        }

        // The chain moves to the io thread for the network request and back to the main thread for
        // the callbacks.
        observable.observeOn(Schedulers.io())
                .flatMap(new Function<String, Observable<ResAudistAction>>() {
                    @Override
                    public Observable<ResAudistAction> apply(String pwd) {

                        // An empty password becomes null, and any other password is encrypted with
                        // AuthUtil.encPwd before it reaches the model, together with the face flag
                        // and paged flag.
                        return mModel.auditPrescriptionsRefuseOrAdopt(out_prescription_id, audits_status, denyReason, TextUtils.isEmpty(pwd)?
                                null:AuthUtil.encPwd(pwd),isFacePass,paged);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<ResAudistAction>(getView(), this) {
                    @Override
                    protected void onSuccess(ResAudistAction resInhalties, int status_code, String message) {
                        getView().hideLoadingTextDialog();
                        // Status "2" is an approval with signature and "3" is a rejection. Any
                        // other status gets no toast but still closes the screen.
                        if ("2".equals(audits_status)) {
                            getView().showToast("签名发送成功");
                        } else if ("3".equals(audits_status)) {
                            getView().showToast("驳回操作成功");
                        }
                        // The screen is closed before ToExamineEvent is posted, so listeners
                        // refresh after the user leaves the detail page.
                        getView().getActivity().onBackPressed();
                        EventBus.getDefault().post(new ToExamineEvent());
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // The wrong-CA-password code returns before the toast and the event, so
                        // the screen stays open with its own dialog.
                        if(code == 400486){
                            //CA密码错误，弹框
                            getView().showCAPasswordWrong();
                            return;
                        }
                        getView().showToast(msg);
                        // Other failures still post ToExamineEvent, so listeners reload their
                        // lists after a failed audit too.
                        EventBus.getDefault().post(new ToExamineEvent());
                    }
                });
    }


    @Override
    public void getDenyReason() {
        // The argument 1 is passed as given to request the reasons for this screen.
        mModel.getCommonService().getDenyReason(1)
                .compose(RxUtils.<ResDenyReason>io2Main())
                .subscribe(new HttpSubscriber<ResDenyReason>(getView(), this) {

                    @Override
                    protected void onSuccess(ResDenyReason resAppUpdate, int status_code, String message) {
                        // An empty list leaves the view's reasons unchanged. A null body or null
                        // data is not checked and would throw here.
                        if(resAppUpdate.getData().size()>0){
                            List<CharSequence> reasons = new ArrayList<>();
                            for(ResDenyReason.DataBean bean:resAppUpdate.getData()){
                                reasons.add(bean.getMsg());
                            }
                            getView().updateDenyReason(reasons);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showToast("获取驳回原因失败");
                    }
                });
    }
}
