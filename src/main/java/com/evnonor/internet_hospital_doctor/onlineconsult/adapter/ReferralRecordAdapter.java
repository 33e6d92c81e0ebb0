/*
 * Lists referral records. For each record, convert reads the nested patient info and order info
 * objects and fills in the name, gender and age, target department, transfer explanation, referral
 * and receive times, order number and order type.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRerralRecordBean;

public class ReferralRecordAdapter extends BaseQuickAdapter<ResRerralRecordBean.DataBean,BaseViewHolder> {



    public ReferralRecordAdapter() {
        super(R.layout.item_referral_record_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResRerralRecordBean.DataBean item) {
        // setText returns the holder, so the eight bindings chain. getPatient_info and
        // getOrder_info must be non-null for every record, because each is dereferenced directly.
        // Gender text and age are joined by four spaces, and both times are shown as received,
        // without date formatting.
        helper.setText(R.id.tv_name,item.getPatient_info().getName())
        .setText(R.id.tv_gender_year,item.getPatient_info().getGender_show()+"    "+item.getPatient_info().getAge())
        .setText(R.id.tv_department,item.getAfter_transfer_department())
        .setText(R.id.tv_referral_show,item.getTransfer_explain())
        .setText(R.id.tv_referral_time,item.getCreate_time())
        .setText(R.id.tv_receive_time,item.getReceive_time())
        .setText(R.id.tv_referral_number,item.getOrder_info().getOrder_no())
        .setText(R.id.tv_type,item.getOrder_info().getOrder_type());
    }





}
