/*
 * Binds each pie-chart legend row: the row text comes from the item's description and the small
 * circle view is recolored to the item's slice color, so the legend matches the chart slices.
 */
package com.evnonor.internet_hospital_doctor.doctor.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.doctor.view.IncomeActivity;

public class PieChartDescriptionAdapter extends BaseQuickAdapter<IncomeActivity.PieChartDescription, BaseViewHolder> {

    public PieChartDescriptionAdapter() {
        super(R.layout.list_item_pie_chart_description);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeActivity.PieChartDescription item) {

        helper.setText(R.id.tv_description, item.description);

        View view = helper.getView(R.id.v_circle);
        // The circle's background must be a shape drawable; any other background type makes this
        // cast throw.
        GradientDrawable drawable = (GradientDrawable) view.getBackground();
        drawable.setColor(item.color);
    }
}
