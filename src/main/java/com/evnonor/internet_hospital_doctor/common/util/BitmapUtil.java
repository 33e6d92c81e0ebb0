package com.evnonor.internet_hospital_doctor.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.Base64;

/** Signature images that the backend sends as Base64. */
public class BitmapUtil {

    private BitmapUtil() {
    }

    /**
     * Decodes Base64 image data (a "data:image/...;base64," prefix is allowed) and scales it to
     * width x height when both are positive. Null for empty or undecodable data.
     */
    public static Bitmap getBitmapFromBase64(String base64, int width, int height) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        String data = base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
        byte[] bytes;
        try {
            bytes = Base64.decode(data, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** The bitmap turned by the given degrees (negative: counter-clockwise); null stays null. */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
