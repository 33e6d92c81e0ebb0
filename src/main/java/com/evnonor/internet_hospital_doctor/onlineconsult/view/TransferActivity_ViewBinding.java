/*
 * Binds TransferActivity's title, content editor, two count labels and department label into its
 * fields. Three views are bound for clicks only and all go to onViewClicked(View): back,
 * btn_transfer and rl_departmentFlag. Those three are kept here rather than on the activity, so
 * unbind can remove their listeners.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

/**
 * Binds TransferActivity's view fields and click handlers to its layout. Each lookup throws if the id is missing or the
 * view has another type.
 */
public class TransferActivity_ViewBinding implements Unbinder {
  private TransferActivity target;

  private View ivBackView;

  /**
   * The transfer button is click-only, so the activity has no field for it.
   */
  private View btnTransferView;

  /**
   * The department row container takes the click. The department text inside it is bound
   * separately as tvDepartment.
   */
  private View rlDepartmentFlagView;

  public TransferActivity_ViewBinding(TransferActivity target) {
    // The window's decor view is the root, so this runs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public TransferActivity_ViewBinding(final TransferActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // et_content must be an EditText in the layout, or this lookup throws.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvCountTotal = Utils.findRequiredViewAsType(source, R.id.tv_count_total, "field 'tvCountTotal'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    // Each click-only lookup names only the method in its description, because no field is
    // assigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the shared handler can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_transfer, "method 'onViewClicked'");
    btnTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_departmentFlag, "method 'onViewClicked'");
    rlDepartmentFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransferActivity target = this.target;
    // Clearing twice is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etContent = null;
    target.tvCount = null;
    target.tvCountTotal = null;
    target.tvDepartment = null;

    // Listeners are removed before the references are dropped. Otherwise the views would keep the
    // activity reachable through the captured target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnTransferView.setOnClickListener(null);
    btnTransferView = null;
    rlDepartmentFlagView.setOnClickListener(null);
    rlDepartmentFlagView = null;
  }
}
