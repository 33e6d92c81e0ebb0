/*
 * Binds the login activity's layout views to its fields with ButterKnife's lookup helpers and
 * attaches debounced click listeners to thirteen views, all of which forward to the activity's
 * single onClick(View) method. The constructor does every lookup at once. Each id must exist under
 * the source view with a compatible type, or binding fails with an exception naming the field.
 * Each clickable view is also kept in a private field of this binder so that unbind() can later
 * detach its listener. After unbind() the activity's bound fields are null, and a second unbind()
 * throws.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

/**
 * Holds the activity only between construction and unbind(); the Unbinder contract lets callers
 * release all bindings through that one method.
 */
public class QYLoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null as its already-unbound marker.
   */
  private QYLoginActivity target;

  /**
   * Each view* field keeps a clickable view only so unbind() can clear its listener. The anonymous
   * listeners capture the activity, so a listener left in place would keep the activity reachable
   * from the view.
   */
  private View viewIvIconDeletePhone;

  private View viewTvRegister;

  private View viewCbCheckAgree;

  private View viewTvAgreement;

  private View viewTvGetCode;

  private View viewTvTestAccount;

  private View viewTvServer;

  private View viewIvCheckCode;

  /**
   * viewRlPwd, viewRlCode, viewTvLogin, viewTvForget and viewTvPrivacy are not assigned to any
   * activity field; they are bound for clicks alone.
   */
  private View viewRlPwd;

  private View viewRlCode;

  private View viewTvLogin;

  private View viewTvForget;

  private View viewTvPrivacy;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the first required lookup throws.
   */
  @UiThread
  public QYLoginActivity_ViewBinding(QYLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view to search. target is final because every anonymous listener below
   * captures it.
   */
  @UiThread
  public QYLoginActivity_ViewBinding(final QYLoginActivity target, View source) {
    this.target = target;

    View view;
    // lineCode, linePwd and linePsd are taken as plain View, so these ids accept any view type.
    target.lineCode = Utils.findRequiredView(source, R.id.line_code, "field 'lineCode'");
    target.linePwd = Utils.findRequiredView(source, R.id.line_pwd, "field 'linePwd'");
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    target.tvLabelPwd = Utils.findRequiredViewAsType(source, R.id.tv_label_pwd, "field 'tvLabelPwd'", TextView.class);
    target.tvLabelCode = Utils.findRequiredViewAsType(source, R.id.tv_label_code, "field 'tvLabelCode'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The description string appears in the exception if the id is missing. The find-then-cast
    // steps let one view serve as both a typed field and a click source.
    view = Utils.findRequiredView(source, R.id.iv_icon_delete_phone, "field 'ivIconDeletePhone' and method 'onClick'");
    target.ivIconDeletePhone = Utils.castView(view, R.id.iv_icon_delete_phone, "field 'ivIconDeletePhone'", ImageView.class);
    viewIvIconDeletePhone = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending on the main thread, across all such listeners, so a double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click on this screen ends in onClick, so the activity must tell the views apart by
        // their id.
        target.onClick(p0);
      }
    });
    target.linePsd = Utils.findRequiredView(source, R.id.line_psd, "field 'linePsd'");
    // Field names need not match ids: tvTitle comes from tv_welcome, edtImageCode from
    // edt_check_code and rlForgetFwd from rl_forget_pwd. Renaming an id means changing its
    // constant here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tvTitle'", TextView.class);
    target.edtCaptcha = Utils.findRequiredViewAsType(source, R.id.edt_captcha, "field 'edtCaptcha'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_check_agree, "field 'cbCheckAgree' and method 'onClick'");
    target.cbCheckAgree = Utils.castView(view, R.id.cb_check_agree, "field 'cbCheckAgree'", CheckBox.class);
    viewCbCheckAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbSavePwd = Utils.findRequiredViewAsType(source, R.id.cb_save_pwd, "field 'cbSavePwd'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_test_account, "field 'tvTestAccount' and method 'onClick'");
    // tvTestAccount is cast to ImageView, so the view with id tv_test_account must be an ImageView
    // or a subclass, or castView throws.
    target.tvTestAccount = Utils.castView(view, R.id.tv_test_account, "field 'tvTestAccount'", ImageView.class);
    viewTvTestAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_server, "field 'tvServer' and method 'onClick'");
    target.tvServer = Utils.castView(view, R.id.tv_server, "field 'tvServer'", TextView.class);
    viewTvServer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlForgetFwd = Utils.findRequiredViewAsType(source, R.id.rl_forget_pwd, "field 'rlForgetFwd'", RelativeLayout.class);
    target.llImageCode = Utils.findRequiredViewAsType(source, R.id.ll_image_code, "field 'llImageCode'", LinearLayout.class);
    target.edtImageCode = Utils.findRequiredViewAsType(source, R.id.edt_check_code, "field 'edtImageCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_check_code, "field 'ivCheckCode' and method 'onClick'");
    target.ivCheckCode = Utils.castView(view, R.id.iv_check_code, "field 'ivCheckCode'", ImageView.class);
    viewIvCheckCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rvTempList, rootView and rlPrivacy are only looked up and typed; this binder attaches no
    // listener to them.
    target.rvTempList = Utils.findRequiredViewAsType(source, R.id.rv_temp_list, "field 'rvTempList'", RecyclerView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.rlPrivacy = Utils.findRequiredViewAsType(source, R.id.rl_privacy, "field 'rlPrivacy'", RelativeLayout.class);
    // The description names only the method because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.rl_pwd, "method 'onClick'");
    viewRlPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_code, "method 'onClick'");
    viewRlCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onClick'");
    viewTvForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    viewTvPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor. It clears the activity's fields, then detaches every listener and
   * drops the binder's own view references.
   */
  @Override
  public void unbind() {
    QYLoginActivity target = this.target;
    // A second call throws, so each binder can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks this binder as spent. The local copy keeps the activity available
    // for the field resets below.
    this.target = null;

    // From here on, the activity's view fields are null, and activity code that runs later must
    // not dereference them.
    target.lineCode = null;
    target.linePwd = null;
    target.llCode = null;
    target.llPwd = null;
    target.tvLabelPwd = null;
    target.tvLabelCode = null;
    target.etCode = null;
    target.ivIconDeletePhone = null;
    target.linePsd = null;
    target.tvTitle = null;
    target.edtCaptcha = null;
    target.edtPhone = null;
    target.tvRegister = null;
    target.cbCheckAgree = null;
    target.cbSavePwd = null;
    target.tvAgreement = null;
    target.tvGetCode = null;
    target.tvTestAccount = null;
    target.tvVersion = null;
    target.tvServer = null;
    target.rlForgetFwd = null;
    target.llImageCode = null;
    target.edtImageCode = null;
    target.ivCheckCode = null;
    target.rvTempList = null;
    target.rootView = null;
    target.rlPrivacy = null;

    // Passing null removes the listener and with it the captured activity. Each field is then
    // nulled so this binder holds no views either.
    viewIvIconDeletePhone.setOnClickListener(null);
    viewIvIconDeletePhone = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewCbCheckAgree.setOnClickListener(null);
    viewCbCheckAgree = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewTvTestAccount.setOnClickListener(null);
    viewTvTestAccount = null;
    viewTvServer.setOnClickListener(null);
    viewTvServer = null;
    viewIvCheckCode.setOnClickListener(null);
    viewIvCheckCode = null;
    viewRlPwd.setOnClickListener(null);
    viewRlPwd = null;
    viewRlCode.setOnClickListener(null);
    viewRlCode = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvForget.setOnClickListener(null);
    viewTvForget = null;
    viewTvPrivacy.setOnClickListener(null);
    viewTvPrivacy = null;
  }
}
