/*
 * Renders and handles taps on system-message list items for shop service-package purchase and
 * refund notices. convertView first lets the parent holder bind the common fields, then parses the
 * item's JSON message_body and fills the title, action, tips and a three-row info block whose last
 * row depends on the identify value. onItemClick parses the same body again from the adapter's
 * data and posts an EventBus CommonEvent carrying the order_id for either identify.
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
import com.netease.nim.uikit.common.eventbus.CommonEvent;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.push.ResSystemMsgListBean;
import com.evnonor.internet_hospital_doctor.im.adapter.Classification;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ShoppingStatusVH extends AbsTypeMsgViewHolder {
    public static final int TYPE_TAG = Classification.SHOPPINGINCOME.getCode();
    public ShoppingStatusVH(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_system_msg_list, parent, false);
    }

    @Override
    public void convertView(BaseViewHolder holder, ResSystemMsgListBean.DataBean item) {
        super.convertView(holder,item);
        // The body is parsed again on every bind; title and action come from its "title" and
        // "start" keys through the parent's empty helper.
        JSONObject jsonObject = JSON.parseObject(item.getMessage_body());
        holder.setText(R.id.tv_title, empty(jsonObject,"title"))
            .setText(R.id.tv_action, empty(jsonObject,"start"));
        // Switching on a String needs identify to be non-null; any identify other than the two
        // cases below leaves tv_tips and tv_info untouched here.
        switch (item.getIdentify()) {
            // Purchase notice: the third info row reads payment_time.
            case "shop_serve_package_income":
                holder.setGone(R.id.tv_tips, true)
                    .setText(R.id.tv_tips, empty(jsonObject,"end"))
                    .setText(R.id.tv_info,new InfoBuilder()
                        .add(justifyString("就诊人:", 4), notEmpty(jsonObject,"patient_name"))
                        .add(justifyString("服务包:", 4), notEmpty(jsonObject,"package_name"))
                        .add(justifyString("支付时间:", 4), notEmpty(jsonObject,"payment_time"))
                        .build());
                break;

            // Cancellation notice: same layout as the purchase case, but the third row reads
            // refund_time instead of payment_time.
            case "shop_cancle_serve_package_income":
                holder.setGone(R.id.tv_tips, true)
                    .setText(R.id.tv_tips,empty(jsonObject,"end"))
                    .setText(R.id.tv_info,new InfoBuilder()
                        .add(justifyString("就诊人:", 4), notEmpty(jsonObject,"patient_name"))
                        .add(justifyString("服务包:", 4), notEmpty(jsonObject,"package_name"))
                        .add(justifyString("退款时间:", 4), notEmpty(jsonObject,"refund_time"))
                        .build());
                break;

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter,view,position);
        // The clicked item is looked up by position in the adapter's data rather than passed in,
        // so position must index that list.
        List<ResSystemMsgListBean.DataBean> list = adapter.getData();
        ResSystemMsgListBean.DataBean dataBean = list.get(position);
        JSONObject jsonObject = JSON.parseObject(dataBean.getMessage_body());
        String order_id = jsonObject.getString("order_id");

        switch (dataBean.getIdentify()) {
            // There is no break here, so a purchase notice falls through to the cancellation case
            // and both post the same event.
            case "shop_serve_package_income":

            case "shop_cancle_serve_package_income":
                // The event carries code 23 and the order id; any identify other than these two
                // posts nothing, although the body has already been parsed.
                EventBus.getDefault().post(new CommonEvent(23,order_id));
                break;
        }
    }

}
