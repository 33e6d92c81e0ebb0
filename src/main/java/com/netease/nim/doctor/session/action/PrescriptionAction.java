/*
 * Decides whether the doctor may open a prescription. It reads the order id and inquiry type from
 * the "preference" SharedPreferences and the status from DoctorBusinessManager. The checks run in
 * a fixed order: an active order, platform compliance, the prescription switch, then the inquiry
 * type. The first failure shows a dialog or posts an event and returns. When every check passes,
 * it posts CommonEvent.PRESCRIPTION with the patient info.
 */
package com.netease.nim.doctor.session.action;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.nim.doctor.R;
import com.netease.nim.uikit.business.session.PlatformComplianceUtil;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.request.DoctorBusinessManager;
import com.netease.nim.uikit.common.eventbus.CommonEvent;
import com.evnonor.framework.base.QYCustomDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 处方
 */
public class PrescriptionAction extends BaseAction {

    public PrescriptionAction() {
        super(R.mipmap.icon_doctor_imchat_prescription, R.string.input_panel_prescription);
    }

    @Override
    public void onClick() {
        SharedPreferences sharedPreferences = getContainer().activity.getSharedPreferences("preference", Context.MODE_PRIVATE);
        int orderId = sharedPreferences.getInt("orderId", 0);
        int inquiry_type = sharedPreferences.getInt("inquiry_type", 0);
        int orderStatus = DoctorBusinessManager.getInstance().getOrderStatus() != null ? DoctorBusinessManager.getInstance().getOrderStatus() : 0;

        // Order id 0 or 1, or any status but 3 (null counts as 0), means no inquiry is in
        // progress, so the dialog offers a free clinic package instead.
        if (orderId == 0 || orderId == 1 || orderStatus != 3) {
            new QYCustomDialog.Builder(getActivity())
                    .setWithoutTitle(true)
                    .setCancelable(true)
                    .setMessage("非问诊中不可开具处方，您可向患者赠送义诊包，患者点击使用后将进入问诊阶段方可开具病历和处方，是否发送义诊包？")
                    .setPositiveButton("立即赠送", v -> {
                        EventBus.getDefault().post(new CommonEvent(CommonEvent.FREE_CLINIC));
                    })
                    .setNegativeButton("暂不赠送", null)
                    .build()
                    .show();
            return;
        }

        // Compliance is checked before the doctor's own prescription switch. A failing compliance
        // check therefore posts the online-authority event even when the switch is also off.
        if (!PlatformComplianceUtil.isOk()) {
            EventBus.getDefault().post(new CommonEvent(CommonEvent.NO_PRESCRIPTION_AUTHORITY_ONLINE));
            return;
        }
        if (!DoctorBusinessManager.getInstance().isPrescriptionOn()) {
            EventBus.getDefault().post(new CommonEvent(CommonEvent.NO_PRESCRIPTION_AUTHORITY));
            return;
        }
        // Inquiry types 4 and 6 each get their own refusal dialog, and every other type goes on to
        // the prescription event.
        if (inquiry_type == 4) {
            new QYCustomDialog.Builder(getActivity())
                    .setWithoutTitle(true)
                    .setCancelable(true)
                    .setMessage("新冠咨询不可以开处方")
                    .setPositiveButton("知道了", null)
                    .build()
                    .show();
            return;
        } else if (inquiry_type == 6) {
            new QYCustomDialog.Builder(getActivity())
                    .setWithoutTitle(true)
                    .setCancelable(true)
                    .setMessage("用药咨询不可以开处方")
                    .setPositiveButton("知道了", null)
                    .build()
                    .show();
            return;
        }
        // The patient info is fetched when the event is posted.
        EventBus.getDefault().post(new CommonEvent(CommonEvent.PRESCRIPTION, DoctorBusinessManager.getInstance().getPatientInfo()));
    }
}
