/*
 * Binds the views of AddHospitalActivity's layout to the activity's fields and releases them
 * later. The constructor looks up each required id in the source view and stores the result on the
 * target. A missing id, or a view of the wrong class, makes the lookup throw
 * IllegalStateException. Only the back image also gets a click listener, and that listener calls
 * the no-argument onViewClicked. unbind clears the nine fields and that one listener, and it may
 * run only once per binding.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.clearableedittext.ClearableEditText;

public class AddHospitalActivity_ViewBinding implements Unbinder {
  /**
   * The constructor sets this field and unbind nulls it first, so a null here means the binding
   * has already been released.
   */
  private AddHospitalActivity target;

  /**
   * Kept only so unbind can remove the listener that was put on the back image.
   */
  private View view7f09005f;

  public AddHospitalActivity_ViewBinding(AddHospitalActivity target) {
    // The decor view holds the content layout only after setContentView has run, so this
    // constructor must be called after that.
    this(target, target.getWindow().getDecorView());
  }

  public AddHospitalActivity_ViewBinding(final AddHospitalActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09005f = view;
    // DebouncingOnClickListener filters rapid repeat taps before it calls doClick, so a double tap
    // on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearableEditText.class);
    target.rvHospital = Utils.findRequiredViewAsType(source, R.id.rv_hospital, "field 'rvHospital'", RecyclerView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and nulled before any other work, so a second call finds null
    // and throws instead of clearing twice.
    AddHospitalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvHeadRightText = null;
    target.rlLeft = null;
    target.tvCity = null;
    target.llSearch = null;
    target.etSearch = null;
    target.rvHospital = null;
    target.ivEdit = null;

    // The anonymous listener holds the activity, so removing it stops the back image from
    // referencing the activity after unbind.
    view7f09005f.setOnClickListener(null);
    view7f09005f = null;
  }
}
