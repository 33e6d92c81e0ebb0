/*
 * Renders and opens inquiry-order notifications (category INQUIRY_ORDER). Binding builds four info
 * rows from the JSON body and labels the clinician row as doctor or pharmacist according to the
 * service type. A tap re-parses the tapped item's body and routes by service type. Text, video and
 * missing types open the group chat when its team is cached, and otherwise the mission details
 * screen. Medicine consultation, chronic prescription and several other types each open their own
 * screen.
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
import com.netease.nim.doctor.hospital.IMLoginManager;
import com.netease.nim.uikit.impl.cache.TeamDataCache;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.repo.push.ResSystemMsgListBean;
import com.evnonor.internet_hospital_doctor.im.adapter.Classification;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.MissionDetailsActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.view.ExtendedOrderActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.view.MedicationConsultationActivity;

public class InquiryOrderStatusViewHolder extends AbsTypeMsgViewHolder {

    public static final int TYPE_TAG = Classification.INQUIRY_ORDER.getCode();

    public InquiryOrderStatusViewHolder(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_system_msg_list, parent, false);
    }

    @Override
    public void convertView(BaseViewHolder helper, ResSystemMsgListBean.DataBean item) {
        super.convertView(helper, item);
        JSONObject json = JSON.parseObject(item.getMessage_body());
        helper.setText(R.id.tv_title, empty(json, "title"))
                .setText(R.id.tv_action, empty(json, "start"));
        InfoBuilder builder = new InfoBuilder();
        // getIntValue yields 0 when service_type is absent. Both the label choice here and the
        // click routing depend on this value.
        int serviceType = json.getIntValue("service_type");
        String serviceName = Mapping.PayType.findByCode(serviceType).getName();
        builder.add(justifyString(getString(R.string.label_order_type), 4), serviceName)
                .add(justifyString(getString(R.string.label_patient_name), 4), notEmpty(json, "patient_name"))
                .add(justifyString(getString(isDoctor(serviceType) ? R.string.label_doctor_name : R.string.label_pharmacist_name), 4), notEmpty(json, "doctor_name"))
                .add(justifyString(getString(R.string.label_request_time), 4), notEmpty(json, "create_time"));
        helper.setText(R.id.tv_info, builder.build());
        // For use_free_clinic the info block is hidden after its text is set; other identifiers
        // show it.
        if ("use_free_clinic".equals(item.getIdentify())) {
            helper.setGone(R.id.tv_info, false);
        } else {
            helper.setGone(R.id.tv_info, true);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ResSystemMsgListBean.DataBean dataBean = (ResSystemMsgListBean.DataBean) adapter.getData().get(position);
        JSONObject json = JSON.parseObject(dataBean.getMessage_body());
        String orderId = json.getString("order_id");
        int serviceType = json.getIntValue("service_type");
        // intOrderId stays 0 when order_id is missing or empty; a non-numeric id makes parseInt
        // throw.
        int intOrderId = 0;
        if (orderId != null && !orderId.isEmpty()) {
            intOrderId = Integer.parseInt(orderId);
        }
        // A service type of 0, meaning the key was absent from the body, is treated the same as
        // text and video inquiries.
        if (serviceType == 0 || Mapping.PayType.TEXT_DIAGNOSE.getCode() == serviceType || Mapping.PayType.VIDEO_DIAGNOSE.getCode() == serviceType) { // 图文问诊、视频问诊
            String groupId = json.getString("group_id");
            // The chat opens only if the team for group_id is already in the local team cache.
            // Otherwise the details screen opens with the text-inquiry code, for video orders as
            // well.
            if (TeamDataCache.getInstance().getTeamById(groupId) != null) {
                IMLoginManager.get().startGroupChat(context, groupId);
            } else {
                MissionDetailsActivity.launcher(context, orderId, Mapping.PayType.TEXT_DIAGNOSE.getCode());
            }
        } else if (Mapping.PayType.MEDICINE_CONSULT.getCode() == serviceType) { // 用药咨询
            // The medicine and chronic screens take the numeric id, while the mission-details
            // screens take the raw string.
            MedicationConsultationActivity.launcher(context, intOrderId);
        } else if (Mapping.PayType.CHRONIC_PRESCRIPTION.getCode() == serviceType) { // 慢病开药
            ExtendedOrderActivity.launcher(context, intOrderId);
        } else if (Mapping.PayType.BUY_PRESCRIPTION.getCode() == serviceType) { // 买处方
        } else if (Mapping.PayType.NCOV_2019_INQUIRY.getCode() == serviceType) {
            // These three types reuse the mission details screen, each passing its own pay-type
            // code. A type matched by no branch does nothing on tap.
            MissionDetailsActivity.launcher(context,orderId,Mapping.PayType.NCOV_2019_INQUIRY.getCode());
        }
        else if (Mapping.PayType.MEDICAL_WUZHOU.getCode() == serviceType) {
            MissionDetailsActivity.launcher(context,orderId,Mapping.PayType.MEDICAL_WUZHOU.getCode());
        }
        else if (Mapping.PayType.MEDICAL_XUFANG.getCode() == serviceType) {
            MissionDetailsActivity.launcher(context,orderId,Mapping.PayType.MEDICAL_XUFANG.getCode());
        }
    }
}
