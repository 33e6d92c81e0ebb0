/*
 * Wires PrescriptionActivity to its layout. It binds the title, the prescription ViewPager, the
 * back button and the head-right text into fields. The two clickable views call the activity's
 * onClick(View) through debounced listeners. unbind clears all four fields and both listeners,
 * after which the binding is spent.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

/**
 * Binds PrescriptionActivity's view fields and click handlers to its layout. Each lookup throws if the id is missing or the
 * view has another type.
 */
public class PrescriptionActivity_ViewBinding implements Unbinder {
  private PrescriptionActivity target;

  /**
   * Kept alongside target.ivBack so the listener can be removed after that field is nulled.
   */
  private View ivBackView;

  /**
   * Same purpose for the head-right text, whose field is also nulled before its listener is
   * removed.
   */
  private View tvHeadRightTextView;

  public PrescriptionActivity_ViewBinding(PrescriptionActivity target) {
    // The window's decor view is the root, so this runs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PrescriptionActivity_ViewBinding(final PrescriptionActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vpPrescription = Utils.findRequiredViewAsType(source, R.id.vp_prescription, "field 'vpPrescription'", ViewPager.class);
    // The description names both the field and onClick, matching the double use of this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Hands over the tapped view, so onClick can tell the back button from the head-right
        // text.
        target.onClick(p0);
      }
    });
    // The view variable is reassigned; the back button is still reachable through ivBackView.
    view = Utils.findRequiredView(source, R.id.tv_head_right_text, "field 'tvHeadRightText' and method 'onClick'");
    target.tvHeadRightText = Utils.castView(view, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    tvHeadRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrescriptionActivity target = this.target;
    // A second unbind fails here, not later on a null field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvHeadRightText = null;
    target.vpPrescription = null;

    // Both listeners are cleared so neither anonymous listener keeps the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvHeadRightTextView.setOnClickListener(null);
    tvHeadRightTextView = null;
  }
}
