/*
 * Renders consultation-service notifications (category CONSULT) in the system message list.
 * Binding parses the item's JSON body, fills the title and action lines, and builds an info block
 * of order type, patient, amount and order number. The item's identifier then decides whether the
 * tips line shows and whether a cancel-reason row is appended.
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
 * @description 协诊服务消息通知
 **/
public class AdvisoryPlatformVH extends AbsTypeMsgViewHolder {

    public static final int TYPE_TAG = Classification.CONSULT.getCode();

    public AdvisoryPlatformVH(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_system_msg_list, parent, false);

    }

    @Override
    public void convertView(BaseViewHolder helper, ResSystemMsgListBean.DataBean item) {
        super.convertView(helper, item);
        // The body is parsed on every bind; title and start fall back to empty text when absent.
        JSONObject json = JSON.parseObject(item.getMessage_body());
        helper.setText(R.id.tv_title, empty(json, "title"))
                .setText(R.id.tv_action, empty(json, "start"));
        InfoBuilder builder = new InfoBuilder();
        // The payment value is always suffixed with the currency unit, so a missing amount shows
        // only the unit.
        builder.add(justifyString(getString(R.string.label_order_type), 4), Mapping.PayType.findByCode(json.getIntValue("service_type")).getName())
                .add(justifyString(getString(R.string.label_patient_name), 4), notEmpty(json, "patient_name"))
                .add(justifyString(getString(R.string.label_order_money), 4), empty(json, "payment") + "元")
                .add(justifyString(getString(R.string.label_order_no), 4), notEmpty(json, "order_no"));
        // For identifiers other than the three below, this method changes neither tv_tips nor
        // tv_info.
        switch (item.getIdentify()) {
            case "consult_create": {
                // Creation is the only case here that shows the tips line, filled from the body's
                // end text.
                helper.setGone(R.id.tv_tips, true)
                        .setText(R.id.tv_tips, empty(json, "end"))
                        .setText(R.id.tv_info, builder.build());
                break;
            }
            case "consult_pay": {
                helper.setGone(R.id.tv_tips, false)
                        .setText(R.id.tv_info, builder.build());
                break;
            }
            case "consult_cancel": {
                // Cancellation adds the reason as a fifth row to the same builder before building
                // it; a missing cause shows the placeholder.
                helper.setGone(R.id.tv_tips, false)
                        .setText(R.id.tv_info, builder.add(justifyString(getString(R.string.label_cancel_reason), 4), notEmpty(json, "cancel_cause")).build());
                break;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        ResSystemMsgListBean.DataBean dataBean = (ResSystemMsgListBean.DataBean) adapter.getData().get(position);
        switch (dataBean.getIdentify()) {
            case "consult_create":
                break;
            case "consult_pay": {
                break;
            }
            case "consult_cancel": {
                break;
            }
        }
    }
}
