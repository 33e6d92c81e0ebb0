/*
 * Binds CaChooseActivity's three labels and wires its three clickable views to onClick, then
 * undoes all of it on unbind. Each click passes through ButterKnife's DebouncingOnClickListener,
 * which drops clicks that come too close together, before the activity's own double-click check.
 * The one-argument constructor uses the window's decor view as the root, so it must run after the
 * content view is set.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class CaChooseActivity_ViewBinding implements Unbinder {
    private CaChooseActivity target;

    /**
     * Kept only so that unbind can detach the listener from this view.
     */
    private View view7f0909f3;

    private View view7f0909f2;

    private View view7f090336;

    public CaChooseActivity_ViewBinding(CaChooseActivity target) {
        // Searches the whole window; a required id that is missing throws at bind time.
        this(target, target.getWindow().getDecorView());
    }

    public CaChooseActivity_ViewBinding(final CaChooseActivity target, View source) {
        this.target = target;

        View view;
        target.doctorName = Utils.findRequiredViewAsType(source, R.id.doctor_name, "field 'doctorName'", TextView.class);
        target.doctorId = Utils.findRequiredViewAsType(source, R.id.doctor_id, "field 'doctorId'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        // The local view is reused for each clickable lookup and copied to its field before it is
        // overwritten.
        view = Utils.findRequiredView(source, R.id.tv_to_face, "method 'onClick'");
        view7f0909f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_cancel, "method 'onClick'");
        view7f0909f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f090336 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CaChooseActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.doctorName = null;
        target.doctorId = null;
        target.title = null;

        // Removing the listeners means these views no longer refer to the activity.
        view7f0909f3.setOnClickListener(null);
        view7f0909f3 = null;
        view7f0909f2.setOnClickListener(null);
        view7f0909f2 = null;
        view7f090336.setOnClickListener(null);
        view7f090336 = null;
    }
}
