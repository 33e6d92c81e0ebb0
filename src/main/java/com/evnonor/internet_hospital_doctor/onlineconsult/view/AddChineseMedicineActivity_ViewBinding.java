/*
 * Wires AddChineseMedicineActivity's views and click handlers to its layout, and undoes that
 * wiring. The constructor looks up each view by id, casts it into the activity's field, and
 * attaches debouncing click listeners that forward to onViewClicked, onViewClickedSingle or
 * onViewClickedSave. unbind clears the fields and listeners, and a second call throws.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class AddChineseMedicineActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private AddChineseMedicineActivity target;

  /**
   * Each view with a listener is kept so unbind can detach it without looking it up again.
   */
  private View view7f090336;

  private View view7f0905aa;

  private View view7f0905f5;

  private View view7f0906fd;

  /**
   * Uses the window's decor view as root, so lookups search the whole activity layout.
   */
  public AddChineseMedicineActivity_ViewBinding(AddChineseMedicineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddChineseMedicineActivity_ViewBinding(final AddChineseMedicineActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the message names both the field and the
    // method bound to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090336 = view;
    // DebouncingOnClickListener ignores clicks that follow too closely, on top of the activity's
    // own rapid-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both the back icon and rl_add_drugs pass the clicked view, so onViewClicked can switch
        // on its id.
        target.onViewClicked(clicked);
      }
    });
    // Views without listeners are found and cast in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDrugsName = Utils.findRequiredViewAsType(source, R.id.tv_drugs_name, "field 'tvDrugsName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_drugs, "field 'rlAddDrugs' and method 'onViewClicked'");
    target.rlAddDrugs = Utils.castView(view, R.id.rl_add_drugs, "field 'rlAddDrugs'", RelativeLayout.class);
    view7f0905aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCountSingle = Utils.findRequiredViewAsType(source, R.id.tv_count_single, "field 'tvCountSingle'", TextView.class);
    target.etSingle = Utils.findRequiredViewAsType(source, R.id.et_single, "field 'etSingle'", EditText.class);
    target.ivDownSingle = Utils.findRequiredViewAsType(source, R.id.iv_down_single, "field 'ivDownSingle'", ImageView.class);
    target.tvSingleUnit = Utils.findRequiredViewAsType(source, R.id.tv_single_unit, "field 'tvSingleUnit'", TextView.class);
    target.viewSingle = Utils.findRequiredView(source, R.id.view_single, "field 'viewSingle'");
    view = Utils.findRequiredView(source, R.id.rl_single, "field 'rlSingle' and method 'onViewClickedSingle'");
    target.rlSingle = Utils.castView(view, R.id.rl_single, "field 'rlSingle'", RelativeLayout.class);
    view7f0905f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The unit row's handler takes no view argument.
        target.onViewClickedSingle();
      }
    });
    target.tvSpecRequirements = Utils.findRequiredViewAsType(source, R.id.tv_spec_requirements, "field 'tvSpecRequirements'", TextView.class);
    target.etSpecRequirements = Utils.findRequiredViewAsType(source, R.id.et_spec_requirements, "field 'etSpecRequirements'", EditText.class);
    view = Utils.findRequiredView(source, R.id.st_save, "field 'stSave' and method 'onViewClickedSave'");
    target.stSave = Utils.castView(view, R.id.st_save, "field 'stSave'", TextView.class);
    view7f0906fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClickedSave();
      }
    });
  }

  @Override
  public void unbind() {
    AddChineseMedicineActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call hits the guard above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvDrugsName = null;
    target.rlAddDrugs = null;
    target.tvCountSingle = null;
    target.etSingle = null;
    target.ivDownSingle = null;
    target.tvSingleUnit = null;
    target.viewSingle = null;
    target.rlSingle = null;
    target.tvSpecRequirements = null;
    target.etSpecRequirements = null;
    target.stSave = null;

    // Removing the listeners stops these views from holding the activity through their callbacks.
    view7f090336.setOnClickListener(null);
    view7f090336 = null;
    view7f0905aa.setOnClickListener(null);
    view7f0905aa = null;
    view7f0905f5.setOnClickListener(null);
    view7f0905f5 = null;
    view7f0906fd.setOnClickListener(null);
    view7f0906fd = null;
  }
}
