/*
 * Holds server error codes for electronic signing and two helpers for the signing password.
 * safeShowInput returns a transformer that, for each upstream item, queries the CA signing status.
 * It then sends the user to certification, sends them to set a password, or shows a password
 * dialog and emits what they type. encPwd encodes a PIN together with the current user's uniform
 * id. The presenter passed in must have an attached view hosted in a FragmentActivity, because the
 * dialogs are shown through its support fragment manager.
 */
package com.evnonor.internet_hospital_doctor.authvalid.view;

import android.content.Intent;
import android.util.Base64;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCASignStatusBean;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogInputPassword;
import com.evnonor.internet_hospital_doctor.doctor.view.FaceVerifyResultActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class AuthUtil {
    //400001：未电子签名权限；
    public static final int CODE_NOT_CFQ = 400001;
    //400475：操作用户无法导入设备id
    public static final int CODE_NOT_IMPORTED = 400475;
    //400476：操作用户无该电子签名用户权限
    public static final int CODE_NOT_CERTIFY = 400476;
    //400477：还没有授权管家收集信息
    public static final int CODE_NOT_COLLECT_SIGN = 400477;
    //400485:您暂未设置签名密码
    public static final int CODE_NOT_SET_PASSWORD = 400485;
    //400486:密码错误
    public static final int CODE_PASSWORD_WRONG = 400486;
    //400491:重置密码失败
    public static final int CODE_SALT_EXPIRED = 400491;


    /**
     * Downstream receives only typed passwords. The two redirect branches complete without
     * emitting, so subscribers see nothing but completion there.
     */
    public static <T> ObservableTransformer<T, String> safeShowInput(IBasePresenter presenter) {
        return new ObservableTransformer<T, String>() {
            // One model is created for each transformer returned, and it is used only to reach the
            // user service.
            final MVPModel model = new MVPModel();

            @Override
            public ObservableSource<String> apply(Observable<T> upstream) {
                // The status query starts on an IO thread. The following observeOn moves to the
                // main thread, which the dialogs, the fragment manager and startActivity below
                // require.
                return upstream.observeOn(Schedulers.io())
                        .flatMap(new Function<T, ObservableSource<ResCASignStatusBean>>() {
                            @Override
                            public ObservableSource<ResCASignStatusBean> apply(T t) throws Exception {
                                return model.getUserService().queryCASignStatus();
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(new Function<ResCASignStatusBean, ObservableSource<String>>() {
                            @Override
                            public ObservableSource<String> apply(final ResCASignStatusBean resCASignStatusBean) throws Exception {
                                return Observable.create(new ObservableOnSubscribe<String>() {
                                    @Override
                                    public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                                        // The checks run in order. An invalid certificate takes
                                        // priority over a missing password, and the password
                                        // dialog appears only when both flags pass.
                                        if (!resCASignStatusBean.getData().isIs_effective_flow_id()) {//证书无效
                                            // CA电子签名资质过期弹窗
                                            new CommonDialogConfirm.Builder()
                                                    .title("")
                                                    .content("您的CA电子签名资质已过期，请重新完成核验，是否前往认证？")
                                                    .negativeMenuText("放弃验证")
                                                    .positiveMenuText("马上认证")
                                                    .callback(new BaseDialogFragment.BaseDialogCallback() {
                                                        @Override
                                                        public void buttonRight(View view) {
                                                            super.buttonRight(view);
                                                            // Certification opens only from the positive button,
                                                            // through the activity of the presenter's view.
                                                            Intent intent = new Intent(presenter.getView().getContext(), CertifyWebViewActivity.class);
                                                            presenter.getView().getActivity().startActivity(intent);
                                                        }
                                                    })
                                                    .build()
                                                    .show(((FragmentActivity) presenter.getView().getActivity()).getSupportFragmentManager(), "CommonDialogConfirm");
                                            // The stream completes right after the dialog is
                                            // shown, without waiting for the user's choice, so
                                            // downstream never waits on this branch.
                                            emitter.onComplete();
                                        } else if (!resCASignStatusBean.getData().isIs_ca_password_seted()) {//未设置签名密码
                                            // 跳转设置签名密码
                                            Intent intent = new Intent(presenter.getView().getContext(), FaceVerifyResultActivity.class);
                                            intent.putExtra("type", 0);
                                            presenter.getView().getActivity().startActivity(intent);
                                            // The stream completes at once, so no password reaches
                                            // the caller. A new upstream item is needed to try
                                            // again once the password is set.
                                            emitter.onComplete();
                                        } else {
                                            // Here the stream stays open until the dialog reports
                                            // a close or a password.
                                            final DialogInputPassword dialogInputPassword = new DialogInputPassword();
                                            dialogInputPassword.setActionCallBack(new DialogInputPassword.ActionCallBack() {
                                                @Override
                                                public void onClose() {
                                                    // In this branch, only a close completes the stream.
                                                    // Emitting a password does not complete it.
                                                    emitter.onComplete();
                                                }

                                                @Override
                                                public void onInputPassword(String password) {
                                                    // The password is emitted before the dialog is
                                                    // dismissed, so downstream handles it while the
                                                    // dialog is still showing.
                                                    emitter.onNext(password);
                                                    dialogInputPassword.dismiss();
                                                }
                                            });
                                            dialogInputPassword.show(((FragmentActivity) presenter.getView().getActivity()).getSupportFragmentManager(), "DialogInputPassword");
                                        }
                                    }
                                });
                            }
                        });
            }
        };
    }

    /**
     * For example, uniform id u1 and PIN 1234 give u1_1234, which encodes to dTFfMTIzNA== followed
     * by a newline, because Base64.DEFAULT ends its output with a line break. A logged-in user is
     * required, since getUserInfo() is dereferenced directly.
     */
    public static String encPwd(String pinCode) {
        String userInfo = UserManager.get().getUserInfo().getUniform_id() + "_" + pinCode;
        // getBytes() uses the platform default charset, which is UTF-8 on Android, so a non-ASCII
        // PIN is encoded as multi-byte sequences before Base64.
        return new String(Base64.encode(userInfo.getBytes(), Base64.DEFAULT));
    }

}
