/*
 * ButterKnife binding for the add-bank-card form: it looks up the card, ID, area, bank, branch,
 * name, code and phone inputs and the root view, and sends clicks on the ID field, the area field,
 * submit and the photo button to the fragment's onViewClicked; unbind undoes all of it once.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.ContentWithSpaceEditText;

public class AddBankCardFragment_ViewBinding implements Unbinder {
  private AddBankCardFragment target;

  /**
   * Clicked views kept for unbind, in the order they are wired below.
   */
  private View view7f0908c1;
  private View view7f090835;
  private View view7f090701;
  private View view7f090115;

  /**
   * Only this two-argument constructor exists; the fragment passes its own inflated view as
   * source.
   */
  public AddBankCardFragment_ViewBinding(final AddBankCardFragment target, View source) {
    this.target = target;

    View view;
    // The card field must be a ContentWithSpaceEditText or the lookup throws.
    target.etBankCard = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'etBankCard'", ContentWithSpaceEditText.class);
    // tv_id_card is both a field and a click source, so it is looked up once and then cast;
    // castView throws if it is not an EditText.
    view = Utils.findRequiredView(source, R.id.tv_id_card, "field 'tvIdCard' and method 'onViewClicked'");
    target.tvIdCard = Utils.castView(view, R.id.tv_id_card, "field 'tvIdCard'", EditText.class);
    view7f0908c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern: the area text is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_bank_area, "field 'tvBankArea' and method 'onViewClicked'");
    target.tvBankArea = Utils.castView(view, R.id.tv_bank_area, "field 'tvBankArea'", TextView.class);
    view7f090835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    // rootView is bound as a plain ViewGroup; the remaining fields are EditTexts.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.etBranchName = Utils.findRequiredViewAsType(source, R.id.et_branch_name, "field 'etBranchName'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Submit and the photo button have no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.st_submit, "method 'onViewClicked'");
    view7f090701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_photo, "method 'onViewClicked'");
    view7f090115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBankCardFragment target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBankCard = null;
    target.tvIdCard = null;
    target.tvBankArea = null;
    target.etBankName = null;
    target.rootView = null;
    target.etBranchName = null;
    target.tvName = null;
    target.etCode = null;
    target.etPhone = null;

    // Listeners are removed from the four clicked views so they stop referring to the fragment.
    view7f0908c1.setOnClickListener(null);
    view7f0908c1 = null;
    view7f090835.setOnClickListener(null);
    view7f090835 = null;
    view7f090701.setOnClickListener(null);
    view7f090701 = null;
    view7f090115.setOnClickListener(null);
    view7f090115 = null;
  }
}
