/*
 * Builds a title-less code-entry dialog in code, top to bottom: a line naming the masked phone, a
 * number-only input capped at six characters, a resend link and a confirm button. Both buttons
 * only forward to the listener from setOnInputListener and leave the dialog open, so closing it is
 * up to the caller. Each show empties the input, so a dialog shown again after a resend starts
 * blank.
 */
package com.velnetor.normallib.rp.widget;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnetor.normallib.R;

/**
 * Asks for the six-digit code the bank sent to the card's phone while a card is bound. The confirm
 * button hands the typed code to the listener; "resend" asks for a new code.
 */
public class SmsCodeDialog extends Dialog {

    public interface OnInputListener {
        void onInputFinished(String code);

        void onResend();
    }

    private final TextView phoneView;
    private final EditText codeInput;
    private OnInputListener listener;

    public SmsCodeDialog(Activity activity, String phone) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16dp in pixels; the resend row uses half of it above and below.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, activity.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        phoneView = new TextView(activity);
        phoneView.setTextColor(activity.getResources().getColor(R.color.jrmf_rp_black));
        root.addView(phoneView);
        codeInput = new EditText(activity);
        // The input and the confirm button carry the ids et_vcode and btn_next, so code that looks
        // those ids up in the dialog finds these views.
        codeInput.setId(R.id.et_vcode);
        codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps the code at six characters. Shorter codes are still passed on when confirm is
        // tapped.
        codeInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        codeInput.setHint("请输入验证码");
        root.addView(codeInput);
        TextView resend = new TextView(activity);
        resend.setText("重新发送");
        resend.setTextColor(activity.getResources().getColor(R.color.jrmf_rp_red));
        resend.setPadding(0, pad / 2, 0, pad / 2);
        resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onResend();
                }
            }
        });
        root.addView(resend);
        Button confirm = new Button(activity);
        confirm.setId(R.id.btn_next);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The code is trimmed and may be empty; checking it is left to the listener.
                    listener.onInputFinished(codeInput.getText().toString().trim());
                }
            }
        });
        root.addView(confirm);
        setContentView(root);
        setPhone(phone);
    }

    public void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }

    /** Shows which phone the code went to, e.g. 138****5678. */
    public void setPhone(String phone) {
        // Only an 11-character number is masked: characters 4 to 7 become ****. Any other length
        // is shown as given, and null appears as the text null.
        String shown = phone != null && phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
        phoneView.setText("验证码已发送至 " + shown);
    }

    @Override
    public void show() {
        // Clears any earlier code before the dialog appears.
        codeInput.setText("");
        super.show();
    }
}
