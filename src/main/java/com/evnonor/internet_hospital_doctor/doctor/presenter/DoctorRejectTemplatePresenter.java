/*
 * Manages the saved rejection reasons and rejects a prescription with the chosen text. add, delete
 * and edit each send one request through the model's common service. On success, each calls get(),
 * which fetches the reasons for purpose 5 and hands the payload to the view through setData. The
 * view's list therefore changes only after the server has accepted a write. reject sends an audit
 * with status 3 and the reason text through the home service, then calls the view's afterReject.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResAudistAction;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResDenyReason;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRawBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.PrescriptionAuditsReviewBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.DoctorRejectTemplateContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class DoctorRejectTemplatePresenter extends BasePresenterImpl<DoctorRejectTemplateContract.View, MVPModel>
    implements DoctorRejectTemplateContract.Presenter {

    @Override
    protected MVPModel createModel() {
        // Plain MVPModel: this presenter only uses its getCommonService() and getHomeService()
        // accessors.
        return new MVPModel();
    }

    @Override
    public void add(String msg) {
        // The loading dialog opened here is closed in onComplete below, after the base completion
        // handling has run.
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        // The request body is a map, so its keys are the field names sent to the service; msg
        // carries the reason text exactly as given.
        HashMap<String, Object> map = new HashMap<>();
        map.put("msg", msg);
        // Sent with the purpose get() reads (5), so the reload shows the reason just added.
        map.put("purpose",5);
        // The request runs on the io scheduler and callbacks arrive on the Android main thread, so
        // the callbacks can touch the view directly.
        mModel.getCommonService().addDenyReason(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new HttpSubscriber<ResRawBean>(getView(), this) {
                @Override
                protected void onFailure(int code, String message) {
                    // On failure the server's own message is shown and get() is not called, so the
                    // view keeps the rows it already had.
                    getView().showToast(message);
                }

                // The response body is not read; get() fetches the whole list again, so the new
                // reason appears as the server now stores it.
                @Override
                protected void onSuccess(ResRawBean dataBean, int code, String message) {
                    get();
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    getView().hideLoadingTextDialog();
                }
            });
    }

    /**
     * Deletes by the reason id taken from the list get() loaded; the row is not removed locally,
     * and the list is reloaded only on success.
     */
    @Override
    public void delete(int reasonId) {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        mModel.getCommonService().deleteDenyReason(reasonId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new HttpSubscriber<ResRawBean>(getView(), this) {
                @Override
                protected void onFailure(int code, String message) {
                    getView().showToast(message);
                }

                @Override
                protected void onSuccess(ResRawBean dataBean, int code, String message) {
                    get();
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    getView().hideLoadingTextDialog();
                }
            });
    }

    @Override
    public void get() {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        // Asks for purpose 5, the same value add() sends, so reasons added through this presenter
        // are the ones listed here.
        mModel.getCommonService().getDenyReason(5)
            .compose(RxUtils.io2Main())
            .subscribe(new HttpSubscriber<ResDenyReason>(getView(), this) {
                @Override
                protected void onFailure(int code, String message) {
                    // Failure shows a fixed message rather than the server's message, unlike the
                    // write calls.
                    getView().showToast("获取拒绝原因失败");
                }

                @Override
                protected void onSuccess(ResDenyReason dataBean, int code, String message) {
                    // The response's data payload is passed to the view unchanged.
                    getView().setData(dataBean.getData());
                }
            });
    }

    /**
     * Only the new msg goes in the body; the reason to change is named by id in the call itself,
     * and success again triggers a full reload.
     */
    @Override
    public void edit(int id, String msg) {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        HashMap<String,Object> params  = new HashMap<>();
        params.put("msg",msg);
        mModel.getCommonService().editDenyReason(id,params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new HttpSubscriber<ResRawBean>(getView(), this) {
                @Override
                protected void onFailure(int code, String message) {
                    getView().showToast(message);
                }

                @Override
                protected void onSuccess(ResRawBean dataBean, int code, String message) {
                    get();
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    getView().hideLoadingTextDialog();
                }
            });
    }

    @Override
    public void reject(String prescriptionId, String content) {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        // Status 3 is the value this method sends for a rejection, content becomes the refusal
        // reason, and the CA password field is sent as null.
        PrescriptionAuditsReviewBean params = new PrescriptionAuditsReviewBean();
        params.setStatus(3);
        params.setUnpass_reason(content);
        params.setCa_password(null);
        // Goes through the home service rather than the common service that the reason list uses.
        mModel.getHomeService().auditPrescriptionsRefuseOrAdopt(prescriptionId,params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new HttpSubscriber<ResAudistAction>(getView(), this) {
                @Override
                protected void onFailure(int code, String message) {
                    getView().showToast(message);
                }

                @Override
                protected void onSuccess(ResAudistAction dataBean, int code, String message) {
                    // A fixed confirmation toast is shown first, then control passes to the view's
                    // afterReject.
                    getView().showToast("已驳回");
                    getView().afterReject();
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    getView().hideLoadingTextDialog();
                }
            });
    }
}
