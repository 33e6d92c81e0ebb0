/*
 * Renders one day cell per WeekBean: the date formatted by DateFormatUtils.getSimpleDate and the
 * weekday text. The select flag switches the whole cell between white text on the blue rectangle
 * drawable and grey text on a white background. Both branches set all three properties, so a
 * recycled cell never keeps the previous item's look.
 */
package com.evnonor.internet_hospital_doctor.doctor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.WeekBean;
import com.evnonor.internet_hospital_doctor.common.util.DateFormatUtils;

public class WeekAdapter extends BaseQuickAdapter<WeekBean, BaseViewHolder> {

public WeekAdapter() {
        super(R.layout.item_week_detail);
        }

private final static String TAG = "WeekAdapter";

@Override
protected void convert(BaseViewHolder helper, WeekBean item) {
        TextView date = helper.getView(R.id.tv_date);
        TextView week = helper.getView(R.id.tv_week);
        View cl_root = helper.getView(R.id.cl_root);
        // The raw currentDate is formatted here; the output format is decided by getSimpleDate.
        helper.setText(R.id.tv_date, DateFormatUtils.getSimpleDate(item.currentDate));
        helper.setText(R.id.tv_week, item.week);
        Context context = date.getContext();
        // The selected style uses a drawable resource, while the unselected style replaces that
        // drawable with a solid color.
        if (item.select) {
        date.setTextColor(context.getResources().getColor(R.color.color_ffffff));
        week.setTextColor(context.getResources().getColor(R.color.color_ffffff));
        cl_root.setBackgroundResource(R.drawable.shape_week_rect_blue);
        } else {
        date.setTextColor(context.getResources().getColor(R.color.color_575757));
        week.setTextColor(context.getResources().getColor(R.color.color_575757));
        cl_root.setBackgroundColor(context.getResources().getColor(R.color.color_ffffff));
        }
        }
        }
