package com.evnonor.internet_hospital_doctor.common.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;

/** Highlights a search key inside list texts. */
public class ShaderTextViewUtils {

    private ShaderTextViewUtils() {
    }

    /** {@code text} with every occurrence of {@code key} (ignoring case) painted in {@code color}. */
    public static Spannable findSearch(int color, String text, String key) {
        String content = text == null ? "" : text;
        SpannableString span = new SpannableString(content);
        if (TextUtils.isEmpty(key)) {
            return span;
        }
        String lower = content.toLowerCase(Locale.ROOT);
        String k = key.toLowerCase(Locale.ROOT);
        int from = lower.indexOf(k);
        while (from >= 0) {
            span.setSpan(new ForegroundColorSpan(color), from, from + k.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = lower.indexOf(k, from + k.length());
        }
        return span;
    }
}
