/*
 * Decides whether the doctor may open a medical record. It reads flags from the "preference"
 * SharedPreferences and the order status from DoctorBusinessManager. The checks run in order: CA
 * authority, then an active order, then the inquiry type. The first failure posts an event or
 * shows a dialog and returns.
 */
package com.netease.nim.doctor.session.action;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.nim.doctor.R;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.request.DoctorBusinessManager;
import com.netease.nim.uikit.common.eventbus.CommonEvent;
import com.evnonor.framework.base.QYCustomDialog;

import org.greenrobot.eventbus.EventBus;

public class MedicalRecordAction extends BaseAction {

    public MedicalRecordAction() {
        super(R.mipmap.icon_doctor_imchat_case_history, R.string.input_panel_medical_record);
    }

    @Override
    public void onClick() {
        SharedPreferences sharedPreferences = getContainer().activity.getSharedPreferences("preference", Context.MODE_PRIVATE);
        boolean caAuthority = sharedPreferences.getBoolean("ca_authority", false);
        // A missing key defaults to false, so a doctor whose flag was never stored is treated as
        // lacking CA authority.
        if (!caAuthority) {
            EventBus.getDefault().post(new CommonEvent(CommonEvent.NO_CA_AUTHORITY));
            return;
        }

        int orderId = sharedPreferences.getInt("orderId", 0);
        int inquiry_type = sharedPreferences.getInt("inquiry_type", 0);
        int orderStatus = DoctorBusinessManager.getInstance().getOrderStatus() != null ? DoctorBusinessManager.getInstance().getOrderStatus() : 0;

        // An order id of 0 (the default when absent) or 1 counts as no order, and so does any
        // status but 3. A null status becomes 0 and fails here. In these cases the dialog offers a
        // free clinic package instead.
        if (orderId == 0 || orderId == 1 || orderStatus != 3) {
            new QYCustomDialog.Builder(getActivity())
                    .setWithoutTitle(true)
                    .setCancelable(true)
                    .setMessage("非问诊中不可开具病历，您可向患者赠送义诊包，患者点击使用后将进入问诊阶段方可开具病历和处方，是否发送义诊包？")
                    .setPositiveButton("立即赠送", v -> {
                        EventBus.getDefault().post(new CommonEvent(CommonEvent.FREE_CLINIC));
                    })
                    .setNegativeButton("暂不赠送", null)
                    .build()
                    .show();
            return;
        }

        if (inquiry_type == 4) {
            new QYCustomDialog.Builder(getActivity())
                    .setWithoutTitle(true)
                    .setCancelable(true)
                    .setMessage("新冠咨询不可以开病历")
                    .setPositiveButton("知道了", null)
                    .build()
                    .show();
            return;
        }

        // The status read above was 3, so this is normally {3, orderId}, for example {3, 57}; the
        // fallback 3 applies only if this second read returns null.
        int[] data = new int[]{DoctorBusinessManager.getInstance().getOrderStatus() != null ? DoctorBusinessManager.getInstance().getOrderStatus() : 3, orderId};
        EventBus.getDefault().post(new CommonEvent(CommonEvent.MEDICAL_RECORD, data));
    }
}
