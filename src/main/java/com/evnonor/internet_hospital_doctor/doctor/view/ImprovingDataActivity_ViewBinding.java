/*
 * Connects the views of an ImprovingDataActivity layout to that activity's fields, and sends the
 * clicks of eleven views to its single onViewClicked handler. The constructor looks up every id
 * under one root view and stores the result, typed, in the matching activity field. For each
 * clickable view it also keeps its own reference, so that unbind can later detach the listener.
 * unbind clears the activity fields and the listeners in one pass and marks the binding as
 * cleared. Calling it a second time throws.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.RemindTextView;

public class ImprovingDataActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private ImprovingDataActivity target;

  /**
   * Holds the back button so unbind can remove its listener. Each view7f field below does the same
   * for one other clickable view.
   */
  private View view7f090336;

  private View view7f090334;

  private View view7f09034f;

  private View view7f0908d1;

  private View view7f0908da;

  private View view7f09099c;

  private View view7f09099d;

  private View view7f090af4;

  private View view7f0905e0;

  private View view7f0905b2;

  private View view7f0905bc;

  /**
   * Searches the whole window's decor view. It must therefore run after the activity's content
   * view is set, or the required lookups fail.
   */
  public ImprovingDataActivity_ViewBinding(ImprovingDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. Each lookup is required, so one missing or wrongly
   * typed view aborts binding with an error that quotes the description string.
   */
  public ImprovingDataActivity_ViewBinding(final ImprovingDataActivity target, View source) {
    this.target = target;

    View view;
    // Finds and casts in one step. A view of another class raises an error naming 'rootView'
    // instead of a later ClassCastException.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    // Clickable views are fetched as plain View first, so the same reference can be cast into the
    // field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090336 = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a double tap reaches
    // onViewClicked once. Every listener forwards to the same method, which tells views apart by
    // their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    view7f090334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.tvSkilled = Utils.findRequiredViewAsType(source, R.id.tv_skilled, "field 'tvSkilled'", TextView.class);
    target.etGoodAt = Utils.findRequiredViewAsType(source, R.id.et_good_at, "field 'etGoodAt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    view7f09034f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_head_right_text, "field 'tvHeadRightText' and method 'onViewClicked'");
    target.tvHeadRightText = Utils.castView(view, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    view7f0908d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDescCount = Utils.findRequiredViewAsType(source, R.id.tv_desc_count, "field 'tvDescCount'", TextView.class);
    target.tvGoodatCount = Utils.findRequiredViewAsType(source, R.id.tv_goodat_count, "field 'tvGoodatCount'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.vgStatus = Utils.findRequiredViewAsType(source, R.id.vg_status, "field 'vgStatus'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hospital, "field 'tvHospital' and method 'onViewClicked'");
    target.tvHospital = Utils.castView(view, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    view7f0908da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sample, "field 'tvSample' and method 'onViewClicked'");
    target.tvSample = Utils.castView(view, R.id.tv_sample, "field 'tvSample'", TextView.class);
    view7f09099c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sample2, "field 'tvSample2' and method 'onViewClicked'");
    target.tvSample2 = Utils.castView(view, R.id.tv_sample2, "field 'tvSample2'", TextView.class);
    view7f09099d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    // The cast requires RemindTextView here, not just TextView, so the layout must declare exactly
    // that widget type.
    target.tvLabelHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_label_hospital_name, "field 'tvLabelHospitalName'", RemindTextView.class);
    target.tvTitleDept = Utils.findRequiredViewAsType(source, R.id.tv_title_dept, "field 'tvTitleDept'", RemindTextView.class);
    // The id is yulan while the field is yulanTv. Renaming one does not rename the other.
    view = Utils.findRequiredView(source, R.id.yulan, "field 'yulanTv' and method 'onViewClicked'");
    target.yulanTv = Utils.castView(view, R.id.yulan, "field 'yulanTv'", TextView.class);
    view7f090af4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_post, rl_city and rl_dept are wired for clicks only. No activity field holds them, so
    // this reference is the only one unbind can use.
    view7f0905e0 = Utils.findRequiredView(source, R.id.rl_post, "method 'onViewClicked'");
    view7f0905e0.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f0905b2 = Utils.findRequiredView(source, R.id.rl_city, "method 'onViewClicked'");
    view7f0905b2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f0905bc = Utils.findRequiredView(source, R.id.rl_dept, "method 'onViewClicked'");
    view7f0905bc.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first, so that this.target can be cleared at once while the fields below
    // are still reachable.
    ImprovingDataActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from holding views after unbinding. Code that
    // touches the fields afterwards sees null.
    target.rootView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivAvatar = null;
    target.tvDesc = null;
    target.etDesc = null;
    target.tvSkilled = null;
    target.etGoodAt = null;
    target.ivEdit = null;
    target.tvHeadRightText = null;
    target.tvDescCount = null;
    target.tvGoodatCount = null;
    target.tvStatus = null;
    target.vgStatus = null;
    target.etName = null;
    target.tvPost = null;
    target.tvCity = null;
    target.tvHospital = null;
    target.tvDept = null;
    target.tvSample = null;
    target.tvSample2 = null;
    target.tvProfession = null;
    target.tvLabelHospitalName = null;
    target.tvTitleDept = null;
    target.yulanTv = null;

    // Every view7f field is non-null here, because the constructor either set all of them or
    // threw. Removing each listener stops the view from keeping the activity reachable through it.
    view7f090336.setOnClickListener(null);
    view7f090336 = null;
    view7f090334.setOnClickListener(null);
    view7f090334 = null;
    view7f09034f.setOnClickListener(null);
    view7f09034f = null;
    view7f0908d1.setOnClickListener(null);
    view7f0908d1 = null;
    view7f0908da.setOnClickListener(null);
    view7f0908da = null;
    view7f09099c.setOnClickListener(null);
    view7f09099c = null;
    view7f09099d.setOnClickListener(null);
    view7f09099d = null;
    view7f090af4.setOnClickListener(null);
    view7f090af4 = null;
    view7f0905e0.setOnClickListener(null);
    view7f0905e0 = null;
    view7f0905b2.setOnClickListener(null);
    view7f0905b2 = null;
    view7f0905bc.setOnClickListener(null);
    view7f0905bc = null;
  }
}
