/*
 * Handles a refund request for the current inquiry. It needs order status 3. It then refuses free
 * clinic package orders (order_source 3) and medication consultations (inquiry_type 6). Otherwise
 * a confirmation dialog posts CommonEvent.REFUND with the stored order id.
 */
package com.netease.nim.doctor.session.action;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.nim.doctor.R;
import com.netease.nim.doctor.common.widget.dialog.DialogUtil;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.request.DoctorBusinessManager;
import com.netease.nim.uikit.common.eventbus.CommonEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 退费
 */
public class RefundAction extends BaseAction {

    public RefundAction() {
        super(R.mipmap.icon_doctor_refund, R.string.input_panel_refund);
    }

    @Override
    public void onClick() {
        SharedPreferences sharedPreferences = getContainer().activity.getSharedPreferences("preference", Context.MODE_PRIVATE);
        int order_source = sharedPreferences.getInt("order_source", 0);
        int orderId = sharedPreferences.getInt("orderId", 0);
        int inquiry_type = sharedPreferences.getInt("inquiry_type", 0);
        int orderStatus = DoctorBusinessManager.getInstance().getOrderStatus() != null ? DoctorBusinessManager.getInstance().getOrderStatus() : 0;
        // A null status counts as 0, so with no known order the user sees the message that refunds
        // need an ongoing inquiry.
        if (orderStatus != 3) {
            if (getActivity() != null)
                DialogUtil.showMsgDialog(getActivity(), "问诊中才能退费", null, "知道了", null);
            return;
        }

        // order_source is tested before inquiry_type, so an order matching both conditions gets
        // the free clinic message.
        if (order_source == 3) {
            DialogUtil.showMsgDialog(getActivity(), "当前问诊为义诊包，无法进行退费", null, "知道了", null);
        } else if (inquiry_type == 6) {
            DialogUtil.showMsgDialog(getActivity(), "当前问诊为用药咨询，无法进行退费", null, "知道了", null);
        } else {
            DialogUtil.showMsgDialog(getActivity(), "确定进行退费并结束当前问诊？", "取消", "确定", (dialog, which) -> {
                // 1 表示点击了“确定”
                if (which == 1) {
                    // The lambda captures the orderId read at tap time, which is 0 if none was
                    // stored.
                    EventBus.getDefault().post(new CommonEvent(CommonEvent.REFUND, orderId));
                }
                // Either button dismisses the dialog.
                dialog.dismiss();
            });
        }
    }
}
