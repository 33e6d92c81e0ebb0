package com.evnonor.internet_hospital_doctor.common.util;

import android.util.Log;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.evnonor.internet_hospital_doctor.common.App;

/**
 * Sets up the text recognition (ID card and bank card photos) for the screens that use it, and
 * frees it when they close. The app's keys are placeholders to be filled for a release.
 */
public class BaiduOrcUtil {

    private static final String TAG = "BaiduOrcUtil";
    private static final String API_KEY = "YOUR_BAIDU_OCR_API_KEY";
    private static final String SECRET_KEY = "YOUR_BAIDU_OCR_SECRET_KEY";

    private BaiduOrcUtil() {
    }

    /** Gets the access token; recognitions made before it arrives fail with a token error. */
    public static void initBaiduOrc() {
        OCR.getInstance(App.getContext()).initAccessTokenWithAkSk(new OnResultListener<String>() {
            @Override
            public void onResult(String token) {
                Log.i(TAG, "OCR access token ready");
            }

            @Override
            public void onError(OCRError error) {
                Log.w(TAG, "OCR access token failed: " + error.getMessage());
            }
        }, App.getContext(), API_KEY, SECRET_KEY);
    }

    public static void releaseBaiduOrc() {
        OCR.getInstance(App.getContext()).release();
    }
}
