/*
 * Connects LoginActivity to its layout. The constructor finds each required view under source,
 * checks its type and assigns it to the matching activity field. For the views in the activity's
 * click list, it also attaches a listener that forwards to LoginActivity.onClick. Each clickable
 * view is kept in a field of its own, because unbind needs it to remove the listener after the
 * activity's fields are nulled. The description strings go into the error raised when a view is
 * missing or has the wrong type, so binding fails at once on a layout that lacks any of these ids.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private LoginActivity target;

    /**
     * Each of the ten fields below holds a view that received a click listener, so unbind can
     * detach it later.
     */
    private View viewIconDeletePhone;
    private View viewTestAccount;
    private View viewRegister;
    private View viewCheckCode;
    private View viewGetCode;
    private View viewLogin;
    private View viewForget;
    private View viewRlPwd;
    private View viewRlCode;
    private View viewPrivacy;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        target.edtCaptcha = Utils.findRequiredViewAsType(source, R.id.edt_captcha, "field 'edtCaptcha'", EditText.class);

        // A view that is both a field and a click target is looked up once as a plain View, cast
        // for the field, and then kept for the listener.
        View view = Utils.findRequiredView(source, R.id.iv_icon_delete_phone, "field 'ivIconDeletePhone' and method 'onClick'");
        target.ivIconDeletePhone = Utils.castView(view, R.id.iv_icon_delete_phone, "field 'ivIconDeletePhone'", ImageView.class);
        viewIconDeletePhone = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling onClick, which
        // also applies its own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.rvTempList = Utils.findRequiredViewAsType(source, R.id.rv_temp_list, "field 'rvTempList'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.tv_test_account, "field 'tvTestAccount' and method 'onClick'");
        // The field is typed as an ImageView, so castView rejects a layout in which this id is any
        // other view type.
        target.tvTestAccount = Utils.castView(view, R.id.tv_test_account, "field 'tvTestAccount'", ImageView.class);
        viewTestAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        viewRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Views with no click handling are looked up and cast in a single call.
        target.cbSavePwd = Utils.findRequiredViewAsType(source, R.id.cb_save_pwd, "field 'cbSavePwd'", CheckBox.class);
        target.linePwd = Utils.findRequiredView(source, R.id.line_pwd, "field 'linePwd'");
        target.lineCode = Utils.findRequiredView(source, R.id.line_code, "field 'lineCode'");
        target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
        target.tvLabelPwd = Utils.findRequiredViewAsType(source, R.id.tv_label_pwd, "field 'tvLabelPwd'", TextView.class);
        target.tvLabelCode = Utils.findRequiredViewAsType(source, R.id.tv_label_code, "field 'tvLabelCode'", TextView.class);
        target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);

        view = Utils.findRequiredView(source, R.id.iv_check_code, "field 'ivCheckCode' and method 'onClick'");
        target.ivCheckCode = Utils.castView(view, R.id.iv_check_code, "field 'ivCheckCode'", ImageView.class);
        viewCheckCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.linePsd = Utils.findRequiredView(source, R.id.line_psd, "field 'linePsd'");
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        viewGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // These five ids only receive a listener; LoginActivity has no field for them.
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onClick'");
        viewForget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_pwd, "method 'onClick'");
        viewRlPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_code, "method 'onClick'");
        viewRlCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
        viewPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Reading and clearing target first makes a second unbind throw instead of clearing
        // everything twice.
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All nineteen view fields are nulled, which is why LoginActivity checks tvGetCode for
        // null in its countdown callbacks.
        target.edtPhone = null;
        target.edtCaptcha = null;
        target.ivIconDeletePhone = null;
        target.rvTempList = null;
        target.tvTestAccount = null;
        target.tvRegister = null;
        target.cbSavePwd = null;
        target.linePwd = null;
        target.lineCode = null;
        target.llPwd = null;
        target.etCode = null;
        target.llCode = null;
        target.tvLabelPwd = null;
        target.tvLabelCode = null;
        target.tvAgreement = null;
        target.ivCheckCode = null;
        target.linePsd = null;
        target.tvVersion = null;
        target.tvGetCode = null;

        // Removing each listener drops the reference from the view back to this binding and its
        // activity.
        viewIconDeletePhone.setOnClickListener(null);
        viewIconDeletePhone = null;
        viewTestAccount.setOnClickListener(null);
        viewTestAccount = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
        viewCheckCode.setOnClickListener(null);
        viewCheckCode = null;
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewForget.setOnClickListener(null);
        viewForget = null;
        viewRlPwd.setOnClickListener(null);
        viewRlPwd = null;
        viewRlCode.setOnClickListener(null);
        viewRlCode = null;
        viewPrivacy.setOnClickListener(null);
        viewPrivacy = null;
    }
}
