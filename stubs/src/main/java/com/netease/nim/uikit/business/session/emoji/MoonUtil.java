/* Stand-in for the NetEase IM UI kit (com.netease.nim.uikit, the parts not in this repo; not served by the registry here): only the members this app calls. */
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

/** Puts message text into a TextView; <a href> tags become links. (No emoji images here.) */
public class MoonUtil {

    public static void identifyFaceExpressionAndATags(Context context, TextView textView, String value, int align) {
        if (value == null) {
            textView.setText(null);
        } else if (value.contains("<a")) {
            textView.setText(Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(value);
        }
    }
}
