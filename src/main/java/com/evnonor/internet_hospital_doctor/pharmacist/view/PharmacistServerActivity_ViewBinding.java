/*
 * Binds PharmacistServerActivity's eleven view fields from a root view. Only two of them, the back
 * image and the save text, get listeners, and both call onViewClicked(View) with the tapped view.
 * The header text, text input and consultation text are stored without listeners. unbind() clears
 * the fields before detaching the two listeners, which is why each clickable view is also kept in
 * its own field.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;

/**
 * Binds PharmacistServerActivity's views by id and sends its clickable views to onViewClicked. unbind() releases them and may run only once.
 */
public class PharmacistServerActivity_ViewBinding implements Unbinder {
  private PharmacistServerActivity target;

  /**
   * Needed because target.ivBack is nulled before unbind() removes this view's listener.
   */
  private View ivBackClickView;

  /**
   * Gives unbind() a handle on the save view after target.stSaveServer has been cleared.
   */
  private View stSaveServerClickView;

  public PharmacistServerActivity_ViewBinding(PharmacistServerActivity target) {
    // The decor view is the search root, so this must follow setContentView. A missing id throws
    // IllegalStateException naming the field.
    this(target, target.getWindow().getDecorView());
  }

  public PharmacistServerActivity_ViewBinding(final PharmacistServerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The back tap goes to the same onViewClicked(View) as the save tap, and the clicked
        // argument tells the two apart.
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Stored without a listener, so taps on the header text do not reach onViewClicked here.
    target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.rlPriceText = Utils.findRequiredViewAsType(source, R.id.rl_price_text, "field 'rlPriceText'", RelativeLayout.class);
    // Bound as an EditText, and the binding reads or writes none of its text.
    target.etInputText = Utils.findRequiredViewAsType(source, R.id.et_input_text, "field 'etInputText'", EditText.class);
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.st_save_server, "field 'stSaveServer' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view with this id is not a SuperTextView.
    target.stSaveServer = Utils.castView(view, R.id.st_save_server, "field 'stSaveServer'", SuperTextView.class);
    stSaveServerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Also a SuperTextView, but bound without a listener, unlike stSaveServer.
    target.stConsultation = Utils.findRequiredViewAsType(source, R.id.st_consultation, "field 'stConsultation'", SuperTextView.class);
    // This field is typed as a StateLayout, even though it sits next to the SuperTextView fields.
    target.stDoctorServer = Utils.findRequiredViewAsType(source, R.id.st_doctor_server, "field 'stDoctorServer'", StateLayout.class);
  }

  @Override
  public void unbind() {
    PharmacistServerActivity target = this.target;
    // A second unbind() throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvHeadRightText = null;
    target.ivEdit = null;
    target.tvText = null;
    target.rlPriceText = null;
    target.etInputText = null;
    target.llPhoto = null;
    target.stSaveServer = null;
    target.stConsultation = null;
    target.stDoctorServer = null;

    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    // Both anonymous listeners captured the activity, so both are detached.
    stSaveServerClickView.setOnClickListener(null);
    stSaveServerClickView = null;
  }
}
