/*
 * Shows each reservation as a card with type, patient name and age, formatted reservation time,
 * price, creation time, a patient avatar and a gender icon. convert fills the text views in one
 * chain, loads the avatar through GlideUtils, and picks the gender icon with setGender.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResReservationList;
import com.evnonor.internet_hospital_doctor.common.util.DateFormatUtils;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;

public class ReservationListAdapter extends BaseQuickAdapter<ResReservationList.PageData, BaseViewHolder> {

    public ReservationListAdapter() {
        super(R.layout.item_reservation_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResReservationList.PageData item) {
        helper.setText(R.id.tv_order_type, item.getReservation_type_show())
                .setText(R.id.tv_list_name, item.getPatient_info().getPatient_name())
                .setText(R.id.tv_list_age, item.getPatient_info().getAge())
                .setText(R.id.tv_reservation_date, DateFormatUtils.dealDefaultDate(item.processReservationTime()))
                .setText(R.id.tv_price, "¥"+  item.getPrice())
                .setText(R.id.tv_list_date, item.getCreate_time());
        ImageView imgAvatar = helper.getView(R.id.iv_list_avatar);
        // The gender goes to the image loader along with the portrait, both taken from the same
        // patient info object used for the text. A null patient info would throw when binding.
        GlideUtils.loadPatientImage(imgAvatar.getContext(), item.getPatient_info().getPortrait(), imgAvatar, item.getPatient_info().getGender());

        ImageView imgGender = helper.getView(R.id.iv_list_gender);
        setGender(imgGender, item.getPatient_info().getGender());
    }

    // 性别 (1男 2女，其他按男显示)
    private void setGender(ImageView ivHistoryGender, int gender) {
        if (gender == 1) {//男
            ivHistoryGender.setImageResource(R.mipmap.icon_home_man_bule);
        } else if (gender == 2) {//女
            ivHistoryGender.setImageResource(R.mipmap.icon_home_woman_red);
        } else {
            ivHistoryGender.setImageResource(R.mipmap.icon_home_man_bule);
        }
    }
}
