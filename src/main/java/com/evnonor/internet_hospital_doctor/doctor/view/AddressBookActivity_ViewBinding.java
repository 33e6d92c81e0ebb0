/*
 * Binds AddressBookActivity's layout. Thirteen views are stored in the activity's fields. Five of
 * them get click listeners that all forward to onViewClicked(View): back, header right text, both
 * add-address texts and the commit text. The handler receives the tapped view and must branch on
 * it. Any id missing from the layout, or bound to a view of another class, makes the constructor
 * throw IllegalStateException. unbind may run only once; it clears the thirteen fields and removes
 * the five listeners.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;

public class AddressBookActivity_ViewBinding implements Unbinder {
  /**
   * A null value marks the binding as already released.
   */
  private AddressBookActivity target;

  /**
   * One field for each view given a listener, kept so unbind can detach those listeners.
   */
  private View view7f09005f;
  private View view7f090ae9;
  private View view7f090b33;
  private View view7f090b34;
  private View view7f090b36;

  public AddressBookActivity_ViewBinding(AddressBookActivity target) {
    // The decor view contains the layout only once setContentView has run, so this constructor
    // must be called after it.
    this(target, target.getWindow().getDecorView());
  }

  public AddressBookActivity_ViewBinding(final AddressBookActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09005f = view;
    // Rapid repeat taps are filtered by the debouncing listener before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_head_right_text, "field 'tvHeadRightText' and method 'onViewClicked'");
    target.tvHeadRightText = Utils.castView(view, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    view7f090ae9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvActivityTip = Utils.findRequiredViewAsType(source, R.id.tv_activity_tip, "field 'tvActivityTip'", TextView.class);
    // The two add-address texts are bound the same way and reach the same handler, so the activity
    // can tell them apart only by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress' and method 'onViewClicked'");
    target.tvAddAddress = Utils.castView(view, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    view7f090b33 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_address_2, "field 'tvAddAddress2' and method 'onViewClicked'");
    target.tvAddAddress2 = Utils.castView(view, R.id.tv_add_address_2, "field 'tvAddAddress2'", TextView.class);
    view7f090b34 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvActivityTips = Utils.findRequiredViewAsType(source, R.id.tv_activity_tips, "field 'tvActivityTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit_address, "field 'tvCommitAddress' and method 'onViewClicked'");
    target.tvCommitAddress = Utils.castView(view, R.id.tv_commit_address, "field 'tvCommitAddress'", TextView.class);
    view7f090b36 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list, the empty-state layout with its tip, and the state layout are bound as fields
    // only, with no listeners.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", ConstraintLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // The cast throws unless the view under stateLayout is the StateLayout class from the
    // com.fingdo.statelayout package or a subclass.
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    AddressBookActivity target = this.target;
    // A second unbind reaches this throw, because the first one nulled the field on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvHeadRightText = null;
    target.tvActivityTip = null;
    target.tvAddAddress = null;
    target.tvAddAddress2 = null;
    target.tvActivityTips = null;
    target.tvCommitAddress = null;
    target.recyclerView = null;
    target.layoutEmpty = null;
    target.tvTip = null;
    target.stateLayout = null;

    // Detaching the listeners drops their reference to the activity from the views.
    view7f09005f.setOnClickListener(null);
    view7f09005f = null;
    view7f090ae9.setOnClickListener(null);
    view7f090ae9 = null;
    view7f090b33.setOnClickListener(null);
    view7f090b33 = null;
    view7f090b34.setOnClickListener(null);
    view7f090b34 = null;
    view7f090b36.setOnClickListener(null);
    view7f090b36 = null;
  }
}
