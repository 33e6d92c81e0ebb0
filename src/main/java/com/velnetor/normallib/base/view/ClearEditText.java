/*
 * Extends EditText with a clear icon in the right compound-drawable slot. The icon appears while
 * the field has focus and text, and a tap on it empties the field. updateIcon is the single place
 * that decides visibility, and it runs on focus changes and on every text change through the
 * field's own TextWatcher. Touch handling finds the icon by the right padding area that the
 * compound drawable occupies.
 */
package com.velnetor.normallib.base.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.velnetor.normallib.R;

/**
 * A text field with a clear icon at its right end, shown while the focused field has text; a tap
 * on the icon empties the field.
 */
public class ClearEditText extends EditText implements TextWatcher {

    private Drawable clearIcon;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The icon is loaded once and reused, and updateIcon swaps it in and out.
        clearIcon = getResources().getDrawable(R.drawable.jrmf_b_ic_clear);
        // setCompoundDrawables draws nothing without bounds, so the intrinsic size is set here.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        addTextChangedListener(this);
        updateIcon();
    }

    private void updateIcon() {
        // The icon shows only when both hold, so an unfocused field with text shows none.
        boolean show = hasFocus() && length() > 0;
        Drawable[] d = getCompoundDrawables();
        // The left, top and bottom drawables are passed back unchanged, so only the right slot is
        // replaced.
        setCompoundDrawables(d[0], d[1], show ? clearIcon : null, d[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only on finger-up, and only while the right slot holds the icon.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The icon sits between the total right padding, which includes the drawable, and the
            // plain padding, so x must fall between getWidth() minus each.
            int iconLeft = getWidth() - getTotalPaddingRight();
            if (event.getX() >= iconLeft && event.getX() <= getWidth() - getPaddingRight()) {
                // Clearing fires onTextChanged, which hides the icon again; returning true keeps
                // the tap from also moving the cursor.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The superclass constructor can set text before clearIcon is assigned, and this check
        // skips that early call.
        if (clearIcon != null) {
            updateIcon();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
