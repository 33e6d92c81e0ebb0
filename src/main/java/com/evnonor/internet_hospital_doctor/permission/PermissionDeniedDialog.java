/*
 * Shows a dialog saying permissions were denied, with a settings button and a cancel button. Each
 * button calls the optional OnDialogClickListener and then dismisses the dialog. A fixed message
 * is shown with part of it tinted.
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
 * 描述: 用户拒绝授权的自定义对话框
 */
public class PermissionDeniedDialog extends Dialog {

    private OnDialogClickListener mOnDialogClickListener;

    public PermissionDeniedDialog(Context context, int style) {
        super(context, style);
    }

    public void setOnDialogClick(OnDialogClickListener onDialogClickListener) {
        this.mOnDialogClickListener = onDialogClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acp_dialog_denied_layout);
        // Together with setCancelable(false), outside touches and back presses leave the dialog
        // open, so it closes through its buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        findViewById(R.id.tv_settings).setOnClickListener(v -> {
            if (mOnDialogClickListener != null){
                mOnDialogClickListener.onPositive();
            }
            // The listener runs first, then the dialog dismisses. Dismiss happens even when no
            // listener is set.
            dismiss();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (mOnDialogClickListener != null){
                mOnDialogClickListener.onCancel();
            }
            dismiss();
        });
        TextView tips=findViewById(R.id.tv_permission_denied);
        SpannableStringBuilder msg=new SpannableStringBuilder("全一e诊请求使用麦克风、相 机、读取手机识别码和存储权 限。请在【设置-应用-全一e诊 -权限】中开启，以正常使用全 一e诊。");
        // Tints characters 32 through 47, since the end index 48 is exclusive. The message must
        // stay at least 48 characters long or setSpan throws.
        msg.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_1773FC)),32,48,SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        tips.setText(msg);
    }
}
