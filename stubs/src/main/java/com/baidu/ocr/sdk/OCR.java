/* Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk, not served by the registry here): only the members this app calls. */
package com.baidu.ocr.sdk;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

import java.io.File;
import java.io.IOException;

/**
 * The OCR client. The recognition service cannot be reached from here, so the part done locally
 * is what the SDK does before sending: it checks the access token and the image (present,
 * decodable), and reads the image's direction. The answer is an error for a missing token or a
 * bad image, else a result with no text read (ID card: null fields; bank card: empty strings).
 * Answers arrive on the main thread, as the callers expect.
 */
public class OCR {

    private static OCR instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String accessToken;

    private OCR(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR(context);
        }
        return instance;
    }

    /**
     * Gets a token for the app's API key and secret key. No token server is reachable here, so
     * the token is issued locally when both keys are given; empty keys are refused.
     */
    public void initAccessTokenWithAkSk(OnResultListener<String> listener, Context context,
                                        String ak, String sk) {
        if (ak == null || ak.isEmpty() || sk == null || sk.isEmpty()) {
            post(listener, null, new OCRError(OCRError.NO_ACCESS_TOKEN, "empty API key or secret key"));
            return;
        }
        accessToken = Integer.toHexString((ak + ":" + sk).hashCode()) + "." + System.currentTimeMillis();
        post(listener, accessToken, null);
    }

    /** Drops the token; later recognitions fail until a token is set again. */
    public void release() {
        accessToken = null;
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        OCRError error = check(params.getImageFile());
        if (error != null) {
            post(listener, null, error);
            return;
        }
        int direction = params.isDetectDirection() ? direction(params.getImageFile()) : 0;
        post(listener, new IDCardResult(params.getIdCardSide(), direction), null);
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        OCRError error = check(params.getImageFile());
        if (error != null) {
            post(listener, null, error);
            return;
        }
        post(listener, new BankCardResult("", BankCardResult.BankCardType.Unknown, ""), null);
    }

    /** The checks made before a recognition is sent: a token, and a decodable image. */
    private OCRError check(File file) {
        if (accessToken == null) {
            return new OCRError(OCRError.NO_ACCESS_TOKEN, "no access token, init first");
        }
        if (file == null || !file.isFile()) {
            return new OCRError(OCRError.IMAGE_INVALID, "image file not found: " + file);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return new OCRError(OCRError.IMAGE_INVALID, "image cannot be decoded: " + file);
        }
        return null;
    }

    private static int direction(File file) {
        try {
            int orientation = new ExifInterface(file.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 1;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 2;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 3;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private <T> void post(OnResultListener<T> listener, T result, OCRError error) {
        mainHandler.post(() -> {
            if (error != null) {
                listener.onError(error);
            } else {
                listener.onResult(result);
            }
        });
    }
}
