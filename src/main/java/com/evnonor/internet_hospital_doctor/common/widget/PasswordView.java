/*
 * Takes a six-digit numeric entry without a text field. The view acts as its own text editor,
 * receives key events from the soft keyboard, keeps the digits in a StringBuilder and draws six
 * boxes with a dot for each entered digit. onKeyDown appends or removes digits and routes Enter to
 * the listener, while changed() redraws and notifies. clear() and getPassword() let the owner
 * reset or read the digits, and requestInput() or a tap opens the keyboard.
 */
package com.evnonor.internet_hospital_doctor.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

/**
 * Six boxes for a numeric signing password; each typed digit shows as a dot. The listener hears
 * every change and the moment all six are filled.
 */
public class PasswordView extends View {

    private static final int LENGTH = 6;

    public interface PasswordListener {
        void passwordChange();

        void passwordComplete();

        void keyEnterPress(String password, boolean isComplete);
    }

    private final StringBuilder password = new StringBuilder();
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private PasswordListener listener;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setFocusableInTouchMode(true);
        float density = context.getResources().getDisplayMetrics().density;
        boxPaint.setStyle(Paint.Style.STROKE);
        // Box outlines are 1dp thick, because the stroke width is the display density in pixels.
        boxPaint.setStrokeWidth(density);
        boxPaint.setColor(Color.parseColor("#D8D8D8"));
        dotPaint.setColor(Color.BLACK);
        setOnClickListener(v -> requestInput());
    }

    public void setPasswordListener(PasswordListener listener) {
        this.listener = listener;
    }

    public String getPassword() {
        return password.toString();
    }

    public void clear() {
        // Clearing redraws but does not call the listener.
        password.setLength(0);
        invalidate();
    }

    /** Takes focus and opens the soft keyboard. */
    public void requestInput() {
        requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        // With fullEditor false the connection works in dummy mode, where committed text is sent
        // on as key events, so typed digits reach onKeyDown.
        return new BaseInputConnection(this, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            if (password.length() < LENGTH) {
                // Key codes 0 to 9 are consecutive, so e.g. KEYCODE_7 gives '7'; a seventh digit
                // is consumed but not stored.
                password.append((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
                changed();
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (password.length() > 0) {
                password.setLength(password.length() - 1);
                changed();
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (listener != null) {
                // Enter reports the digits even when there are fewer than six, with isComplete
                // telling the two cases apart.
                listener.keyEnterPress(getPassword(), password.length() == LENGTH);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void changed() {
        invalidate();
        if (listener != null) {
            listener.passwordChange();
            // Only the sixth appended digit brings the length to six, so passwordComplete fires
            // once per fill, right after passwordChange.
            if (password.length() == LENGTH) {
                listener.passwordComplete();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each box is one sixth of the inner width; e.g. 600x100 px without padding gives 100px
        // boxes and dots of radius 12.5.
        float w = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) LENGTH;
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(w, h) / 8;
        for (int i = 0; i < LENGTH; i++) {
            float left = getPaddingLeft() + i * w;
            box.set(left, getPaddingTop(), left + w, getPaddingTop() + h);
            canvas.drawRect(box, boxPaint);
            if (i < password.length()) {
                canvas.drawCircle(box.centerX(), box.centerY(), radius, dotPaint);
            }
        }
    }
}
