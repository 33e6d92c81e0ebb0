/*
 * Binds one grab-order row per ResOrdersToday.DataBean into the single item_rob_today layout,
 * registered as view type 0. convert fills the patient fields and avatar, then builds a
 * waiting-time text from string resources and renders it through Html.fromHtml, so markup in those
 * resources shows styled.
 */
package com.evnonor.internet_hospital_doctor.doctor.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResOrdersToday;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;

import java.util.List;

/**
 * 类名：抢单适配器
 */

public class GrabOrderAdapter extends BaseMultiItemQuickAdapter<ResOrdersToday.DataBean, BaseViewHolder> {
    public GrabOrderAdapter(List<ResOrdersToday.DataBean> data) {
        super(data);
        addItemType(0, R.layout.item_rob_today);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResOrdersToday.DataBean item) {
        Context context = helper.itemView.getContext();
        helper.setText(R.id.tv_order_type,item.getOrder_type_show());
        helper.setText(R.id.tv_list_name,item.getPatient_name());
        helper.setText(R.id.tv_list_age,item.getAge());

        ImageView imageView = helper.getView(R.id.iv_list_avatar);
        // A gender of 1 shows 男; any other value shows 女.
        helper.setText(R.id.tv_gender,item.getGender()==1?"男":"女");
        helper.setText(R.id.tv_description,"主     诉："+(item.getMenstruation_history()==null?"":item.getMenstruation_history()));
        GlideUtils.loadPatientImage(context,item.getPatient_portrait(),imageView);

        int time = item.getOrder_time();
        String waitingTime;
        // The order time is split as seconds: 3725 gives hour 1 and minute (3725 - 3600) / 60 = 2,
        // and leftover seconds are dropped.
        if (time >= 3600) {
            int hour = time / 3600;
            int minute = (time - hour * 3600) / 60;
            waitingTime = mContext.getString(R.string.grab_order_waiting_time, hour, minute);
        } else {
            // Below an hour only minutes are shown; 45 seconds would give 0, which is raised to 1.
            int minute = time / 60;
            if (minute == 0) {
                // 最少 1 分钟
                minute = 1;
            }
            waitingTime = mContext.getString(R.string.grab_order_waiting_time_minute, minute);
        }
        helper.setText(R.id.tv_time, Html.fromHtml(waitingTime));
        helper.setText(R.id.tv_income, item.getIncome());
    }
}
