/*
 * Non-cancellable agreement dialog with two buttons that report to a ServerAgreementListener.
 * Agree notifies the listener and then dismisses; the later button only notifies the listener.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.evnonor.internet_hospital_doctor.R;

public class DoctorServerAgreementDialog extends Dialog {

    private ServerAgreementListener mOnDialogClickListener;
    public DoctorServerAgreementDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setOnDialogClick(ServerAgreementListener onDialogClickListener){
        mOnDialogClickListener=onDialogClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_doctor_server_agreement);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // The dialog is not dismissed here, so it stays on screen after this click.
        findViewById(R.id.btn_next_time).setOnClickListener(v->{
            if(mOnDialogClickListener!=null){
                mOnDialogClickListener.nextTime();
            }
        });
        findViewById(R.id.btn_agree).setOnClickListener(v->{
            if(mOnDialogClickListener!=null){
                mOnDialogClickListener.agree();
            }
            dismiss();
        });
    }


    /**
     * Also used by DoctorPrescriptionAgreementDialog, which reports through the same two
     * callbacks.
     */
    public interface ServerAgreementListener{
        void agree();
        void nextTime();
    }
}
