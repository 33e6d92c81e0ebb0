/*
 * Renders a prescription notice showing the first drug's name and specification, and turns the
 * jump_ll row into a link. On click it checks that DoctorBusinessManager holds patient info,
 * otherwise shows a toast and stops; if the info is present it puts prescription_id, the patient
 * info, order_id, an is_over flag and activityType -1 into a map and posts it in a JUMP_MEDICAL
 * CommonEvent on the default EventBus. Patient info and order status are read at tap time, not at
 * bind time.
 */
package com.netease.nim.doctor.session.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.doctor.R;
import com.netease.nim.doctor.session.extension.MedicalAttachment;
import com.netease.nim.highavailable.LogUtils;
import com.netease.nim.uikit.business.session.request.DoctorBusinessManager;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.eventbus.CommonEvent;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.evnonor.framework.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 处方通知
 */
public class MsgViewHolderMedical extends MsgViewHolderBase {

    private TextView drugsTv;
    private LinearLayout jumpLl;

    public MsgViewHolderMedical(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected int getContentResId() {
        return R.layout.item_custom_medical;
    }

    @Override
    protected void inflateContentView() {
        drugsTv = view.findViewById(R.id.tv_drugs);
        jumpLl = view.findViewById(R.id.jump_ll);
    }

    @Override
    protected void bindContentView() {

        JSONObject jsonObject = ((MedicalAttachment) message.getAttachment()).getJson();
        // Returning on a null JSON also skips the listener, so jump_ll keeps any listener from an
        // earlier bind.
        if (jsonObject == null){
            return;
        }
        try {
            // Only the first entry of drug_list is shown. A missing or empty list clears the drug
            // text.
            drugsTv.setText("");
            JSONArray jsonArray = jsonObject.getJSONArray("drug_list");

            if (jsonArray != null && jsonArray.size() > 0) {
                JSONObject drugObj = jsonArray.getJSONObject(0);
                String drugName = drugObj.getString("name");
                String drugSpe = drugObj.getString("specification");

                drugsTv.setText(drugName + " " + drugSpe);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("TAG", "数据解析出错: " + e.getMessage());
        }

        // The lambda captures this bind's jsonObject, so each listener sends its own message's ids
        // even though the holder is reused.
        jumpLl.setOnClickListener(view -> {
            // 点击"查看"
            if (DoctorBusinessManager.getInstance().getPatientInfo() == null) {
                ToastUtil.showToast(context, "患者信息获取失败,请重新进入聊天再查看!");
                return;
            }

            Map<String, Object> params = new HashMap<>();
            params.put("prescription_id", jsonObject.getString("prescription_id"));
            params.put("data", DoctorBusinessManager.getInstance().getPatientInfo());
            params.put("order_id", jsonObject.getString("order_id"));
            // is_over is true for any order status other than 3, and that status is read from the
            // manager when tapped.
            params.put("is_over", DoctorBusinessManager.getInstance().getOrderStatus() != 3);
            params.put("activityType", -1);
            EventBus.getDefault().post(new CommonEvent(CommonEvent.JUMP_MEDICAL, params));

        });


    }


}
