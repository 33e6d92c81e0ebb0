/*
 * Wires PrescriptionDetailConfirmActivity to its layout. It binds ten views into fields: status
 * text and image, status description, pass and refusal times, an edit icon, the sign-remark input,
 * the title, the back button and the confirm button. Only the back and confirm buttons get
 * debounced listeners, both calling onViewClicked(View). unbind nulls every field, removes both
 * listeners and may be called only once.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

/**
 * Binds PrescriptionDetailConfirmActivity's view fields and click handlers to its layout. Each lookup throws if the id is missing or the
 * view has another type.
 */
public class PrescriptionDetailConfirmActivity_ViewBinding implements Unbinder {
  private PrescriptionDetailConfirmActivity target;

  /**
   * Mirror of target.ivBack, used by unbind to detach the listener once the field is cleared.
   */
  private View ivBackView;

  /**
   * Mirror of target.btnConfirm for the same reason.
   */
  private View btnConfirmView;

  public PrescriptionDetailConfirmActivity_ViewBinding(PrescriptionDetailConfirmActivity target) {
    // The window's decor view is the root, so this runs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PrescriptionDetailConfirmActivity_ViewBinding(final PrescriptionDetailConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrescriptionStatus = Utils.findRequiredViewAsType(source, R.id.tv_prescription_status, "field 'tvPrescriptionStatus'", TextView.class);
    target.ivPrescriptionStatus = Utils.findRequiredViewAsType(source, R.id.iv_prescription_status, "field 'ivPrescriptionStatus'", ImageView.class);
    target.tvStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_status_desc, "field 'tvStatusDesc'", TextView.class);
    target.tvPassTime = Utils.findRequiredViewAsType(source, R.id.tv_pass_time, "field 'tvPassTime'", TextView.class);
    // ivEdit is bound as a field only; no click listener is set on it here, so taps on it go to
    // whatever the activity sets itself.
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    // The sign-remark input is exposed as an EditText, so the activity can read the entered text
    // from this field.
    target.etSignRemark = Utils.findRequiredViewAsType(source, R.id.et_sign_remark, "field 'etSignRemark'", EditText.class);
    target.tvRefusePassTime = Utils.findRequiredViewAsType(source, R.id.tv_refuse_pass_time, "field 'tvRefusePassTime'", TextView.class);
    // The back button is found once, then cast to ImageView for the field, while the uncast view
    // gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded; since back and confirm share onViewClicked, the handler
        // must branch on it.
        target.onViewClicked(p0);
      }
    });
    // btnConfirm is typed as TextView, so the layout's btn_confirm can be any TextView subclass, a
    // Button included.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrescriptionDetailConfirmActivity target = this.target;
    // Only the first unbind proceeds; target is nulled right after, so later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in declaration order, not binding order; the order has no effect.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvPrescriptionStatus = null;
    target.ivPrescriptionStatus = null;
    target.tvStatusDesc = null;
    target.tvPassTime = null;
    target.ivEdit = null;
    target.etSignRemark = null;
    target.btnConfirm = null;
    target.tvRefusePassTime = null;

    // Runs after the fields are nulled, which is why the two click views are saved separately.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
