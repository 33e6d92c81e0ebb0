/*
 * Offers a free clinic package. A tap runs two checks before a confirmation dialog. Incomplete
 * qualifications post a QualificationSendMessage, and an order in status 3 shows a toast saying an
 * order is ongoing. Otherwise, confirming posts CommonEvent.FREE_CLINIC.
 */
package com.netease.nim.doctor.session.action;

import com.netease.nim.doctor.R;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.request.DoctorBusinessManager;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.eventbus.CommonEvent;
import com.netease.nim.uikit.common.util.QualificationSendMessage;
import com.evnonor.framework.base.YZBDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 义诊包
 */
public class FreeClinicAction extends BaseAction {

    public FreeClinicAction() {
        super(R.mipmap.icon_doctor_imchat_free_clinic, R.string.input_panel_free_clinic);
    }

    @Override
    public void onClick() {
        if (!DoctorBusinessManager.getInstance().isAuthorityComplete()) {
            EventBus.getDefault().post(new QualificationSendMessage(1, getContainer().activity.getSupportFragmentManager()));
            return;
        }

        // getOrderStatus can return null, so it is checked before the unboxed comparison with 3. A
        // null status lets the flow go on to the dialog.
        if (DoctorBusinessManager.getInstance().getOrderStatus() != null && DoctorBusinessManager.getInstance().getOrderStatus() == 3){
            ToastHelper.showToast(getContainer().activity, "当前有正在进行的订单");
            return;
        }

        new YZBDialog.Builder(getActivity())
                .setTitle("义诊包")
                .setCancelable(true)
                .setPositiveButton("确定发送", v -> {
                    // This action sends nothing itself; a subscriber to FREE_CLINIC acts on the
                    // confirmation.
                    EventBus.getDefault().post(new CommonEvent(CommonEvent.FREE_CLINIC));
                })
                .setNegativeButton("取消", null)
                .build()
                .show();
    }
}
