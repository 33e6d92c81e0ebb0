/*
 * Shows a centred prescribe-medicine card whose text is the attachment's desc field. Tapping the
 * jump area checks that DoctorBusinessManager holds patient info, then posts JUMP_ASK_MEDICAL on
 * the EventBus. The event carries that patient info, the card's order_id, a fixed type of 0 and an
 * is_over flag, which compares the card's order with the manager's current order and status.
 */
package com.netease.nim.doctor.session.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.doctor.R;
import com.netease.nim.doctor.session.extension.PrescribeMedicineAttachment;
import com.netease.nim.highavailable.LogUtils;
import com.netease.nim.uikit.business.session.request.DoctorBusinessManager;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.eventbus.CommonEvent;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.evnonor.framework.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MsgViewHolderPrescribeMedicine extends MsgViewHolderBase {

    private LinearLayout jumpLl;
    private TextView contentTv;

    public MsgViewHolderPrescribeMedicine(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.item_custom_prescribe_medicine;
    }

    @Override
    protected void inflateContentView() {

        jumpLl = view.findViewById(R.id.jump_ll);
        contentTv = view.findViewById(R.id.tv_content);
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected void bindContentView() {

        // The cast and getJson run outside the try below, so their failures are not caught there.
        PrescribeMedicineAttachment attachment = (PrescribeMedicineAttachment) message.getAttachment();

        JSONObject json = attachment.getJson();

        if (json == null){
            return;
        }

        try {
            // Logs only the length of the serialised JSON, not its content.
            LogUtils.e("问诊开药", ""+json.toJSONString().length());
            String desc = json.getString("desc");
            contentTv.setText(desc);

            // The listener runs later, on tap, so the try/catch around it does not cover
            // exceptions thrown inside it; patient info and order state are read from the shared
            // manager at that moment.
            jumpLl.setOnClickListener(view -> {
                if (DoctorBusinessManager.getInstance().getPatientInfo() == null){
                    ToastUtil.showToast(context, "患者信息获取失败,请重新进入聊天在查看!");
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("data", DoctorBusinessManager.getInstance().getPatientInfo());
                params.put("order_id", json.getString("order_id"));
                params.put("type", 0);
                Integer orderStatus = DoctorBusinessManager.getInstance().getOrderStatus();
                String currentOrderId = DoctorBusinessManager.getInstance().getmOrderId();
                // is_over is true when a known status is not 3, or when this card's order_id
                // differs from the current one. Example: status 3 with ids "12" and "12" gives
                // false, and status 3 with "12" versus "15" gives true.
                params.put("is_over", (orderStatus != null && orderStatus != 3) || !json.getString("order_id").equals(currentOrderId));
                EventBus.getDefault().post(new CommonEvent(CommonEvent.JUMP_ASK_MEDICAL, params));
            });
        }catch (Exception e){
            e.printStackTrace();
            LogUtils.d("TAG", "数据解析出错: " + e.getMessage());
            ToastUtil.showToast(context, "数据异常!");
        }
    }
}
