/*
 * Renders reservation notices (created, cancelled, paid) into the shared system-message row.
 * convertView parses the JSON body, fills title and action, then switches on the identifier to
 * build the info block and set the tips row. Creation is the only case that shows tips, filled
 * from the body's end field. Identifiers outside the three cases leave tips and info as this class
 * found them, and taps do nothing beyond the superclass handling.
 */
package com.evnonor.internet_hospital_doctor.im.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.repo.push.ResSystemMsgListBean;
import com.evnonor.internet_hospital_doctor.im.adapter.Classification;

/**
 * 预约提醒。预约取消、创建、支付
 */
public class ReservationOrderVH extends AbsTypeMsgViewHolder {

    /**
     * Type code from Classification.RESERVATION that maps these items to this holder.
     */
    public static final int TYPE_TAG = Classification.RESERVATION.getCode();

    public ReservationOrderVH(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_system_msg_list, parent, false);
    }

    @Override
    public void convertView(BaseViewHolder helper, ResSystemMsgListBean.DataBean item) {
        super.convertView(helper, item);
        JSONObject jsonObject = JSON.parseObject(item.getMessage_body());
        helper.setText(R.id.tv_title, empty(jsonObject, "title"))
                .setText(R.id.tv_action, empty(jsonObject, "start"));
        // A switch on a String needs a non-null identifier. Each case sets tips visibility and
        // replaces the info text in one chained call.
        switch (item.getIdentify()) {
            case "reservation_create": // 新创建预约
                // A new reservation shows the tips row (true means VISIBLE) with the body's end
                // text. It then lists order type, patient, doctor, amount and order number.
                helper.setGone(R.id.tv_tips, true)
                        .setText(R.id.tv_tips, empty(jsonObject, "end"))
                        .setText(R.id.tv_info, new InfoBuilder()
                                .add(justifyString(getString(R.string.label_order_type), 4), Mapping.PayType.findByCode(jsonObject.getIntValue("service_type")).getName())//订单类型
                                .add(justifyString(getString(R.string.label_patient_name), 4), notEmpty(jsonObject, "patient_name"))//患者
                                .add(justifyString(getString(R.string.label_doctor_name), 4), notEmpty(jsonObject, "doctor_name"))//接诊医生
                                .add(justifyString(getString(R.string.label_order_money), 4), empty(jsonObject, "payment") + "元")//订单金额
                                .add(justifyString(getString(R.string.label_order_no), 4), empty(jsonObject, "order_no"))//订单编号
                                .build());
                break;
            case "reservation_cancel": // 预约取消
                // Cancellation hides tips and adds the cancel_cause row after the order number.
                helper.setGone(R.id.tv_tips, false)
                        .setText(R.id.tv_info, new InfoBuilder()
                                .add(justifyString(getString(R.string.label_order_type), 4), Mapping.PayType.findByCode(jsonObject.getIntValue("service_type")).getName())//订单类型
                                .add(justifyString(getString(R.string.label_patient_name), 4), notEmpty(jsonObject, "patient_name"))//患者
                                .add(justifyString(getString(R.string.label_doctor_name), 4), notEmpty(jsonObject, "doctor_name"))//接诊医生
                                .add(justifyString(getString(R.string.label_order_money), 4), empty(jsonObject, "payment") + "元")//订单金额
                                .add(justifyString(getString(R.string.label_order_no), 4), empty(jsonObject, "order_no"))//订单编号
                                .add(justifyString(getString(R.string.label_cancel_reason), 4), empty(jsonObject, "cancel_cause"))//取消原因
                                .build());
                break;
            case "reservation_pay": // 预约支付
                // Payment hides tips and inserts the booked time slot from source_time_slot
                // between doctor and amount, with no cancel reason row.
                helper.setGone(R.id.tv_tips, false)
                        .setText(R.id.tv_info, new InfoBuilder()
                                .add(justifyString(getString(R.string.label_order_type), 4), Mapping.PayType.findByCode(jsonObject.getIntValue("service_type")).getName())//订单类型
                                .add(justifyString(getString(R.string.label_patient_name), 4), notEmpty(jsonObject, "patient_name"))//患者
                                .add(justifyString(getString(R.string.label_doctor_name), 4), notEmpty(jsonObject, "doctor_name"))//接诊医生
                                .add(justifyString(getString(R.string.label_source_time), 4), notEmpty(jsonObject, "source_time_slot"))//号源时段
                                .add(justifyString(getString(R.string.label_order_money), 4), empty(jsonObject, "payment") + "元")//订单金额
                                .add(justifyString(getString(R.string.label_order_no), 4), empty(jsonObject, "order_no"))//订单编号
                                .build());
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the superclass handling runs, so reservation notices open no screen from this
        // holder.
        super.onItemClick(adapter, view, position);
    }
}
