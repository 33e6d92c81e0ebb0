/*
 * Guide dialog that shows fixed instructions with a web address highlighted in the app colour.
 * initView sizes the window to 80% of the device width, clears its background to transparent, and
 * then builds the text. The only action, the update view, just dismisses the dialog.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.internet_hospital_doctor.R;

public class PublishGuideDialog extends BaseDialogFragment {

  @BindView(R.id.tv_guide)
  TextView tvGuide;
  @Override
  protected void initBundle() {
    super.initBundle();

  }

  @Override
  protected void initView() {
    super.initView();
    if (mWindow != null) {
      WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
      layoutParams.width = (int) (DeviceUtil.getWidth(getContext())
              * 0.8f);
      mWindow.setAttributes(layoutParams);
      // Alpha 0, so only the layout's own drawing is visible around the content.
      Drawable drawable = new ColorDrawable(0x00000000);
      mWindow.setBackgroundDrawable(drawable);

    }
    initContent();
  }

  @Override
  protected int initDialogLayout() {
    return R.layout.fragment_dialog_publish_guide;
  }


  protected void initContent(){
    StringBuilder stringBuilder = new StringBuilder("尽在示例诊所医生端网页版\n使用APP相同账户密码\n登录:");
    // Offset where the address starts, taken before the address is appended; with the current
    // prefix this is 28.
    int len = stringBuilder.length();
    String url = "https://www.hospital.example";
    stringBuilder.append(url).append("\n发布图文，畅享快人一步！");

    SpannableStringBuilder builder = new SpannableStringBuilder();
    builder.append(stringBuilder);
    // End offset of the address, exclusive: 28 + 28 = 56 for the current strings, so both spans
    // cover exactly the address and not the line that follows it.
    int linkLength = len + url.length();
    // Highlights the address without underlining it; tapping does nothing
    ClickableSpan clickableSpan = new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {

      }

      @Override
      public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
      }
    };

    // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the address out of the span.
    builder.setSpan(clickableSpan,len,linkLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(tvGuide.getContext(), R.color.app_color)),len,linkLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    tvGuide.setText(builder);

  }

  @OnClick(R.id.tv_update)
  public void onDialogViewClick(View view) {
    switch (view.getId()) {
      case R.id.tv_update:
        dismissAllowingStateLoss();
        break;
      default:
        break;
    }
  }
}
