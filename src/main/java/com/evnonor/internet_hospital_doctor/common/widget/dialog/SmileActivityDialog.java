/*
 * Shows a dialog fragment with a join view and a cancel view. Join calls buttonRight and cancel
 * calls buttonLeft on the base class's mDialogCallback when one is set, and either one then
 * dismisses the dialog.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.view.View;

import butterknife.OnClick;

import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;

public class SmileActivityDialog extends BaseDialogFragment {

    @OnClick({R.id.v_join, R.id.iv_cancel})
    public void onDialogViewClick(View v) {
        switch (v.getId()) {
            case R.id.v_join:
                if (mDialogCallback != null) {
                    mDialogCallback.buttonRight(v);
                }
                // The dialog closes whether or not a callback is set, even after the host's state
                // is saved.
                dismissAllowingStateLoss();
                break;
            case R.id.iv_cancel:
                if (mDialogCallback != null) {
                    mDialogCallback.buttonLeft(v);
                }
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    protected int initDialogLayout() {
        return R.layout.fragment_dialog_smile;
    }
}
