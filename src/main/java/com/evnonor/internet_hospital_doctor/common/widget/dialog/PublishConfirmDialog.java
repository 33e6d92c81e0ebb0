/*
 * Confirmation dialog shown at 80% of the device width. Its two buttons report to the optional
 * dialog callback and then dismiss, while the agreement link opens a web page and leaves the
 * dialog open.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.view.View;
import android.view.WindowManager;

import butterknife.OnClick;

import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.global.CommonWebViewActivity;

public class PublishConfirmDialog extends BaseDialogFragment {
  @Override
  protected void initView() {
    super.initView();
    if (mWindow != null) {
      WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
      // Example: a reported width of 1080 gives 864, and the cast truncates any fraction.
      layoutParams.width = (int) (DeviceUtil.getWidth(getContext())
                                      * 0.8f);
      mWindow.setAttributes(layoutParams);
    }
  }

  @Override
  protected int initDialogLayout() {
    return R.layout.dialog_publish_confirm;
  }

  @OnClick({R.id.btn_positive, R.id.btn_negative, R.id.tv_agreement})
  public void onDialogViewClick(View view) {
    switch (view.getId()) {
      case R.id.btn_positive:
        if (mDialogCallback != null) {
          mDialogCallback.buttonRight(view);
        }
        // Dismissal uses the state-loss-tolerant variant, so it still goes through if the host has
        // already saved its state.
        dismissAllowingStateLoss();
        break;
      case R.id.btn_negative:
        if (mDialogCallback != null) {
          mDialogCallback.buttonLeft(view);
        }
        dismissAllowingStateLoss();
        break;
      case R.id.tv_agreement:
        // No dismiss here, so the dialog remains when the user comes back from the page.
        CommonWebViewActivity.start(getActivity(), CommonWebViewActivity.TYPE_PUBLISH);
        break;
      default:
        break;
    }
  }
}
