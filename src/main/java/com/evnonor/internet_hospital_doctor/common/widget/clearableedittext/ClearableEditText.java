/*
 * Shows a clear icon as the end compound drawable only while the field is focused, enabled and
 * non-empty, and empties the field when a touch lifts over that icon. init picks the icon. A focus
 * listener and a text watcher then call updateClearIcon, which puts the icon into the compound
 * drawables or takes it out.
 */
package com.evnonor.internet_hospital_doctor.common.widget.clearableedittext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/** EditText with a clear button at its end, shown while it has focus and text. */
public class ClearableEditText extends AppCompatEditText {

    private Drawable clearIcon;

    public ClearableEditText(Context context) {
        super(context);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // An end drawable set in the layout becomes the clear icon; otherwise a platform close
        // icon is used.
        Drawable end = getCompoundDrawables()[2];
        clearIcon = end != null ? end
                : ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        if (clearIcon != null && clearIcon.getBounds().isEmpty()) {
            // setCompoundDrawables needs bounds; e.g. 42px text gives a 50px square icon.
            int size = (int) (getTextSize() * 1.2f);
            clearIcon.setBounds(0, 0, size, size);
        }
        // A caller that sets another focus listener replaces this one, and the icon then stops
        // following focus.
        setOnFocusChangeListener((v, hasFocus) -> updateClearIcon());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        updateClearIcon();
    }

    private void updateClearIcon() {
        boolean show = hasFocus() && length() > 0 && isEnabled();
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], show ? clearIcon : null, d[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawables()[2];
        // The hit zone is the icon's width inside the right padding. Clearing fires the watcher,
        // which hides the icon again.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - end.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
