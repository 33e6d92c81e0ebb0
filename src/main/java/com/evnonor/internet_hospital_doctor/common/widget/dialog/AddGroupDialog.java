/*
 * Asks the user for a new group name. The name is checked before it is passed to the confirm
 * listener, and tapping outside the dialog does not close it. Title, message, button texts and
 * listeners are only stored by the setters. onCreate applies them once through initData, so they
 * must be set before the dialog is first shown. An empty or whitespace-only name, or the reserved
 * name "未分组", shows a toast and leaves the dialog open. A valid name is trimmed, handed to the
 * listener, and the dialog is dismissed.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evnonor.internet_hospital_doctor.R;

public class AddGroupDialog extends Dialog {
    private TextView titleTV;
    private TextView message;
    private Button yes;
    private Button no;
    private String titleStr;

    private String messageStr;
    private String yesStr, noStr;
    private EditText etInput;

    private onNoOnclickListener noOnclickListener;//取消按钮被点击了的监听器
    private onYesOnclickListener yesOnclickListener;//确定按钮被点击了的监听器

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public interface onYesOnclickListener {
        void onYesOnclick(String content);
    }

    /**
     * 设置取消按钮的显示内容和监听
     */
    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        // A null text keeps the previous text, or the layout's text. The listener is replaced even
        // when it is null.
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    /**
     * 设置确定按钮的显示内容和监听
     */
    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    public AddGroupDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initView so findViewById can find the widgets.
        // initEvent runs after initView because it needs yes, no and etInput to be non-null.
        setContentView(R.layout.dialog_add_group_layout);

        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);
        titleTV = findViewById(R.id.title);
        etInput = findViewById(R.id.et_group_name);
    }

    private void initData() {
        if (titleStr != null) {
            titleTV.setText(titleStr);
        }
        if (messageStr != null && message != null) {
            message.setText(messageStr);
        }
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }
    }

    private void initEvent() {
        yes.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming turns an input like "  " into an empty string, which is then rejected.
                // The field is cleared so the stray spaces disappear.
                String input = etInput.getText().toString().trim();
                if (TextUtils.isEmpty(input)) {
                    etInput.setText("");
                    Toast.makeText(etInput.getContext(), "分组名不能为空", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                // The comparison is exact and made after trimming, so " 未分组 " is rejected as well.
                if (TextUtils.equals(input, "未分组")) {
                    Toast.makeText(etInput.getContext(), "组名不能为未分组", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                // The confirm listener is optional. The dialog closes after a valid name whether
                // or not a listener is set.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesOnclick(input);
                }
                dismiss();
            }
        });
        no.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel listener is optional. Cancelling always dismisses the dialog.
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
                dismiss();
            }
        });
    }

    /**
     * Takes a String, so String arguments use this overload instead of Dialog's. The text is only
     * stored and appears only if set before onCreate.
     */
    public void setTitle(String str) {
        this.titleStr = str;
    }

    public void setMessage(String str) {
        this.messageStr = str;
    }
}
