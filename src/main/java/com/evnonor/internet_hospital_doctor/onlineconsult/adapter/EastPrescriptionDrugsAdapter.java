/*
 * Renders prescription drug entries in two row layouts chosen by each item's type. Type 1 shows a
 * name with a count, and type 2 shows a description line.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.EastSimpleBean;

import java.util.List;

public class EastPrescriptionDrugsAdapter extends BaseMultiItemQuickAdapter<EastSimpleBean, BaseViewHolder> {

    public EastPrescriptionDrugsAdapter( List<EastSimpleBean> data) {
        super(data);
        // These registered type numbers must match the types the items report, since the library
        // picks each row's layout from them.
        addItemType(1, R.layout.item_east_pres_drugs_layout);
        addItemType(2, R.layout.item_east_pres_drugs_desc_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, EastSimpleBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_left_txt, item.getName());
                helper.setText(R.id.tv_count_txt, item.getCount());
                break;
            case 2:
                // Any other type value matches no case, so convert sets no text for that row.
                helper.setText(R.id.tv_desc, item.getDesc());
                break;
        }

    }
}
