/*
 * Looks up the four views that ProxyActivity declares with @BindView, stores them into its fields,
 * and clears them again on unbind. Click handling is set up by the activity itself, not here.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class ProxyActivity_ViewBinding implements Unbinder {
  private ProxyActivity target;

  @UiThread
  public ProxyActivity_ViewBinding(ProxyActivity target) {
    // Uses the window's decor view as the root for lookups, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProxyActivity_ViewBinding(ProxyActivity target, View source) {
    // Any missing id or wrong view type makes findRequiredViewAsType throw with the quoted field
    // name in the message.
    this.target = target;

    target.addressEdit = Utils.findRequiredViewAsType(source, R.id.activity_proxy_address, "field 'addressEdit'", EditText.class);
    target.addressPorn = Utils.findRequiredViewAsType(source, R.id.activity_proxy_porn, "field 'addressPorn'", EditText.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.activity_proxy_confirm, "field 'confirmBtn'", Button.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProxyActivity target = this.target;
    // Only the first call goes past this point; a second call throws because target is nulled
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressEdit = null;
    target.addressPorn = null;
    target.confirmBtn = null;
    target.back = null;
  }
}
