/*
 * Binds MyCollectionActivity's title, tab bar, refresh layout, list, edit controls and state
 * layout from the activity's view tree. Clicks on the edit button, delete text, select-all and
 * cancel views go to the activity's onViewClicked through debouncing listeners. The four clickable
 * views are kept in this object so unbind can detach their listeners. unbind then clears the
 * activity's fields and may be called only once.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  /**
   * Names are used as they stand. Each field pairs with one lookup below, in this order: btn_edit,
   * tv_delete, tv_select_all and tv_cancel.
   */
  private View view7f090cf8;
  private View view7f090bfa;
  private View view7f090bf9;
  private View view7f090acb;

  /**
   * For an activity the root is the window's decor view, so the content view must already be set,
   * or the first required lookup throws IllegalStateException.
   */
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // btn_edit and tv_delete each need both a typed field and a listener, so each is found once as
    // a View and cast, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", ImageButton.class);
    view7f090cf8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view7f090bfa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vgOperation = Utils.findRequiredViewAsType(source, R.id.vg_operation, "field 'vgOperation'", LinearLayout.class);
    target.stDoctorMyOrders = Utils.findRequiredViewAsType(source, R.id.st_doctor_my_orders, "field 'stDoctorMyOrders'", StateLayout.class);
    // tv_select_all and tv_cancel have no activity field; only these binding fields reference
    // them.
    view = Utils.findRequiredView(source, R.id.tv_select_all, "method 'onViewClicked'");
    view7f090bf9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f090acb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target null and throws.
    MyCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tabLayout = null;
    target.btnEdit = null;
    target.srLayout = null;
    target.recyclerView = null;
    target.tvDelete = null;
    target.vgOperation = null;
    target.stDoctorMyOrders = null;

    // Clearing the listeners breaks the link from each view back to the activity captured by its
    // listener.
    view7f090cf8.setOnClickListener(null);
    view7f090cf8 = null;
    view7f090bfa.setOnClickListener(null);
    view7f090bfa = null;
    view7f090bf9.setOnClickListener(null);
    view7f090bf9 = null;
    view7f090acb.setOnClickListener(null);
    view7f090acb = null;
  }
}
