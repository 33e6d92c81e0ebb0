package com.velnetor.normallib.rp.ui;

import android.view.View;

import com.velnetor.normallib.base.utils.ClickUtil;

/** Sends name and ID number once both pass the screen's checks. */
class CertificationNextClickListener implements View.OnClickListener {

    private final CertificationActivity activity;

    CertificationNextClickListener(CertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!ClickUtil.isFastClick() && activity.isInputValid()) {
            activity.submitCertification();
        }
    }
}
