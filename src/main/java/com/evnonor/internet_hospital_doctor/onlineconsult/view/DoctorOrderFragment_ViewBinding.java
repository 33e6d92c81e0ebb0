/*
 * Binds DoctorOrderFragment to its layout. The constructor finds each view by id, stores it in the
 * fragment's fields, and attaches debounced click listeners on tv_screen and tv_search that both
 * call the fragment's onClick. unbind reverses this: it nulls those fields and detaches the
 * listeners, and it may run only once.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;

public class DoctorOrderFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; unbind uses it to detect a second call.
     */
    private DoctorOrderFragment target;

    /**
     * Held so unbind can remove the listener. tv_search has no field in the fragment, so it is
     * kept only here.
     */
    private View tvScreenView;
    private View tvSearchView;

    public DoctorOrderFragment_ViewBinding(DoctorOrderFragment target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws if the id is missing or the view is of another type,
        // naming the field in the message.
        target.slPrescription = Utils.findRequiredViewAsType(source, R.id.sl_prescription, "field 'slPrescription'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
        target.tvNumToday = Utils.findRequiredViewAsType(source, R.id.tv_num_today, "field 'tvNumToday'", TextView.class);
        target.tvNumTotal = Utils.findRequiredViewAsType(source, R.id.tv_num_total, "field 'tvNumTotal'", TextView.class);
        target.tvNumWeek = Utils.findRequiredViewAsType(source, R.id.tv_num_week, "field 'tvNumWeek'", TextView.class);
        target.tvNumMonth = Utils.findRequiredViewAsType(source, R.id.tv_num_month, "field 'tvNumMonth'", TextView.class);
        View view;
        // tv_screen backs both a field and the click method, so it is looked up once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onClick'");
        target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
        tvScreenView = view;
        // Both click listeners call the same target.onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        DoctorOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeated unbind hits the exception above.
        this.target = null;

        target.slPrescription = null;
        target.viewPager = null;
        target.tvNumToday = null;
        target.tvNumTotal = null;
        target.tvNumWeek = null;
        target.tvNumMonth = null;
        target.tvScreen = null;

        // Detaching the listeners stops the views from keeping the unbound fragment reachable
        // through them.
        tvScreenView.setOnClickListener(null);
        tvScreenView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
