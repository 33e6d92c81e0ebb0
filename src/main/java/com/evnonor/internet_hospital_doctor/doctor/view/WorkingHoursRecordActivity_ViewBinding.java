/*
 * Binds the views of the working-hours record screen into the fields of a
 * WorkingHoursRecordActivity and routes clicks on four of them to its onViewClicked. The
 * constructor looks up every view under the given root and keeps the four clickable ones so that
 * unbind can detach their listeners later. unbind is meant to run once, after the activity is
 * finished with its views: it clears the activity's fields and the listeners, and a second call
 * fails.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;

/**
 * 工时记录
 */
public class WorkingHoursRecordActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, which unbind sets to null; that null is how a repeated unbind is
     * detected.
     */
    private WorkingHoursRecordActivity target;

    /**
     * Kept only so unbind can remove the back button's click listener; the next three fields do
     * the same for their own views.
     */
    private View ivBackView;
    private View stSearchView;
    private View tvStartDateView;
    private View tvEndDateView;


    /**
     * Searches the window's decor view, so every id below must already be in the layout the
     * activity has set; binding before that makes the required lookups fail.
     */
    public WorkingHoursRecordActivity_ViewBinding(WorkingHoursRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WorkingHoursRecordActivity_ViewBinding(final WorkingHoursRecordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming the field when the id is absent,
        // so a layout missing any of these ids fails at bind time instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // pending, so a quick double tap reaches onViewClicked once. All four clickable views
        // share that one method, so it has to tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
        target.tvBeConfirmHour = Utils.findRequiredViewAsType(source, R.id.tv_be_confirm_hour, "field 'tvBeConfirmHour'", TextView.class);
        target.tvConfirmedHour = Utils.findRequiredViewAsType(source, R.id.tv_confirmed_hour, "field 'tvConfirmedHour'", TextView.class);
        view = Utils.findRequiredView(source, R.id.st_search, "field 'stSearch' and method 'onViewClicked'");
        target.stSearch = Utils.castView(view, R.id.st_search, "field 'stSearch'", SuperTextView.class);
        stSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvEroomOrders = Utils.findRequiredViewAsType(source, R.id.rv_eroom_orders, "field 'rvEroomOrders'", RecyclerView.class);
        target.refreshLayoutOrders = Utils.findRequiredViewAsType(source, R.id.refreshLayout_orders, "field 'refreshLayoutOrders'", SmartRefreshLayout.class);
        target.stEroomLayout = Utils.findRequiredViewAsType(source, R.id.st_eroom_layout, "field 'stEroomLayout'", StateLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
        target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        tvStartDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
        target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        tvEndDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEmptyTxt = Utils.findRequiredViewAsType(source, R.id.tv_empty_txt, "field 'tvEmptyTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the target into a local before clearing the field, so its view fields can still
        // be nulled after this.target is gone.
        WorkingHoursRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, code in the activity that touches these fields gets a NullPointerException.
        target.ivBack = null;
        target.tvTitle = null;
        target.ivEdit = null;
        target.tvHeadRightText = null;
        target.tvBeConfirmHour = null;
        target.tvConfirmedHour = null;
        target.stSearch = null;
        target.rvEroomOrders = null;
        target.refreshLayoutOrders = null;
        target.stEroomLayout = null;
        target.tvStartDate = null;
        target.tvEndDate = null;
        target.tvEmptyTxt = null;

        // The anonymous listeners capture target, so removing them cuts the path from each view
        // back to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        stSearchView.setOnClickListener(null);
        stSearchView = null;
        tvStartDateView.setOnClickListener(null);
        tvStartDateView = null;
        tvEndDateView.setOnClickListener(null);
        tvEndDateView = null;
    }
}
