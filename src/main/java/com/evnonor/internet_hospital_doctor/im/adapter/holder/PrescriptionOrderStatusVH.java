/*
 * Renders prescription-class system messages and routes taps to either the prescription audit
 * screen or the prescription detail screen. convertView parses the JSON body, fills title and
 * action, then fills an InfoBuilder according to the identifier. An apply notice gets doctor,
 * patient, diagnosis and time, while pass and unpass notices share a patient-plus-diagnosis
 * layout. The info text is shown for every identifier, so an unmatched identifier shows whatever
 * an empty builder builds. onItemClick uses the same apply constant as convertView to pick its
 * target screen.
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
import com.evnonor.internet_hospital_doctor.common.repo.push.ResSystemMsgListBean;
import com.evnonor.internet_hospital_doctor.im.adapter.Classification;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.PrescriptionDetailActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.view.PrescriptionAuditsActivity;

public class PrescriptionOrderStatusVH extends AbsTypeMsgViewHolder {

    /**
     * Type code from Classification.PRESCRIPTION used to route these items here.
     */
    public static final int TYPE_TAG = Classification.PRESCRIPTION.getCode();

    /**
     * This identifier is used by both convertView and onItemClick, so the apply layout and the
     * audit navigation stay keyed to the same value.
     */
    private static final String KEY_ELECTRONIC_PRESCRIPTION_APPLY = "electronic_prescription_apply";


    public PrescriptionOrderStatusVH(Context context) {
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
        switch (item.getIdentify()) {
            case KEY_ELECTRONIC_PRESCRIPTION_APPLY: // 电子处方申请提醒
                builder.add(justifyString(getString(R.string.label_prescription_doctor), 4), empty(jsonObject, "doctor_name"))
                        .add(justifyString(getString(R.string.label_patient_name), 4), empty(jsonObject, "patient_name"))
                        .add(justifyString(getString(R.string.label_diagnose), 4), empty(jsonObject, "diagnose"))
                        .add(justifyString(getString(R.string.label_prescription_time), 4), empty(jsonObject, "prescription_time"));
                // Only the apply notice changes the tips row, hiding it.
                helper.setGone(R.id.tv_tips, false);

                break;
            case "electronic_prescription_apply_pass": // 电子处方申请通过提醒
            case "electronic_prescription_apply_unpass": // 电子处方申请未通过提醒
                // Pass and unpass share one layout in which name, gender and age are joined by
                // single spaces. If empty returns "Wang", "F" and "30", the row reads "Wang F 30".
                String patientGender = empty(jsonObject, "patient_gender");
                String patientAge = empty(jsonObject, "patient_age");
                builder.add(justifyString(getString(R.string.label_patient_name), 4), empty(jsonObject, "patient_name") + " " + patientGender + " " + patientAge)//患者
                        .add(justifyString(getString(R.string.label_diagnose), 4), empty(jsonObject, "diagnose"));//诊断

                break;
        }
        // Info is made visible after the switch for every identifier, then filled with the
        // builder's text.
        helper.setGone(R.id.tv_info, true);
        helper.setText(R.id.tv_info, builder.build());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ResSystemMsgListBean.DataBean item = ((ResSystemMsgListBean.DataBean) adapter.getData().get(position));
        JSONObject jsonObject = JSON.parseObject(item.getMessage_body());
        String orderId = jsonObject.getString("order_id");
        // The apply notice opens the audit screen for the order. Any other identifier opens
        // PrescriptionDetailActivity with the fixed arguments 1 and null.
        if (KEY_ELECTRONIC_PRESCRIPTION_APPLY.equals(item.getIdentify())) { // 审方
            PrescriptionAuditsActivity.launcher(context,orderId);
        } else {
            PrescriptionDetailActivity.launcher(context, orderId,1,null);
        }
    }
}
