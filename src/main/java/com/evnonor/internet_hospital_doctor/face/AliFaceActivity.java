/*
 * Starts a face verification as soon as the screen is created and closes the screen when the
 * result arrives. The certify id comes from the launching intent's "verification_token" extra. The
 * result callback shows a toast and sets RESULT_OK only on success, then finishes, so callers read
 * success from the result code.
 */
package com.evnonor.internet_hospital_doctor.face;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;

import java.util.HashMap;

/**
 * 拉起人脸识别界面
 */
public class AliFaceActivity extends Activity {
    private String TAG = "FaceVerifyTag";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beginVerify();
    }

    /**
     * 开始认证
     */
    public void beginVerify() {
        // Runs on a background thread. An exception here is only printed, and the screen stays
        // open with no result set.
        new Thread(() -> {
            try {
                String certifyId = getIntent().getStringExtra("verification_token");
                verify(certifyId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * 调用认证API
     */
    private void verify(String certifyId) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("ext_params_key_face_progress_color", "#FF0000");
        ZIMFacade zimFacade = ZIMFacadeBuilder.create(this); // 获取ZIMFacade实例
        // Only response code 1000 counts as a pass. Any other code leaves the result unset, so the
        // caller receives RESULT_CANCELED.
        zimFacade.verify(certifyId, true, params, zimResponse -> {
            if (1000 == zimResponse.code) {
                showToastMsg("认证通过");
                setResult(RESULT_OK);
            } else {
                showToastMsg("认证失败");
            }
            finish();
            return true;
        });
    }

    private void showToastMsg(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Verification starts on a worker thread, so a toast requested off the main thread is
        // posted to the UI thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Toast.makeText(AliFaceActivity.this, msg, Toast.LENGTH_SHORT).show();
        } else {
            runOnUiThread(() -> Toast.makeText(AliFaceActivity.this, msg, Toast.LENGTH_SHORT).show());
        }
    }
}
