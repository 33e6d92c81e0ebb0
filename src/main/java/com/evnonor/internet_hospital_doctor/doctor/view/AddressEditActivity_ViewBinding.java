/*
 * Binds AddressEditActivity's address form. Fifteen views become fields of the activity. Six views
 * get listeners that pass the tapped view to onClick(View): header right text, region, default
 * address, save, delete and back. The back image is the only clickable view without a field; it is
 * looked up just to attach its listener. Every lookup throws IllegalStateException if the id is
 * absent or the class does not match. unbind may run only once; it nulls the fifteen fields and
 * then removes the six listeners.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class AddressEditActivity_ViewBinding implements Unbinder {
  /**
   * This field is nulled at the start of unbind, and a null value makes any later unbind throw.
   */
  private AddressEditActivity target;

  /**
   * One field for each view given a listener, so unbind can find and detach it.
   */
  private View view7f090ae9;
  private View view7f090b40;
  private View view7f090b43;
  private View view7f090b44;
  private View view7f090b46;
  private View view7f09005f;

  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // Searches the window's decor view, which requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up untyped for the listener, and castView then checks its class before
    // storing it in the field.
    view = Utils.findRequiredView(source, R.id.tv_head_right_text, "field 'tvHeadRightText' and method 'onClick'");
    target.tvHeadRightText = Utils.castView(view, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    view7f090ae9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLabelName = Utils.findRequiredViewAsType(source, R.id.tv_label_name, "field 'tvLabelName'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.tvLabelPhone = Utils.findRequiredViewAsType(source, R.id.tv_label_phone, "field 'tvLabelPhone'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.tvLabelRegion = Utils.findRequiredViewAsType(source, R.id.tv_label_region, "field 'tvLabelRegion'", TextView.class);
    // The region is a TextView with a listener, so a tap is sent to onClick rather than opening a
    // text input.
    view = Utils.findRequiredView(source, R.id.tv_region, "field 'tvRegion' and method 'onClick'");
    target.tvRegion = Utils.castView(view, R.id.tv_region, "field 'tvRegion'", TextView.class);
    view7f090b40 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLabelDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_label_detail_address, "field 'tvLabelDetailAddress'", TextView.class);
    target.edtDetailAddress = Utils.findRequiredViewAsType(source, R.id.edt_detail_address, "field 'edtDetailAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_default_address, "field 'tvDefaultAddress' and method 'onClick'");
    target.tvDefaultAddress = Utils.castView(view, R.id.tv_default_address, "field 'tvDefaultAddress'", TextView.class);
    view7f090b43 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view7f090b44 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    view7f090b46 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rootView is typed only as ViewGroup, so any layout container under this id passes the cast.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    // The back image is looked up for its listener only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f09005f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressEditActivity target = this.target;
    // A repeated unbind throws here, because the field was already nulled by the earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadRightText = null;
    target.tvLabelName = null;
    target.edtName = null;
    target.tvLabelPhone = null;
    target.edtPhone = null;
    target.tvLabelRegion = null;
    target.tvRegion = null;
    target.tvLabelDetailAddress = null;
    target.edtDetailAddress = null;
    target.tvDefaultAddress = null;
    target.btnSave = null;
    target.llInfo = null;
    target.tvTitle = null;
    target.btnDelete = null;
    target.rootView = null;

    // The six listeners are removed in the order they were added, with back last.
    view7f090ae9.setOnClickListener(null);
    view7f090ae9 = null;
    view7f090b40.setOnClickListener(null);
    view7f090b40 = null;
    view7f090b43.setOnClickListener(null);
    view7f090b43 = null;
    view7f090b44.setOnClickListener(null);
    view7f090b44 = null;
    view7f090b46.setOnClickListener(null);
    view7f090b46 = null;
    view7f09005f.setOnClickListener(null);
    view7f09005f = null;
  }
}
