package com.evnonor.internet_hospital_doctor.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.util.Locale;
import java.util.UUID;

/** Small helpers for uploads, network state and routing parameters. */
public class Tools {

    private Tools() {
    }

    /**
     * A new unique file name keeping the extension of {@code path} ("photo.PNG" gives
     * "&lt;32 hex&gt;.png"); a path that is only an extension such as ".jpg" keeps that one, and
     * a path without extension gets ".jpg".
     */
    public static String getRandomPicName(String path) {
        return UUID.randomUUID().toString().replace("-", "") + "." + getImgType(path);
    }

    /** Lower-case extension of an image path without the dot ("jpeg" as "jpg"); "jpg" when none. */
    public static String getImgType(String path) {
        if (TextUtils.isEmpty(path)) {
            return "jpg";
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1) {
            return "jpg";
        }
        String ext = name.substring(dot + 1).toLowerCase(Locale.ROOT);
        return "jpeg".equals(ext) ? "jpg" : ext;
    }

    /** True when a connected network is available. */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The text URL-encoded (UTF-8), e.g. for a multipart file name. */
    public static String string2URL(String text) {
        try {
            return java.net.URLEncoder.encode(text == null ? "" : text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** True for a non-empty text of decimal digits only (so Integer.parseInt may follow). */
    public static boolean isNumber(String str) {
        return !TextUtils.isEmpty(str) && str.matches("\\d{1,9}");
    }
}
