/*
 * Shows a survey-report notice with one button whose style and label depend on a status kept in
 * the private preference file "preference" under the message's package_id. Tapping the button
 * posts the attachment JSON in a JUMP_INVESTIGATION_REPORT CommonEvent on the default EventBus.
 */
package com.netease.nim.doctor.session.viewholder;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.doctor.R;
import com.netease.nim.doctor.session.extension.InvestigationReportAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.eventbus.CommonEvent;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * 调查报告通知
 *
 */
public class MsgViewHolderInvestigationReport extends MsgViewHolderBase {

    public MsgViewHolderInvestigationReport(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_investigation;
    }

    @Override
    protected void inflateContentView() {

    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected void bindContentView() {
        InvestigationReportAttachment investigationReportAttachment = (InvestigationReportAttachment) message.getAttachment();

        if (investigationReportAttachment != null) {
            JSONObject object = investigationReportAttachment.getJson();
            TextView textView = view.findViewById(R.id.tips);
            // Background and colour are reset before the status branch because holders are reused,
            // and the gray rejected style would otherwise stay on other rows.
            textView.setBackground(null);
            textView.setTextColor(context.getResources().getColor(R.color.color_1773FC));

            // A package_id with no stored status reads as 0. For example, a stored 2 gives the
            // gray button with 报告已驳回, 0 gives 查看报告, and any other value, such as 1, gives 报告已通过.
            int status = context.getSharedPreferences("preference", Context.MODE_PRIVATE).getInt(object.getString("package_id"), 0);
            if (status == 2) {
                textView.setBackgroundResource(R.drawable.selector_btn_clinic_gray);
                textView.setTextColor(context.getResources().getColor(R.color.black));
                textView.setText("报告已驳回");
            } else if (status == 0) {
                textView.setText("查看报告");
            } else {
                textView.setText("报告已通过");
            }

            if (textView !=null){
                textView.setOnClickListener(v ->
                        EventBus.getDefault().post(new CommonEvent(CommonEvent.JUMP_INVESTIGATION_REPORT, object))

                );
            }

        }


    }
}
