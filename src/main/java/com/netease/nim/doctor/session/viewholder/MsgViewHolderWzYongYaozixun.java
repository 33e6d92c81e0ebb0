/*
 * Shows a chat message whose attachment holds JSON for a medication consultation card with
 * diagnosis, drug and description, and turns a tap on the card into an EventBus event.
 * inflateContentView looks up the views once, then bindContentView fills them from the
 * attachment's JSON and sets the click listener for each bound message.
 */
package com.netease.nim.doctor.session.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.doctor.R;
import com.netease.nim.doctor.session.extension.WzYongYaoZiXunAttachment;
import com.netease.nim.highavailable.LogUtils;
import com.netease.nim.uikit.business.session.request.DoctorBusinessManager;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.eventbus.CommonEvent;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.evnonor.framework.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MsgViewHolderWzYongYaozixun extends MsgViewHolderBase {

    private LinearLayout jumpLl;

    public MsgViewHolderWzYongYaozixun(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    private TextView tvClinical;
    private TextView tvMedical;
    private TextView tvDesc;
    private String clinicalDiagnosis;
    private String drugName;
    private String description;

    @Override
    protected int getContentResId() {
        return R.layout.item_custom_wz_yongyaozixun;
    }

    @Override
    protected void inflateContentView() {
        tvClinical = view.findViewById(R.id.tv_clinical);
        tvDesc = view.findViewById(R.id.tv_desc);
        tvMedical = view.findViewById(R.id.tv_medical);
        jumpLl = view.findViewById(R.id.jump_ll);
    }

    @Override
    protected void bindContentView() {
        // The cast assumes the adapter only binds this holder to messages carrying this attachment
        // type.
        WzYongYaoZiXunAttachment infoAttachment = (WzYongYaoZiXunAttachment) message.getAttachment();
        JSONObject json = infoAttachment.getJson();
        // Without JSON nothing below runs, so no text or listener is set for this message.
        if (json == null) return;

        // Cleared first so a reused holder never keeps the previous message's drug when drug_list
        // is missing or empty.
        tvMedical.setText(null);
        try {
            JSONArray jsonArray = json.getJSONArray("drug_list");
            if (jsonArray != null && jsonArray.size() > 0) {
                // Only the first drug is shown, joined with its specification: name "A" and
                // specification "10mg" give "A 10mg".
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                String drug_name = jsonObject.getString("name");
                String specification = jsonObject.getString("specification");
                tvMedical.setText(drug_name + " " + specification);
            }
            clinicalDiagnosis = json.getString("clinical_diagnosis");
            drugName = json.getString("drug_name");
            description = json.getString("description");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("TAG", "数据解析出错: " + e.getMessage());
        }

        tvClinical.setText(clinicalDiagnosis);
        tvDesc.setText(description);
        // When present, the top-level drug_name replaces the drug_list text set above.
        if (drugName != null) {
            tvMedical.setText(drugName);
        }


        // The listener captures this message's JSON, while patient info and order status are read
        // when the tap happens.
        jumpLl.setOnClickListener(view -> {
            if (DoctorBusinessManager.getInstance().getPatientInfo() == null) {
                ToastUtil.showToast(context, "患者信息获取失败,请重新进入聊天再查看!");
                return;
            }
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("data", DoctorBusinessManager.getInstance().getPatientInfo());
            paramMap.put("order_id", json.getString("inquiry_order_id"));
            if (DoctorBusinessManager.getInstance() != null) {
                // An order status of 3 sends is_over as false, and any other status sends true.
                paramMap.put("is_over", DoctorBusinessManager.getInstance().getOrderStatus().intValue() != 3);
            } else {
                paramMap.put("is_over", false);
            }
            paramMap.put("activityType", 5);
            // Receivers of USE_MEDICAL_PRESCRIPTION read the data, order_id, is_over and
            // activityType keys from this map.
            EventBus.getDefault().post(new CommonEvent(CommonEvent.USE_MEDICAL_PRESCRIPTION, paramMap));
        });
    }


    /**
     * Returning true marks this message as a middle item for the base holder.
     */
    @Override
    protected boolean isMiddleItem() {
        return true;
    }
}
