package com.evnonor.internet_hospital_doctor.common.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResFaceToken;
import com.evnonor.internet_hospital_doctor.face.AliFaceActivity;

import java.util.HashMap;

/**
 * Starts the face check that guards signing (accepting orders, prescriptions, records, audits):
 * fetches a one-time verification token from the backend, then opens the face screen for a
 * result under {@link #REQUEST_CODE_FACE}. The caller goes on in onActivityResult when the
 * result is RESULT_OK; a failed token request is shown as a toast and nothing opens.
 */
public class FaceJumpUtil {

    private static final int REQUEST_CODE_FACE = 1024;

    private FaceJumpUtil() {
    }

    @SuppressLint("CheckResult")
    public static void jumpToFace(Activity activity) {
        new MVPModel().getCommonService().getFaceToken(new HashMap<>())
                .compose(RxUtils.io2Main())
                .subscribe(res -> {
                    String token = res.getData() == null ? null : res.getData().getToken();
                    if (!HttpStatusUtils.requestSucceed(String.valueOf(res.getCode())) || TextUtils.isEmpty(token)) {
                        ToastUtil.showToast(activity, TextUtils.isEmpty(res.getDesc()) ? "人脸识别初始化失败" : res.getDesc());
                        return;
                    }
                    startFace(activity, token);
                }, throwable -> ToastUtil.showToast(activity, "人脸识别初始化失败，请检查网络"));
    }

    private static void startFace(Activity activity, String token) {
        if (activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(activity, AliFaceActivity.class);
        intent.putExtra("verification_token", token);
        activity.startActivityForResult(intent, REQUEST_CODE_FACE);
    }
}
