/*
 * Non-cancellable dialog that asks the doctor to accept a prescription agreement and reports the
 * choice through the listener type declared in DoctorServerAgreementDialog. One shared click
 * listener dispatches on view id. The later button reports nextTime and closes. The agree button
 * reports agree and closes only while the checkbox is ticked. Ticking or unticking the box
 * switches the agree button between a solid and a light blue background.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.evnonor.internet_hospital_doctor.R;

public class DoctorPrescriptionAgreementDialog  extends Dialog{

    private CheckBox cbAgree;
    private Button btnAgree;
    private DoctorServerAgreementDialog.ServerAgreementListener mOnDialogClickListener;
    View.OnClickListener mOnClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if(id == R.id.btn_next_time){
                if(mOnDialogClickListener!=null){
                    mOnDialogClickListener.nextTime();
                }
                dismiss();
            }else if(id==R.id.btn_agree){
                // Without a tick this click is ignored and the dialog stays open.
                if(cbAgree.isChecked()){
                    if(mOnDialogClickListener!=null){
                        mOnDialogClickListener.agree();
                    }
                    dismiss();
                }
            }else if(id==R.id.cb_agree){
                // Solid blue when checked and light blue when unchecked, matching whether the
                // agree button will act.
                if(cbAgree.isChecked()){
                    btnAgree.setBackground(getContext().getResources().getDrawable(R.drawable.shape_round_rect_blue));
                }else {
                    btnAgree.setBackground(getContext().getResources().getDrawable(R.drawable.shape_round_rect_blue_light));
                }
            }
        }
    };

    public DoctorPrescriptionAgreementDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setOnDialogClick(DoctorServerAgreementDialog.ServerAgreementListener onDialogClickListener){
        mOnDialogClickListener=onDialogClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_doctor_prescription_agreement);
        // Together these make the buttons the only way out; back presses and outside taps do
        // nothing.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        cbAgree = findViewById(R.id.cb_agree);
        btnAgree = findViewById(R.id.btn_agree);
        findViewById(R.id.btn_next_time).setOnClickListener(mOnClickListener);
        findViewById(R.id.tv_agreement).setOnClickListener(mOnClickListener);
        btnAgree.setOnClickListener(mOnClickListener);
        cbAgree.setOnClickListener(mOnClickListener);
    }
}
