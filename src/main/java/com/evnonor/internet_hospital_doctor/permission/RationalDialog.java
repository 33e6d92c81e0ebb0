/*
 * Shows a non-cancelable explanation dialog with a single button. The button calls the listener's
 * onPositive and then dismisses the dialog.
 */
package com.evnonor.internet_hospital_doctor.permission;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evnonor.internet_hospital_doctor.R;

/**
 * 描述: 权限申请说明的自定义对话框
 */
public class RationalDialog extends Dialog {

    private OnDialogClickListener mOnDialogClickListener;

    public RationalDialog(Context context, int style) {
        super(context, style);
    }

    public void setOnDialogClick(OnDialogClickListener onDialogClickListener) {
        this.mOnDialogClickListener = onDialogClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acp_dialog_rational_layout);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // The listener runs first. Without a listener, the button only closes the dialog.
        findViewById(R.id.st_open).setOnClickListener(v -> {
            if (mOnDialogClickListener != null){
                mOnDialogClickListener.onPositive();
            }
            dismiss();
        });
        TextView tips=findViewById(R.id.tv_permission_tips);
        SpannableStringBuilder msg=new SpannableStringBuilder("请在之后的权限申请弹窗上放心选择【允许】");
        // Tints characters 16 to 19 (end index 20 is exclusive), the last four of the 20-character
        // message. Changing the text means changing these indices, or setSpan may throw.
        msg.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_1773FC)),16,20,SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        tips.setText(msg);
    }
}
