package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import com.evnonor.internet_hospital_doctor.R;

/**
 * Blocking "loading" dialog of the certificate screens, in the given theme. The loading dialog of
 * common.util builds none for a theme, so this one adds the spinner layout there.
 */
public class LoadingDialog extends com.evnonor.internet_hospital_doctor.common.util.LoadingDialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        width(0f).contentView(LayoutInflater.from(context).inflate(R.layout.dialog_loading, null));
    }
}
