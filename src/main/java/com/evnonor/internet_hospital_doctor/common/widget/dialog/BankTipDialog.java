package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.internet_hospital_doctor.R;

/**
 * Notice shown before the doctor fills in personal or bank card data: why the data is collected
 * and how it is protected. The text comes from setTip; the button closes the dialog.
 */
public class BankTipDialog extends AppCompatDialog {

    private final TextView tvTip;

    public BankTipDialog(Context context) {
        super(context, R.style.AddGroupDialog);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_bank_tip, null);
        setContentView(view);
        tvTip = view.findViewById(R.id.tv_tip);
        view.findViewById(R.id.btn_positive).setOnClickListener(v -> dismiss());
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // 80% of the screen width, as the other confirm dialogs.
            lp.width = (int) (DeviceUtil.getWidth(context) * 0.8f);
            window.setAttributes(lp);
        }
    }

    public void setTip(CharSequence tip) {
        tvTip.setText(tip);
    }
}
