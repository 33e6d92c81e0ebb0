/*
 * One shared instance, with no state of its own, can serve as the touch listener of any number of
 * TextViews. For DOWN and UP it maps the touch point into layout coordinates, finds the character
 * offset under it and collects the ClickableSpans there. Only UP runs the first span; DOWN is
 * consumed so that the UP that follows reaches this listener. In every other case it returns false
 * and the view's own handling continues.
 */
package com.evnonor.internet_hospital_doctor.common.widget;

import android.annotation.SuppressLint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Touch listener for TextViews with ClickableSpans (agreement links): a tap on a span runs it,
 * other touches go on to the view, so the text neither scrolls nor swallows the parent's clicks.
 */
public class CustomLinkMovementMethod implements View.OnTouchListener {

    private static final CustomLinkMovementMethod INSTANCE = new CustomLinkMovementMethod();

    private CustomLinkMovementMethod() {
    }

    public static CustomLinkMovementMethod getInstance() {
        return INSTANCE;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!(v instanceof TextView)) {
            return false;
        }
        TextView tv = (TextView) v;
        CharSequence text = tv.getText();
        if (!(text instanceof Spanned)) {
            return false;
        }
        int action = event.getAction();
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return false;
        }
        Layout layout = tv.getLayout();
        if (layout == null) {
            return false;
        }
        // Event coordinates are relative to the view; removing the total padding and adding the
        // scroll offset gives the layout coordinates that getLineForVertical and
        // getOffsetForHorizontal expect.
        int x = (int) event.getX() - tv.getTotalPaddingLeft() + tv.getScrollX();
        int y = (int) event.getY() - tv.getTotalPaddingTop() + tv.getScrollY();
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        // A zero-length range returns every ClickableSpan that covers the offset, so a tap
        // anywhere inside a link matches it.
        ClickableSpan[] spans = ((Spanned) text).getSpans(offset, offset, ClickableSpan.class);
        if (spans.length == 0) {
            return false;
        }
        if (action == MotionEvent.ACTION_UP) {
            spans[0].onClick(tv);
        }
        return true;
    }
}
