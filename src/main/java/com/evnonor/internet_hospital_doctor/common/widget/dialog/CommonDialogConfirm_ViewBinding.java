/*
 * Connects CommonDialogConfirm to its layout. The constructor fills the five view fields from the
 * source view. It routes clicks on the positive and negative buttons to onDialogViewClick through
 * debouncing listeners. unbind clears the fields and detaches the listeners, and a second call
 * fails. Any view that is missing from the layout, or is of the wrong type, makes the lookup throw
 * with the quoted field or method name.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class CommonDialogConfirm_ViewBinding implements Unbinder {
    private CommonDialogConfirm target;

    private View btnPositiveView;
    private View btnNegativeView;

    public CommonDialogConfirm_ViewBinding(CommonDialogConfirm dialog, View source) {
        this.target = dialog;

        // The title and content views are bound only as fields and get no click handling.
        dialog.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        dialog.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);

        // The button Views are kept in fields of this object so unbind can remove their listeners
        // later.
        View view = Utils.findRequiredView(source, R.id.btn_positive, "field 'btnPositive' and method 'onDialogViewClick'");
        dialog.btnPositive = Utils.castView(view, R.id.btn_positive, "field 'btnPositive'", Button.class);
        btnPositiveView = view;
        // Both buttons share onDialogViewClick, which tells them apart by view id. The debouncing
        // filters rapid repeat taps so the callback is not called twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                dialog.onDialogViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_negative, "field 'btnNegative' and method 'onDialogViewClick'");
        dialog.btnNegative = Utils.castView(view, R.id.btn_negative, "field 'btnNegative'", Button.class);
        btnNegativeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                dialog.onDialogViewClick(p0);
            }
        });
        // The background layout is bound only as a field and has no listener.
        dialog.ctlBg = Utils.findRequiredViewAsType(source, R.id.ctl_bg, "field 'ctlBg'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        CommonDialogConfirm dialog = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (dialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target marks the bindings as released. Setting every view field to null drops
        // the dialog's references to the layout.
        this.target = null;
        dialog.tvTitle = null;
        dialog.tvContent = null;
        dialog.btnPositive = null;
        dialog.btnNegative = null;
        dialog.ctlBg = null;

        // Removing the listeners releases the anonymous classes that hold a reference to the
        // dialog.
        btnPositiveView.setOnClickListener(null);
        btnPositiveView = null;
        btnNegativeView.setOnClickListener(null);
        btnNegativeView = null;
    }
}
