/*
 * Looks up the views of an EConsultationRoomActivity under a root view, stores them in the
 * activity's fields, and sends clicks on the back icon, the header's right text and the record
 * item to the activity's onClick. The one-argument constructor uses the window's decor view as
 * that root. Only the three views that get click listeners are also kept here, so that unbind can
 * detach those listeners after it clears the activity's fields.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;

public class EConsultationRoomActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the bindings were already cleared and a second
   * unbind throws.
   */
  private EConsultationRoomActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the two view fields below serve the
   * same purpose.
   */
  private View viewIvBack;

  private View viewTvHeadRightText;

  private View viewStRecord;

  public EConsultationRoomActivity_ViewBinding(EConsultationRoomActivity target) {
    // The decor view is the root of the whole window, so every id below is searched in the
    // activity's full layout, and the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EConsultationRoomActivity_ViewBinding(EConsultationRoomActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception whose message carries this description string, so
    // a layout without iv_back stops binding here.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the constructor's target parameter rather than the field, so clearing the
        // field in unbind does not affect it; unbind removes the listener instead.
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_head_right_text, "field 'tvHeadRightText' and method 'onClick'");
    target.tvHeadRightText = Utils.castView(view, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    viewTvHeadRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvOrders = Utils.findRequiredViewAsType(source, R.id.rv_eroom_orders, "field 'rvOrders'", RecyclerView.class);
    target.refreshLayoutOrders = Utils.findRequiredViewAsType(source, R.id.refreshLayout_orders, "field 'refreshLayoutOrders'", SmartRefreshLayout.class);
    target.stLayout = Utils.findRequiredViewAsType(source, R.id.st_eroom_layout, "field 'stLayout'", StateLayout.class);
    target.tvBeConfirmHour = Utils.findRequiredViewAsType(source, R.id.tv_be_confirm_hour, "field 'tvBeConfirmHour'", TextView.class);
    target.tvConfirmedHour = Utils.findRequiredViewAsType(source, R.id.tv_confirmed_hour, "field 'tvConfirmedHour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.st_record, "field 'stRecord' and method 'onClick'");
    target.stRecord = Utils.castView(view, R.id.st_record, "field 'stRecord'", SuperTextView.class);
    viewStRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EConsultationRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before anything else makes any later unbind hit the null check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvHeadRightText = null;
    target.rvOrders = null;
    target.refreshLayoutOrders = null;
    target.stLayout = null;
    target.tvBeConfirmHour = null;
    target.tvConfirmedHour = null;
    target.stRecord = null;

    // The three view fields are not null-checked, so unbind relies on the constructor having
    // completed.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvHeadRightText.setOnClickListener(null);
    viewTvHeadRightText = null;
    viewStRecord.setOnClickListener(null);
    viewStRecord = null;
  }
}
