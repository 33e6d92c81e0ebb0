/*
 * Binds QRCodeActivity's toolbar, back and right-hand header controls, doctor avatar, name,
 * hospital and title texts, and the QR image and its containers from the activity's view tree.
 * Four views (back, header right text, share and save) get debouncing listeners that all call the
 * activity's onViewClicked, which must tell them apart by the view it receives. Those four views
 * are also held in this object, so unbind can detach their listeners after clearing the activity's
 * twelve fields. A second unbind throws.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class QRCodeActivity_ViewBinding implements Unbinder {
  private QRCodeActivity target;

  /**
   * Each field pairs with one lookup below, in this order: iv_back, tv_head_right_text, btn_share
   * and st_save.
   */
  private View view7f09005f;
  private View view7f090ae9;
  private View view7f090d64;
  private View view7f090ae8;

  /**
   * The decor view is the root, so the content view must be set before this runs, or the first
   * lookup throws IllegalStateException.
   */
  public QRCodeActivity_ViewBinding(QRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
    this.target = target;

    View view;
    // iv_back and tv_head_right_text each need both a typed field and a listener, so each is found
    // once and cast, and the same instance gets the listener. A view of another type at either id
    // throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09005f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_head_right_text, "field 'tvHeadRightText' and method 'onViewClicked'");
    target.tvHeadRightText = Utils.castView(view, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    view7f090ae9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ConstraintLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
    target.tvDoctorTitle = Utils.findRequiredViewAsType(source, R.id.tv_doctor_title, "field 'tvDoctorTitle'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    // The casts follow the declared field types, so the layout must have a LinearLayout at fl_code
    // and a RelativeLayout at rl_code_container.
    target.flCode = Utils.findRequiredViewAsType(source, R.id.fl_code, "field 'flCode'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.rlCodeContainer = Utils.findRequiredViewAsType(source, R.id.rl_code_container, "field 'rlCodeContainer'", RelativeLayout.class);
    // btn_share and st_save have no activity field; these binding fields are their only references
    // here.
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    view7f090d64 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_save, "method 'onViewClicked'");
    view7f090ae8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated call stops at the check above.
    this.target = null;

    target.ivBack = null;
    target.tvHeadRightText = null;
    target.toolBar = null;
    target.ivAvatar = null;
    target.tvDoctorName = null;
    target.tvHospitalName = null;
    target.tvDoctorTitle = null;
    target.ivQrCode = null;
    target.flCode = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.rlCodeContainer = null;

    // Listeners are removed from the four stored views so that none of them still reaches the
    // activity after unbind.
    view7f09005f.setOnClickListener(null);
    view7f09005f = null;
    view7f090ae9.setOnClickListener(null);
    view7f090ae9 = null;
    view7f090d64.setOnClickListener(null);
    view7f090d64 = null;
    view7f090ae8.setOnClickListener(null);
    view7f090ae8 = null;
  }
}
