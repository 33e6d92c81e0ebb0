/*
 * Looks up the required RecyclerView for BankCardListFragment and clears it on unbind; the
 * fragment keeps this as its Unbinder and calls unbind in onDestroyView.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class BankCardListFragment_ViewBinding implements Unbinder {
  private BankCardListFragment target;

  public BankCardListFragment_ViewBinding(BankCardListFragment target, View source) {
    this.target = target;

    target.rvBankCard = Utils.findRequiredViewAsType(source, R.id.rv_bank_card, "field 'rvBankCard'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BankCardListFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBankCard = null;
  }
}
