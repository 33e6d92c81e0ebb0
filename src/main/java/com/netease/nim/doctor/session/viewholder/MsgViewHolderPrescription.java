/*
 * Binds a prescription card showing the title and a drug list built from the attachment JSON. It
 * keeps the prescription id in a field so that a later item click can post PRESCRIPTION_DETAIL
 * with it on the EventBus.
 */
package com.netease.nim.doctor.session.viewholder;

import android.util.Log;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.doctor.R;
import com.netease.nim.doctor.session.extension.PrescriptionAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.eventbus.CommonEvent;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import org.greenrobot.eventbus.EventBus;

public class MsgViewHolderPrescription extends MsgViewHolderBase {
    TextView tvTitle;
    TextView tvContent;
    /**
     * Set during bindContentView and read by onItemClick, so a click reports the id from the most
     * recent bind.
     */
    int prescriptionId;

    public MsgViewHolderPrescription(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.msg_item_prescription;
    }

    @Override
    protected void inflateContentView() {
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
    }

    @Override
    protected void bindContentView() {
        if (message.getAttachment() == null){
            return;
        }
        PrescriptionAttachment attachment = (PrescriptionAttachment) message.getAttachment();

        JSONObject o = attachment.getJson();
        // Logs only the JSON length at error level.
        Log.e(MsgViewHolderPrescription.class.getName(),o.toJSONString().length()+ "---");
        tvTitle.setText(o.getString("title"));

        tvContent.setText("药品信息:" + o.getString("drugs"));
        // Unboxes the Integer from the JSON into the int field.
        prescriptionId = o.getInteger("prescription_id");

    }

    @Override
    protected void onItemClick() {
        // The base click handling runs first, then the detail event is posted.
        super.onItemClick();

        EventBus.getDefault().post(new CommonEvent(CommonEvent.PRESCRIPTION_DETAIL, prescriptionId));
    }
}
