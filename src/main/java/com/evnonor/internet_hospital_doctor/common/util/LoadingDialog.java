/*
 * A non-cancelable loading dialog whose content is inflated from dialog_loading.
 */
package com.evnonor.internet_hospital_doctor.common.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogWrapper;

public class LoadingDialog extends DialogWrapper {

  private TextView tvMsg;

  /**
   * This constructor inflates no content, so tvMsg stays null.
   */
  public LoadingDialog(Context context, int themeResId) {
    super(context, themeResId);
  }

  public LoadingDialog(Context context) {
    super(context);
    View contentView =
        LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
    tvMsg = contentView.findViewById(R.id.msg);
    width(0f).cancelable(false).contentView(contentView);
  }
}
