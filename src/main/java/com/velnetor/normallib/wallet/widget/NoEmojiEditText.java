/*
 * Adds one input filter to an EditText that removes surrogate halves and other-symbol characters
 * from each insertion, so emoji never reach the text. The new filter runs after the filters the
 * view already had.
 */
package com.velnetor.normallib.wallet.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.Arrays;

/** A text field that drops emoji (and other symbols outside the basic plane) as they are typed. */
public class NoEmojiEditText extends EditText {

    public NoEmojiEditText(Context context) {
        this(context, null);
    }

    public NoEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        InputFilter[] existing = getFilters();
        // Copying into an array one longer keeps any filters the base constructor set, such as a
        // length limit from the layout.
        InputFilter[] filters = Arrays.copyOf(existing, existing.length + 1);
        filters[existing.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                boolean dropped = false;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    int type = Character.getType(c);
                    if (Character.isSurrogate(c) || type == Character.OTHER_SYMBOL) {
                        dropped = true;
                    } else {
                        kept.append(c);
                    }
                }
                // Null keeps the insertion exactly as typed. For example, pasting a letter, an
                // emoji (two surrogates) and a letter returns just the two letters.
                return dropped ? kept.toString() : null;
            }
        };
        setFilters(filters);
    }
}
