/*
 * Connects ActivityPopDialog to its layout. The constructor looks up iv_content and iv_close in
 * the source view and stores iv_content in the dialog's ivContent field. It routes clicks on both
 * views to onDialogViewClick, which tells them apart by view id. unbind reverses all of this
 * exactly once.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class ActivityPopDialog_ViewBinding implements Unbinder {
    private ActivityPopDialog target;

    private View ivContentView;
    private View ivCloseView;

    public ActivityPopDialog_ViewBinding(ActivityPopDialog pop, View source) {
        this.target = pop;

        // findRequiredView fails with an exception if the layout has no view with this id. The
        // quoted text names the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.iv_content, "field 'ivContent' and method 'onDialogViewClick'");
        pop.ivContent = Utils.castView(view, R.id.iv_content, "field 'ivContent'", ImageView.class);
        ivContentView = view;
        // The debouncing listener filters rapid repeat taps, so one tap cannot start the
        // destination screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                pop.onDialogViewClick(p0);
            }
        });
        // The close view only handles clicks and has no field in the dialog. Its View is kept here
        // only so unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onDialogViewClick'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                pop.onDialogViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ActivityPopDialog pop = this.target;
        // A second unbind finds target already null and throws.
        if (pop == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        pop.ivContent = null;

        // Removing the listeners releases the anonymous classes that hold a reference to the
        // dialog.
        ivContentView.setOnClickListener(null);
        ivContentView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
