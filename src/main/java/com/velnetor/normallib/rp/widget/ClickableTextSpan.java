package com.velnetor.normallib.rp.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/** A tappable stretch of text drawn without the link underline; the colour comes from other spans. */
public abstract class ClickableTextSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
