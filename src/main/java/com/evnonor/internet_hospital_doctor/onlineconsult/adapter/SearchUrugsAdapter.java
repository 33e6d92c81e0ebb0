/*
 * Binds drug search results to rows that show the drug's name, commodity name, maker,
 * specification and stock price. It also tints an add button by whether the drug has already been
 * added. Taps on that button go to the adapter's child-click listener, so the screen that owns the
 * adapter decides what adding does.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.DrugsInfo;

public class SearchUrugsAdapter extends BaseQuickAdapter<DrugsInfo.DataBean, BaseViewHolder> {


    public SearchUrugsAdapter() {
        super(R.layout.item_search_medical_dict);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrugsInfo.DataBean item) {
        helper.setText(R.id.tv_medical_name, item.getName());
        helper.setText(R.id.tv_medical_Commodity_name, item.getCommodity_name());
        helper.setText(R.id.tv_drug_manufacturer, item.getDrug_manufacturer());
        // Specification and price are inserted into format string resources instead of being set
        // raw, so the labels around them come from resources.
        helper.setText(R.id.tv_specification, mContext.getResources().getString(R.string.text_specification, item.getSpecification()));
        helper.setText(R.id.tv_stock_price, mContext.getResources().getString(R.string.text_stock_price, item.getStock_price()));

        TextView icon = helper.itemView.findViewById(R.id.icon_add);
        // add_status true gives the gray background and false gives the blue one, and one or the
        // other is set on each bind.
        if (item.isAdd_status()) {
            icon.setBackground(mContext.getResources().getDrawable(R.drawable.bg_chufang_gray));
        } else {
            icon.setBackground(mContext.getResources().getDrawable(R.drawable.bg_chufang_blue));
        }

        // Registers the add button for BaseQuickAdapter's item-child click callback instead of
        // handling the tap here.
        helper.addOnClickListener(R.id.icon_add);


    }
}
