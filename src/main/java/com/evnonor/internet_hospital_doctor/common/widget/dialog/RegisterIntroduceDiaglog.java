/*
 * Shows a dialog that can be closed only through its own buttons, and passes each button press to
 * a listener set by setOnDialogClick. The agree button notifies the listener and then dismisses
 * the dialog. The next-time button only notifies, so that listener has to close the dialog itself.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.evnonor.internet_hospital_doctor.R;

public class RegisterIntroduceDiaglog extends Dialog {

    private ServerAgreementListener mOnDialogClickListener;

    public void setOnDialogClick(ServerAgreementListener onDialogClickListener) {
        mOnDialogClickListener = onDialogClickListener;
    }
    //需要给定上下文和样式文件
    public RegisterIntroduceDiaglog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_register_introduce);
        //点击对话框以外区域，对话框不消失
        setCanceledOnTouchOutside(false);
        // This also blocks the back key, so with the line above the two buttons are the only way
        // out.
        setCancelable(false);
        //获取组件
        //暂时不选择
        findViewById(R.id.btn_next_time).setOnClickListener(view -> {
            if (mOnDialogClickListener != null) {
                mOnDialogClickListener.nextTime();
            }
        });
        findViewById(R.id.btn_agree).setOnClickListener(view -> {
            if (mOnDialogClickListener != null) {
                mOnDialogClickListener.agree();
            }
            dismiss();
        });
    }

    //声明一个接口
    public interface ServerAgreementListener {
        void nextTime();

        void agree();
    }



}
