/*
 * Binds the advisory screen's header, time and description texts, proposal input, photo list and
 * bottom action area into AdvisoryInstrumentActivity. Back, save and send taps are all hooked to a
 * shared onViewClicked(View). The three clickable views are kept here for unbind(), which first
 * nulls all fifteen target fields and then detaches the three listeners. A second unbind() throws.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;

/**
 * Binds AdvisoryInstrumentActivity's views by id and sends its clickable views to onViewClicked. unbind() releases them and may run only once.
 */
public class AdvisoryInstrumentActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind(); null afterwards marks the bindings as released.
   */
  private AdvisoryInstrumentActivity target;

  private View ivBackClickView;

  /**
   * Kept alongside sbSendClickView so unbind() can detach both bottom-button listeners.
   */
  private View sbSaveClickView;

  private View sbSendClickView;

  public AdvisoryInstrumentActivity_ViewBinding(AdvisoryInstrumentActivity target) {
    // Searches the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AdvisoryInstrumentActivity_ViewBinding(final AdvisoryInstrumentActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; each one is copied into its own field before the
    // variable is overwritten.
    View view;
    // Plain lookups: a missing id throws IllegalStateException naming the field, so the layout
    // must contain every id bound here.
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.stInstrument = Utils.findRequiredViewAsType(source, R.id.st_instrument, "field 'stInstrument'", StateLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // Debounced like the other two buttons; the clicked view is forwarded so the handler can
    // branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.etProposal = Utils.findRequiredViewAsType(source, R.id.et_proposal, "field 'etProposal'", EditText.class);
    target.rvOrdersPhoto = Utils.findRequiredViewAsType(source, R.id.rv_orders_photo, "field 'rvOrdersPhoto'", RecyclerView.class);
    // sbSave is typed as TextView; castView throws IllegalStateException if the view under sb_save
    // is not a TextView or subclass.
    view = Utils.findRequiredView(source, R.id.sb_save, "field 'sbSave' and method 'onViewClicked'");
    target.sbSave = Utils.castView(view, R.id.sb_save, "field 'sbSave'", TextView.class);
    sbSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Send shares the handler with save and back; onViewClicked distinguishes them only by the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.sb_send, "field 'sbSend' and method 'onViewClicked'");
    target.sbSend = Utils.castView(view, R.id.sb_send, "field 'sbSend'", TextView.class);
    sbSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The target field must be declared as ConstraintLayout or a supertype for this assignment to
    // compile.
    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", ConstraintLayout.class);
    target.tvConsultTime = Utils.findRequiredViewAsType(source, R.id.tv_consult_time, "field 'tvConsultTime'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.llPhotoList = Utils.findRequiredViewAsType(source, R.id.ll_photo_list, "field 'llPhotoList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdvisoryInstrumentActivity target = this.target;
    // The null check makes unbind() one-shot; a repeat throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEdit = null;
    target.stInstrument = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.tvHeadRightText = null;
    target.tvTime = null;
    target.tvDescription = null;
    target.etProposal = null;
    target.rvOrdersPhoto = null;
    target.sbSave = null;
    target.sbSend = null;
    target.llBottomLayout = null;
    target.tvConsultTime = null;
    target.tvDesc = null;
    target.llPhotoList = null;

    // Listeners go last, through the references held here, because the target's matching fields
    // are already null.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    sbSaveClickView.setOnClickListener(null);
    sbSaveClickView = null;
    sbSendClickView.setOnClickListener(null);
    sbSendClickView = null;
  }
}
