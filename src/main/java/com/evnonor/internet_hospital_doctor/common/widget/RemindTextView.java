/*
 * A label that marks a field as required by putting a red-coloured star before its text. The star
 * is added once, at construction from XML, and reset can turn it on or off later. The one-argument
 * constructor never calls init, so views built in code get no star until reset is called.
 */
package com.evnonor.internet_hospital_doctor.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RemindTextView extends AppCompatTextView {
    private boolean isShowStart = true;
    /**
     * The text without a star, trimmed, taken on each init.
     */
    private CharSequence oriText;

    /**
     * This initializer runs after super returns and before init, so the span exists by the time
     * init uses it.
     */
    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF736E"));

    public RemindTextView(Context context) {
        super(context);
    }

    public RemindTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RemindTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        oriText = getText().toString().trim();
        if (isShowStart) {
            SpannableStringBuilder spanStr = new SpannableStringBuilder();
            spanStr.append("*").append(oriText);
            // Only the single star character gets the colour; the rest keeps the view's normal
            // text colour.
            spanStr.setSpan(colorSpan, 0, "*".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(spanStr);
        }
    }

    /**
     * Any leading star is replaced by a space, which the trim in init drops. The star is then
     * re-added only when isShowStart is true.
     */
    public void reset(boolean isShowStart){
        this.isShowStart = isShowStart;
        String text = getText().toString();
        if(text.startsWith("*")){
            setText(text.replaceFirst("\\*"," "));
        }
        init(null,null);
    }

}
