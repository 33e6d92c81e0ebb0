/*
 * Binds VerifyListActivity's back icon, header views, list, footer, refresh layout and state
 * layout into its fields, and wires only the back icon to a click handler. The back listener calls
 * the activity's no-argument onClick(), so the handler is not told which view was tapped. Every
 * lookup is required and throws IllegalStateException on a missing id or wrong type; unbind()
 * clears all eight fields and the single listener, and works only once.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.evnonor.internet_hospital_doctor.R;

public class VerifyListActivity_ViewBinding implements Unbinder {
  private VerifyListActivity target;

  /**
   * The only clickable view, kept so unbind() can remove its listener.
   */
  private View ivBackView;

  public VerifyListActivity_ViewBinding(VerifyListActivity target) {
    // The decor view is the search root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyListActivity_ViewBinding(final VerifyListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls onClick() with no argument; the clicked view is dropped, which works because
        // iv_back is the only view wired to it.
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // ivEdit and tvHeadRightText are bound as fields only; taps on them reach no handler from this
    // binding.
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    target.rvVerifyList = Utils.findRequiredViewAsType(source, R.id.rv_verify_list, "field 'rvVerifyList'", RecyclerView.class);
    // cfFooter must be a ClassicsFooter and srLayout a SmartRefreshLayout, or the cast inside the
    // lookup throws IllegalStateException.
    target.cfFooter = Utils.findRequiredViewAsType(source, R.id.cf_footer, "field 'cfFooter'", ClassicsFooter.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
    target.stVerifyList = Utils.findRequiredViewAsType(source, R.id.st_verify_list, "field 'stVerifyList'", StateLayout.class);
  }

  @Override
  public void unbind() {
    VerifyListActivity target = this.target;
    // Clearing target first turns any repeated unbind() into an IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.tvHeadRightText = null;
    target.rvVerifyList = null;
    target.cfFooter = null;
    target.srLayout = null;
    target.stVerifyList = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
