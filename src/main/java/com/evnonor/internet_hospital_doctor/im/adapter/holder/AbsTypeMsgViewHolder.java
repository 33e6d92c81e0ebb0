/*
 * Base for the per-category renderers of system message list rows. Each subclass inflates its row
 * layout, binds one message item onto it and handles taps; the item and child click listener
 * methods here are empty defaults. Subclasses call the shared binding first, which toggles the
 * unread dot and sets the date text. They then parse the item's JSON body and build a multi-line
 * info block with InfoBuilder, padding each label through justifyString so the labels line up at
 * four character widths. The hasRead flag applies to every item the holder binds.
 */
package com.evnonor.internet_hospital_doctor.im.adapter.holder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ScaleXSpan;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.repo.push.ResSystemMsgListBean;

public abstract class AbsTypeMsgViewHolder implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * When true, this overrides each item's own read flag so no red dot is shown. When false, each
     * item's is_read value decides.
     */
    protected boolean hasRead;
    protected Context context;

    public void setHasRead(boolean hasRead) {
        this.hasRead = hasRead;
    }

    public AbsTypeMsgViewHolder(Context context) {
        this.context = context;
    }

    public abstract View onCreateView(ViewGroup parent, int viewType);

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public void convertView(BaseViewHolder helper, ResSystemMsgListBean.DataBean item) {
        // Layouts without a red dot view skip this step, so the same binding serves rows with and
        // without one.
        if (helper.getView(R.id.iv_red_dot) != null) {
            if (hasRead) {
                helper.setVisible(R.id.iv_red_dot, false);
            } else {
                helper.setVisible(R.id.iv_red_dot, !item.isIs_read());
            }
        }
        // The date text is cleared when the item has no display time.
        if (helper.getView(R.id.tv_date_time) != null) {
            helper.setText(R.id.tv_date_time, item.getCreate_time_show());
        }
    }

    /**
     * True for every service type except medicine consultation. Subclasses use it to choose the
     * doctor label over the pharmacist label.
     */
    protected boolean isDoctor(int serviceType) {
        return Mapping.PayType.MEDICINE_CONSULT.getCode() != serviceType;
    }

    protected CharSequence getString(int id) {
        return context.getResources().getString(id);
    }

    /**
     * Returns an empty string when the key is missing or its value is empty, so setText never
     * receives null.
     */
    protected String empty(JSONObject json, String key) {
        String value = json.getString(key);
        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * Like empty, but substitutes a visible placeholder, so an absent field still shows a value
     * next to its label.
     */
    protected String notEmpty(JSONObject json, String key) {
        String value = json.getString(key);
        return TextUtils.isEmpty(value) ? "无" : value;
    }

    /**
     * Spreads the characters of {@code str} to the width of {@code justifyLength} characters
     * by inserting scaled full-width spaces between them.
     */
    public SpannableStringBuilder justifyString(CharSequence str, int justifyLength) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (TextUtils.isEmpty(str)) {
            return spannableStringBuilder;
        }
        // A string already at or beyond the target width passes through unchanged. A single
        // character is also returned as is, because len - 1 would be zero in the padding division
        // below.
        if (str.length() >= justifyLength || str.length() == 1) {
            return spannableStringBuilder.append(str);
        }
        int len = str.length();
        // Each of the len - 1 gaps gets an equal share of the missing width. A two-character label
        // at width 4 gives (4-2)/1 = 2.0, one space stretched to two widths. A three-character
        // label gives (4-3)/2 = 0.5, two half-width spaces, for a total width of 4.
        float padding = (justifyLength - len) / (float) (len - 1);
        for (int i = 0; i < len; i++) {
            char ch = str.charAt(i);
            spannableStringBuilder.append(ch);
            // No space follows the last character, so the result never ends with padding.
            if (i != len - 1) {
                SpannableString space = new SpannableString("　");
                ScaleXSpan sp = new ScaleXSpan(padding);
                space.setSpan(sp, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(space);
            }
        }
        return spannableStringBuilder;
    }

    /**
     * Accumulates label/value rows into one styled text for an info block. Use one instance per
     * block, because build hands out the live builder.
     */
    public final static class InfoBuilder {

        private final SpannableStringBuilder ssb = new SpannableStringBuilder();

        public InfoBuilder add(CharSequence key, String value) {
            // Rows after the first are separated by a newline; the first row starts without one.
            if (ssb.length() > 0) {
                ssb.append("\n");
            }
            ForegroundColorSpan keySpan = new ForegroundColorSpan(0xFF1C1C1C);
            // The span starts key.length() + 1 characters back from the end. It covers the label
            // and the one-character colon just appended, so only the label is darkened and the
            // value appended next keeps the view's default color.
            ssb.append(key).append("：").setSpan(keySpan, ssb.length() - key.length() - 1, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(value);
            return this;
        }

        /**
         * Appends key and value directly, with no newline, colon or color span.
         */
        public InfoBuilder addPlain(CharSequence key, CharSequence value) {
            ssb.append(key).append(value);
            return this;
        }

        /**
         * Returns the builder itself, not a copy, so any later add call changes text already
         * handed out.
         */
        public CharSequence build() {
            return ssb;
        }
    }
}
