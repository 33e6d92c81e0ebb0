/*
 * Renders patient check-in notices into the shared system-message row and opens their detail on
 * the Flutter side when tapped. convertView parses the JSON body and fills title and action. It
 * always builds a four-row info block (order type, patient, doctor or pharmacist, request time),
 * and only afterwards decides from the identifier whether that block is shown. onItemClick reads
 * order_id from the body and hands it to FlutterJumpUtil.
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
import com.evnonor.internet_hospital_doctor.common.util.FlutterJumpUtil;
import com.evnonor.internet_hospital_doctor.im.adapter.Classification;

import java.util.HashMap;

/**
 * 患者报到提醒
 */
public class PatientRegisterViewHolder extends AbsTypeMsgViewHolder {

    /**
     * Type code from Classification.PATIENT_REGISTER that maps these items to this holder.
     */
    public static final int TYPE_TAG = Classification.PATIENT_REGISTER.getCode();

    public PatientRegisterViewHolder(Context context) {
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
        InfoBuilder builder = new InfoBuilder();
        int serviceType = jsonObject.getIntValue("service_type");
        // The numeric service_type gives the order type name through Mapping.PayType and also
        // drives the label choice for the third row.
        String serviceTypeStr = Mapping.PayType.findByCode(serviceType).getName();//订单类型
        builder.add(justifyString(getString(R.string.label_order_type), 4), serviceTypeStr)
                .add(justifyString(getString(R.string.label_patient_name), 4), notEmpty(jsonObject, "patient_name"))//患者
                .add(justifyString(getString(isDoctor(serviceType) ? R.string.label_doctor_name : R.string.label_pharmacist_name), 4), notEmpty(jsonObject, "doctor_name"))//接诊医生或药剂师
                .add(justifyString(getString(R.string.label_request_time), 4), notEmpty(jsonObject, "create_time"));//申请报到时间

        helper.setText(R.id.tv_info, builder.build());
        // The info text is built for every identifier, but it is hidden (false means GONE) for
        // use_free_clinic and apply_patient_register and shown for all others.
        if ("use_free_clinic".equals(item.getIdentify()) || "apply_patient_register".equals(item.getIdentify())) {
            helper.setGone(R.id.tv_info, false);
        } else {
            helper.setGone(R.id.tv_info, true);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // This holder skips the superclass onItemClick and goes straight to navigation based on
        // order_id.
        ResSystemMsgListBean.DataBean item = ((ResSystemMsgListBean.DataBean) adapter.getData().get(position));
        JSONObject jsonObject = JSON.parseObject(item.getMessage_body());
        String orderId = jsonObject.getString("order_id");
        HashMap<String, Object> map = new HashMap<>();
        // order_id goes as a string under key id to the reportDetail Flutter route; when the key
        // is absent, getString gives null and the map carries null.
        map.put("id", orderId);
        FlutterJumpUtil.nativeJumpToFlutter("reportDetail", map);
    }
}
