/*
 * A text view that shows a colored prefix followed by plain content: callers set the prefix and
 * its color through the chained setters, then call setContent to build and display the combined
 * text.
 */
package com.evnonor.internet_hospital_doctor.common.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ComposeTextView extends AppCompatTextView {

    private String label;
    private int color;

    public ComposeTextView(Context context) {
        super(context);
    }

    public ComposeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComposeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ComposeTextView setForegoundText(String label) {
        this.label = label;
        return this;
    }

    public ComposeTextView setForegoundColor(int color) {
        this.color = color;
        return this;
    }

    /**
     * setForegoundText must run first because label.length() is read here; color stays 0 unless
     * setForegoundColor was called.
     */
    public void setContent(String content) {
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing, so with label "Name: " only characters
        // 0 to 6 are colored and the appended content keeps the default color.
        ssb.append(label).setSpan(foregroundColorSpan, 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(content);
        setText(ssb);
    }
}
