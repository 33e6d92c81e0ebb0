/*
 * Loads and saves the doctor's service settings, including the online prescription switch.
 * getDoctorServer fetches the settings for the view. changePrescriptionWithCaCheck first queries
 * the CA signature status and calls changeDoctorServer only when certification is reported.
 * Otherwise it turns the view's prescription switch back off and asks for the certification
 * dialog. changeDoctorServer saves the change and, on success, records the new prescription flag
 * in UserManager, shared preferences and two EventBus events, then reloads and leaves the screen.
 * changeDoctorServerWithoutEsign saves with no status query, no stored flag and no events.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.netease.nim.uikit.common.eventbus.CommonEvent;
import com.netease.nim.uikit.common.util.PrescriptionReceiveMessage;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.view.SetSignWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRawBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqChangeDoctorServer;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCASignStatusBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorServer;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.doctor.contract.DoctorServerContract;
import com.evnonor.internet_hospital_doctor.doctor.model.DoctorServerModel;


import org.greenrobot.eventbus.EventBus;

/**
 * Backed by DoctorServerModel from createModel; every request here is composed with
 * RxUtils.io2Main before subscribing.
 */
public class DoctorServerPresenter extends BasePresenterImpl<DoctorServerContract.View, DoctorServerContract.Model> implements DoctorServerContract.Presenter {
    @Override
    protected DoctorServerContract.Model createModel() {
        return new DoctorServerModel();
    }

    @Override
    public void getDoctorServer(String id) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        // The id goes to the model as given; changeDoctorServer calls this with an empty string
        // after a successful save.
        mModel.getDoctorServer(id)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResDoctorServer>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String message) {
                        getView().showToast(message);
                        // Besides the toast, getDoctorServerError lets the view react to the
                        // settings that failed to load.
                        getView().getDoctorServerError();
                    }

                    @Override
                    protected void onSuccess(ResDoctorServer dataBean, int code, String message) {
                        getView().showDoctorServer(dataBean.getData());
                    }
                });
    }


    /**
     * Saves without the CA status check and without touching UserManager, preferences or EventBus,
     * unlike changeDoctorServer.
     */
    @Override
    public void changeDoctorServerWithoutEsign(ReqChangeDoctorServer reqChangeDoctorServer) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        mModel.changeDoctorServerWithoutEsign(reqChangeDoctorServer)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResDoctorServer>(getView(), this) {

                    @Override
                    protected void onFailure(int code, String message) {
                        getView().showToast(message);
                    }

                    @Override
                    protected void onSuccess(ResDoctorServer dataBean, int code, String message) {
                        getView().showToast(R.string.save_succeed);
                        // The settings returned by the save are shown before onBackPressed is
                        // called on the view's activity.
                        getView().showDoctorServer(dataBean.getData());
                        getView().getActivity().onBackPressed();
                    }
                });
    }

    /**
     * Checks certification before saving; params is forwarded unchanged to changeDoctorServer,
     * which shows its own loading dialog again.
     */
    @Override
    public void changePrescriptionWithCaCheck(ReqChangeDoctorServer params) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        mModel.queryCASignStatus()
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResCASignStatusBean>(getView(), this) {

                    @Override
                    protected void onFailure(int code, String message) {
                        getView().showToast(message);
                        // If the status query fails, the save is never attempted, so the switch is
                        // put back to off.
                        getView().showPrescriptionOn(false);
                    }

                    @Override
                    protected void onSuccess(ResCASignStatusBean dataBean, int code, String message) {
                        ResCASignStatusBean.DataBean bean = dataBean.getData();
                        // A null data payload counts as not certified: only a non-null bean whose
                        // is_certification is true leads on to the save.
                        if (bean != null && bean.isIs_certification()) {
                           changeDoctorServer(params);
                        } else {
                            getView().showPrescriptionOn(false);
                            getView().showCertificationDialog();
                        }
                    }
                });
    }
    /**
     * Reached directly or from changePrescriptionWithCaCheck; local state and events change only
     * in onSuccess, after the server accepts.
     */
    @Override
    public void changeDoctorServer(ReqChangeDoctorServer reqChangeDoctorServer) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        mModel.changeDoctorServer(reqChangeDoctorServer)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResRawBean>(getView(), this) {

                    @Override
                    protected void onFailure(int code, String message) {
                        //在线处方权关闭
                        getView().showPrescriptionOn(false);
                        // Code 400485 shows a confirmation dialog whose positive button opens
                        // SetSignWebViewActivity. Code 400001 shows a one-button information
                        // dialog. Any other code only resets the switch, with no message shown.
                        if (code == 400485) {
                            new CommonDialogConfirm.Builder()
                                    .title("CA认证开通确认")
                                    .content("您尚未完成CA认证（CA认证需要1.通过人脸认证；2.手写签名；3.设置签名密码；即认为完成），无法开启在线处方权，是否前往认证？")
                                    .positiveMenuText("前往认证")
                                    .negativeMenuText("暂不认证")
                                    .callback(new BaseDialogFragment.BaseDialogCallback() {
                                        @Override
                                        public void buttonRight(View view) {
                                            super.buttonRight(view);
                                            // The intent is built with the view's context but
                                            // started from its activity, with extra_type false.
                                            // Both dialogs cast getActivity() to FragmentActivity
                                            // to reach its support FragmentManager, so any other
                                            // activity type throws ClassCastException.
                                            Intent intent = new Intent(getView().getContext(), SetSignWebViewActivity.class);
                                            intent.putExtra("extra_type", false);
                                            getView().getActivity().startActivity(intent);
                                        }
                                    }).build().show(((FragmentActivity) getView().getActivity()).getSupportFragmentManager(),
                                    "CommonDialogConfirm");
                        }else if(code == 400001){
                            new CommonDialogConfirm.Builder()
                                    .content("根据相关政策要求，医士和不具备3年以上独立临床工作经验的医师，暂时无法开通在线处方权。")
                                    .positiveMenuText("知道了")
                                    .build().show(((FragmentActivity) getView().getActivity()).getSupportFragmentManager(),
                                    "CommonDialogConfirm");
                        }
                    }

                    @Override
                    protected void onSuccess(ResRawBean dataBean, int code, String message) {
                        // is_on is read from the request, not the response, so the stored flag
                        // mirrors what was asked for once the server accepts it.
                        UserManager.setHasPrescriptionAuthority(reqChangeDoctorServer.is_on);
                        // Two events go out: one carries the new prescription flag, the other
                        // posts REFRESH_STUDIO_FRAGMENT so subscribers can refresh.
                        EventBus.getDefault().post(new PrescriptionReceiveMessage(reqChangeDoctorServer.is_on));
                        EventBus.getDefault().post(new CommonEvent(CommonEvent.REFRESH_STUDIO_FRAGMENT));
                        // The same flag is also written to shared preferences under the key
                        // prescription_authority, alongside UserManager.
                        SharedPreUtil.putBoolean(App.getContext(),"prescription_authority",reqChangeDoctorServer.is_on);
                        getView().showToast(R.string.save_succeed);
                        // Reloads the settings with an empty id, then calls onBackPressed on the
                        // view's activity.
                        getDoctorServer("");
                        getView().getActivity().onBackPressed();
                    }
                });
    }
}
