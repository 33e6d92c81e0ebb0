/*
 * A TextWatcher, added by both constructors, regroups the whole text after every edit.
 * beforeTextChanged records when a single space is about to be deleted. afterTextChanged then also
 * removes the character before that space, strips and regroups the text through format, and writes
 * it back only when it differs. The formatting flag makes the watcher ignore the change its own
 * replace call triggers; without it, each write-back would reformat again.
 */
package com.evnonor.internet_hospital_doctor.common.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that groups what is typed with spaces: ID card numbers as 6-4-4-4 (18 characters
 * become 21), bank card numbers in fours. Fields whose id name contains "bank" are bank cards,
 * the others ID cards. After each formatting the listener gets the formatted text.
 */
public class ContentWithSpaceEditText extends AppCompatEditText {

    public interface AfterFormatListener {
        void done(String content);
    }

    private AfterFormatListener afterFormatListener;
    private boolean formatting;
    private int spaceDeletedAt = -1;

    public ContentWithSpaceEditText(Context context) {
        super(context);
        init();
    }

    public ContentWithSpaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setAfterFormatListener(AfterFormatListener listener) {
        this.afterFormatListener = listener;
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!formatting) {
                    // Only a one-character deletion of a space is recorded; any other edit resets
                    // the mark to -1, so the adjustment in afterTextChanged applies to that one
                    // edit.
                    spaceDeletedAt = count == 1 && after == 0 && s.charAt(start) == ' ' ? start : -1;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String text = s.toString();
                // Example: in "123456 7890", backspace on the space at index 6 leaves
                // "1234567890". Dropping index 5 gives "123457890", so the digit before the
                // separator goes instead of format simply putting the space back. An index of 0 is
                // skipped because there is no character before it.
                if (spaceDeletedAt > 0 && spaceDeletedAt <= text.length()) {
                    text = text.substring(0, spaceDeletedAt - 1) + text.substring(spaceDeletedAt);
                }
                spaceDeletedAt = -1;
                String formatted = format(text, isBankCard());
                if (!formatted.equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                }
                if (afterFormatListener != null) {
                    afterFormatListener.done(s.toString());
                }
            }
        });
    }

    private boolean isBankCard() {
        if (getId() == View.NO_ID) {
            return false;
        }
        try {
            // The lookup can throw for ids without a resource entry; such fields then fall back to
            // ID card grouping.
            return getResources().getResourceEntryName(getId()).toLowerCase().contains("bank");
        } catch (Exception e) {
            return false;
        }
    }

    /** Spaces removed, then one space after the 6th, 10th, 14th character (ID) or every 4th (bank). */
    static String format(String text, boolean bankCard) {
        String raw = text.replace(" ", "");
        StringBuilder sb = new StringBuilder(raw.length() + 6);
        for (int i = 0; i < raw.length(); i++) {
            // Bank example: 16 digits get spaces before indices 4, 8 and 12, giving 19 characters;
            // longer input keeps grouping in fours.
            boolean space = bankCard ? i > 0 && i % 4 == 0 : i == 6 || i == 10 || i == 14;
            if (space) {
                sb.append(' ');
            }
            sb.append(raw.charAt(i));
        }
        return sb.toString();
    }
}
