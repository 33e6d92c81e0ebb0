package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.view.View;

import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;

/**
 * Invitation to the ophthalmology quick-consultation activity, shown on the studio screen to
 * eligible doctors. Join reports buttonRight and cancel reports buttonLeft; both close it.
 */
public class EyeActivityDialog extends BaseDialogFragment {

    @Override
    protected int initDialogLayout() {
        return R.layout.dialog_eye_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        if (mWindow == null) {
            return;
        }
        mWindow.findViewById(R.id.v_join).setOnClickListener(this::onDialogViewClick);
        mWindow.findViewById(R.id.iv_cancel).setOnClickListener(this::onDialogViewClick);
    }

    private void onDialogViewClick(View v) {
        if (mDialogCallback != null) {
            if (v.getId() == R.id.v_join) {
                mDialogCallback.buttonRight(v);
            } else {
                mDialogCallback.buttonLeft(v);
            }
        }
        dismissAllowingStateLoss();
    }
}
