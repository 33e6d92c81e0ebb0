/*
 * Fills FaceVerifyResultActivity's five view fields from a root view and routes clicks on the
 * result button, the forget-password link and the back icon to its onClick. The back icon gets
 * only a listener and no field. unbind clears the fields, then detaches and drops the three stored
 * listener views. It throws if it is called a second time.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class FaceVerifyResultActivity_ViewBinding implements Unbinder {
  private FaceVerifyResultActivity target;

  private View viewResultBtn;

  private View viewTvForgetPwd;

  private View viewIvBack;

  public FaceVerifyResultActivity_ViewBinding(FaceVerifyResultActivity target) {
    // Uses the decor view as the root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public FaceVerifyResultActivity_ViewBinding(FaceVerifyResultActivity target, View source) {
    this.target = target;

    View view;
    target.resultImg = Utils.findRequiredViewAsType(source, R.id.activity_face_verify_result_image, "field 'resultImg'", ImageView.class);
    target.resultTip = Utils.findRequiredViewAsType(source, R.id.activity_face_verify_result_tip, "field 'resultTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_face_verify_result_btn, "field 'resultBtn' and method 'onClick'");
    target.resultBtn = Utils.castView(view, R.id.activity_face_verify_result_btn, "field 'resultBtn'", TextView.class);
    viewResultBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_sign_pwd, "field 'tvForgetPwd' and method 'onClick'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_sign_pwd, "field 'tvForgetPwd'", TextView.class);
    viewTvForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Looked up only for its listener, so the description names just the method, and a missing
    // iv_back is reported against onClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same onClick, which tells the views apart by id.
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FaceVerifyResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind fails the null check above.
    this.target = null;

    target.resultImg = null;
    target.resultTip = null;
    target.resultBtn = null;
    target.title = null;
    target.tvForgetPwd = null;

    viewResultBtn.setOnClickListener(null);
    viewResultBtn = null;
    viewTvForgetPwd.setOnClickListener(null);
    viewTvForgetPwd = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
