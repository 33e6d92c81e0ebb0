/*
 * Fills AddWestMedicineActivity's view fields by layout id and routes clicks on six of those views
 * to the activity's handler methods through debouncing listeners. Each clickable view is also kept
 * in a field of this binding. Because of that, unbind can remove its listener after the activity's
 * own fields have been nulled. A construction must be matched by a single unbind; a second call
 * throws. Every lookup is required, so a layout missing any of these ids fails at construction,
 * with the field name in the message.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class AddWestMedicineActivity_ViewBinding implements Unbinder {
  private AddWestMedicineActivity target;

  /**
   * These references are separate from the activity's fields because unbind nulls those fields
   * before it detaches the listeners.
   */
  private View ivBackView;

  private View stSaveView;

  private View rlGroupView;

  private View rlFreqView;

  private View rlUsageView;

  private View rlSingleView;

  /**
   * Uses the window's decor view as the source, so ids resolve against the whole activity window.
   */
  @UiThread
  public AddWestMedicineActivity_ViewBinding(AddWestMedicineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWestMedicineActivity_ViewBinding(final AddWestMedicineActivity target, View source) {
    this.target = target;

    View view;
    // The back icon calls the onViewClickedSave overload that takes the clicked view, while the
    // save button calls the no-argument one.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClickedSave'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled. It does this across all such listeners until the main thread has moved on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedSave(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.ivDownUse = Utils.findRequiredViewAsType(source, R.id.iv_down_use, "field 'ivDownUse'", ImageView.class);
    target.ivDownCount = Utils.findRequiredViewAsType(source, R.id.iv_down_count, "field 'ivDownCount'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.st_save, "field 'stSave' and method 'onViewClickedSave'");
    target.stSave = Utils.castView(view, R.id.st_save, "field 'stSave'", TextView.class);
    stSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedSave();
      }
    });
    target.tvDrugsName = Utils.findRequiredViewAsType(source, R.id.tv_drugs_name, "field 'tvDrugsName'", TextView.class);
    target.tvFormulation = Utils.findRequiredViewAsType(source, R.id.tv_formulation, "field 'tvFormulation'", TextView.class);
    target.tvSpecificationText = Utils.findRequiredViewAsType(source, R.id.tv_specification_text, "field 'tvSpecificationText'", TextView.class);
    target.tvGroupText = Utils.findRequiredViewAsType(source, R.id.tv_group_text, "field 'tvGroupText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_group, "field 'rlGroup' and method 'onViewClickedGroup'");
    target.rlGroup = Utils.castView(view, R.id.rl_group, "field 'rlGroup'", RelativeLayout.class);
    rlGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_freq, "field 'rlFreq' and method 'onViewClickedFreq'");
    target.rlFreq = Utils.castView(view, R.id.rl_freq, "field 'rlFreq'", RelativeLayout.class);
    rlFreqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedFreq();
      }
    });
    target.tvFreqText = Utils.findRequiredViewAsType(source, R.id.tv_freq_text, "field 'tvFreqText'", TextView.class);
    target.tvUsageText = Utils.findRequiredViewAsType(source, R.id.tv_usage_text, "field 'tvUsageText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_usage, "field 'rlUsage' and method 'onViewClickedUsage'");
    target.rlUsage = Utils.castView(view, R.id.rl_usage, "field 'rlUsage'", RelativeLayout.class);
    rlUsageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedUsage();
      }
    });
    target.etSingle = Utils.findRequiredViewAsType(source, R.id.et_single, "field 'etSingle'", EditText.class);
    target.ivDownSingle = Utils.findRequiredViewAsType(source, R.id.iv_down_single, "field 'ivDownSingle'", ImageView.class);
    target.tvSingleUnit = Utils.findRequiredViewAsType(source, R.id.tv_single_unit, "field 'tvSingleUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_single, "field 'rlSingle' and method 'onViewClickedSingle'");
    target.rlSingle = Utils.castView(view, R.id.rl_single, "field 'rlSingle'", RelativeLayout.class);
    rlSingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedSingle();
      }
    });
    // Bound as an EditText, so the view with this id must be one or binding throws.
    target.tvTotalText = Utils.findRequiredViewAsType(source, R.id.tv_total_text, "field 'tvTotalText'", EditText.class);
    target.rlTotal = Utils.findRequiredViewAsType(source, R.id.rl_total, "field 'rlTotal'", RelativeLayout.class);
    target.etDay = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'etDay'", EditText.class);
    // Looked up as a plain View with no type check.
    target.viewSingle = Utils.findRequiredView(source, R.id.view_single, "field 'viewSingle'");
    target.tvTotalUnit = Utils.findRequiredViewAsType(source, R.id.tv_total_unit, "field 'tvTotalUnit'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_drugs_price, "field 'priceTv'", TextView.class);
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.tv_company_text, "field 'companyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWestMedicineActivity target = this.target;
    // The second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivDown = null;
    target.ivDownUse = null;
    target.ivDownCount = null;
    target.stSave = null;
    target.tvDrugsName = null;
    target.tvFormulation = null;
    target.tvSpecificationText = null;
    target.tvGroupText = null;
    target.rlGroup = null;
    target.rlFreq = null;
    target.tvFreqText = null;
    target.tvUsageText = null;
    target.rlUsage = null;
    target.etSingle = null;
    target.ivDownSingle = null;
    target.tvSingleUnit = null;
    target.rlSingle = null;
    target.tvTotalText = null;
    target.rlTotal = null;
    target.etDay = null;
    target.viewSingle = null;
    target.tvTotalUnit = null;
    target.rootView = null;
    target.priceTv = null;
    target.companyTv = null;

    // Removing the listeners releases the anonymous classes that hold the activity, so the views
    // no longer keep it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    stSaveView.setOnClickListener(null);
    stSaveView = null;
    rlGroupView.setOnClickListener(null);
    rlGroupView = null;
    rlFreqView.setOnClickListener(null);
    rlFreqView = null;
    rlUsageView.setOnClickListener(null);
    rlUsageView = null;
    rlSingleView.setOnClickListener(null);
    rlSingleView = null;
  }
}
