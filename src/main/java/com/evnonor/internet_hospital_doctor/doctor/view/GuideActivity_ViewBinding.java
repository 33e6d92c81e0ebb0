/*
 * Fills GuideActivity's five view fields from a root view and routes clicks on the login and
 * register items to its onClick. Only those two views are also kept in this object, because only
 * they carry listeners that unbind must remove. unbind throws if the bindings were already
 * cleared.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.evnonor.internet_hospital_doctor.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View viewStLogin;

  private View viewStRegister;

  public GuideActivity_ViewBinding(GuideActivity target) {
    // Uses the decor view as the root, so setContentView must run first, as GuideActivity.onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required, so a missing id or a view of the wrong type stops binding
    // with an exception.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvWelcomeTxt = Utils.findRequiredViewAsType(source, R.id.tv_welcome_txt, "field 'tvWelcomeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.st_login, "field 'stLogin' and method 'onClick'");
    target.stLogin = Utils.castView(view, R.id.st_login, "field 'stLogin'", SuperTextView.class);
    viewStLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_register, "field 'stRegister' and method 'onClick'");
    target.stRegister = Utils.castView(view, R.id.st_register, "field 'stRegister'", SuperTextView.class);
    viewStRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Required like the others; this is the view whose text downloadSpannable styles.
    target.tvDownloadPa = Utils.findRequiredViewAsType(source, R.id.tv_download_pa, "field 'tvDownloadPa'", TextView.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvWelcomeTxt = null;
    target.stLogin = null;
    target.stRegister = null;
    target.tvDownloadPa = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    viewStLogin.setOnClickListener(null);
    viewStLogin = null;
    viewStRegister.setOnClickListener(null);
    viewStRegister = null;
  }
}
