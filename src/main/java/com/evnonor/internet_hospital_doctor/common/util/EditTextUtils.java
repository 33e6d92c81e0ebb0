package com.evnonor.internet_hospital_doctor.common.util;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;

/** Input rules and helpers shared by the form screens. */
public class EditTextUtils {

    private EditTextUtils() {
    }

    /**
     * Lets a multi-line EditText inside a ScrollView scroll its own text: while the finger is on
     * it and the text can scroll, the parent may not take the gesture.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void editTextSlide(EditText editText) {
        editText.setOnTouchListener((v, event) -> {
            boolean canScroll = v.canScrollVertically(1) || v.canScrollVertically(-1);
            if (canScroll && v.getParent() != null) {
                v.getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP
                        && event.getAction() != MotionEvent.ACTION_CANCEL);
            }
            return false;
        });
    }

    /** Password fields: only ASCII letters and digits can be typed or pasted; the rest is dropped. */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            boolean changed = false;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                    kept.append(c);
                } else {
                    changed = true;
                }
            }
            return changed ? kept.toString() : null;
        };
        editText.setFilters(new InputFilter[]{filter});
    }

    /** Limits the text to {@code max} characters and keeps "count/max" in {@code counter}. */
    public static void setTextStatistics(EditText editText, TextView counter, int max) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        counter.setText(editText.length() + "/" + max);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                counter.setText(s.length() + "/" + max);
            }
        });
    }

    /**
     * Amount input: a non-negative number not above {@code max}, with at most {@code decimals}
     * digits after the point (2 unless given). An edit that would break this is refused.
     */
    public static class NumRangeInputFilter implements InputFilter {

        private final BigDecimal max;
        private final int decimals;

        public NumRangeInputFilter(double max) {
            this(max, 2);
        }

        public NumRangeInputFilter(double max, int decimals) {
            this.max = BigDecimal.valueOf(max);
            this.decimals = decimals;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            if (result.isEmpty()) {
                return null;
            }
            if (!result.matches("\\d*(\\.\\d{0," + decimals + "})?") || result.startsWith(".")) {
                return "";
            }
            if (result.length() > 1 && result.startsWith("0") && !result.startsWith("0.")) {
                return "";
            }
            return new BigDecimal(result.endsWith(".") ? result + "0" : result).compareTo(max) > 0 ? "" : null;
        }
    }
}
