package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.view.WindowManager;

import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.internet_hospital_doctor.R;

/**
 * Tells the doctor that the ID card number entered is already bound to another account; the
 * button closes it.
 */
public class IdCardUsedDialog extends BaseDialogFragment {

    @Override
    protected int initDialogLayout() {
        return R.layout.dialog_id_card_used;
    }

    @Override
    protected void initView() {
        super.initView();
        if (mWindow == null) {
            return;
        }
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = (int) (DeviceUtil.getWidth(getContext()) * 0.8f);
        mWindow.setAttributes(lp);
        mWindow.findViewById(R.id.btn_positive).setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
