/*
 * Binds an ItemSelectorActivity's title, search box and list into its fields, and sends back-image
 * clicks to onViewClicked(View). unbind() reverses both and may run only once.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.clearableedittext.ClearableEditText;

public class ItemSelectorActivity_ViewBinding implements Unbinder {
  private ItemSelectorActivity target;

  private View view7f09005f;

  public ItemSelectorActivity_ViewBinding(ItemSelectorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ItemSelectorActivity_ViewBinding(final ItemSelectorActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // etSearch must be the app's ClearableEditText; a plain EditText at et_search fails the cast
    // when binding.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearableEditText.class);
    // The field recyclerView is found at id rv_content, not at an id named after the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09005f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ItemSelectorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etSearch = null;
    target.recyclerView = null;

    // The back view holds the only listener, which is detached here.
    view7f09005f.setOnClickListener(null);
    view7f09005f = null;
  }
}
