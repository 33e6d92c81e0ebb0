/*
 * Binds the dialog's views to its fields and routes every click to onViewClicked, then undoes
 * both. The constructor finds each required view in source and casts it into the matching field on
 * target. For clickable views it also keeps a reference and installs a DebouncingOnClickListener.
 * unbind clears target's fields, detaches each listener and drops the references. The constructor
 * runs on the UI thread with a source holding every id looked up here, and unbind may run only
 * once.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class ScreenOrderDialogFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null and uses that to reject a
     * second call.
     */
    private ScreenOrderDialogFragment target;

    /**
     * Each of these holds one clickable view so unbind can remove its listener; all are assigned
     * in the constructor.
     */
    private View view7f0909d4;
    private View view7f090a15;
    private View view7f09091d;
    private View view7f09082a;
    private View view7f09097c;
    private View view7f0908ba;
    private View view7f0908b5;
    private View view7f09082c;
    private View view7f09033d;
    private View view7f09085d;
    private View view7f090840;

    @UiThread
    public ScreenOrderDialogFragment_ViewBinding(final ScreenOrderDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with a message naming the field and method when the id is
        // missing, instead of returning null; castView checks the view type the same way.
        view = Utils.findRequiredView(source, R.id.tv_text_consult, "field 'tvText' and method 'onViewClicked'");
        target.tvText = Utils.castView(view, R.id.tv_text_consult, "field 'tvText'", TextView.class);
        view7f0909d4 = view;
        // Every listener calls the same onViewClicked, which tells the buttons apart by view id.
        // The debouncing base class filters clicks that arrive together, on top of the dialog's
        // own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_video_consult, "field 'tvVideo' and method 'onViewClicked'");
        target.tvVideo = Utils.castView(view, R.id.tv_video_consult, "field 'tvVideo'", TextView.class);
        view7f090a15 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_medical, "field 'tvMedical' and method 'onViewClicked'");
        target.tvMedical = Utils.castView(view, R.id.tv_medical, "field 'tvMedical'", TextView.class);
        view7f09091d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
        target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
        view7f09082a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_quick, "field 'tvQuick' and method 'onViewClicked'");
        target.tvQuick = Utils.castView(view, R.id.tv_quick, "field 'tvQuick'", TextView.class);
        view7f09097c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_free_yes, "field 'tvYes' and method 'onViewClicked'");
        target.tvYes = Utils.castView(view, R.id.tv_free_yes, "field 'tvYes'", TextView.class);
        view7f0908ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_free_no, "field 'tvNo' and method 'onViewClicked'");
        target.tvNo = Utils.castView(view, R.id.tv_free_no, "field 'tvNo'", TextView.class);
        view7f0908b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ask_medical, "field 'tvAsk' and method 'onViewClicked'");
        target.tvAsk = Utils.castView(view, R.id.tv_ask_medical, "field 'tvAsk'", TextView.class);
        view7f09082c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The free row is only shown and hidden, so it gets a typed field but no listener.
        target.llFree = Utils.findRequiredViewAsType(source, R.id.ll_is_free, "field 'llFree'", LinearLayout.class);
        // Close, confirm and cancel have no field in the dialog; only their view is kept here, so
        // unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        view7f09033d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        view7f09085d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        view7f090840 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    public void unbind() {
        // The target is copied before the field is cleared so its view fields can still be nulled;
        // a second call finds null and throws IllegalStateException.
        ScreenOrderDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls the fields so the dialog no longer holds the destroyed views; code running after
        // onDestroyView must not use them.
        target.tvText = null;
        target.tvVideo = null;
        target.tvMedical = null;
        target.tvApply = null;
        target.tvQuick = null;
        target.tvYes = null;
        target.tvNo = null;
        target.tvAsk = null;
        target.llFree = null;

        // Each click listener is removed before its reference is dropped, so the views no longer
        // point back into target.
        view7f0909d4.setOnClickListener(null);
        view7f0909d4 = null;
        view7f090a15.setOnClickListener(null);
        view7f090a15 = null;
        view7f09091d.setOnClickListener(null);
        view7f09091d = null;
        view7f09082a.setOnClickListener(null);
        view7f09082a = null;
        view7f09097c.setOnClickListener(null);
        view7f09097c = null;
        view7f0908ba.setOnClickListener(null);
        view7f0908ba = null;
        view7f0908b5.setOnClickListener(null);
        view7f0908b5 = null;
        view7f09082c.setOnClickListener(null);
        view7f09082c = null;
        view7f09033d.setOnClickListener(null);
        view7f09033d = null;
        view7f09085d.setOnClickListener(null);
        view7f09085d = null;
        view7f090840.setOnClickListener(null);
        view7f090840 = null;
    }
}
