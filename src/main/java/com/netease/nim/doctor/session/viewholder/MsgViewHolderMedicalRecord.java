/*
 * Shows a medical-record message's title and description from its attachment JSON. On tap it posts
 * a MEDICAL_RECORD CommonEvent carrying the int pair {5, id}, where id is parsed from the JSON's
 * messageId field.
 */
package com.netease.nim.doctor.session.viewholder;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.doctor.R;
import com.netease.nim.doctor.session.extension.MedicalRecordAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.eventbus.CommonEvent;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import org.greenrobot.eventbus.EventBus;

public class MsgViewHolderMedicalRecord extends MsgViewHolderBase {

    TextView tvTitle;
    TextView tvContent;

    /**
     * Holds the messageId text from the last bind that had an attachment; onItemClick reads it, so
     * a reused holder whose new message lacks an attachment still carries the previous id.
     */
    String orderId;

    public MsgViewHolderMedicalRecord(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.msg_item_medical_record;

    }

    @Override
    protected void inflateContentView() {
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
    }

    @Override
    protected void bindContentView() {
        if (message.getAttachment() == null) {
            return;
        }

        JSONObject jsonObject = ((MedicalRecordAttachment) message.getAttachment()).getJson();

        tvTitle.setText(jsonObject.getString("title"));
        tvContent.setText(jsonObject.getString("desc"));

        orderId = jsonObject.getString("messageId");

    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
        // No id means no event is posted; the base click handling above has already run.
        if (orderId == null) {
            return;
        }
        // Integer.parseInt throws NumberFormatException when orderId is not numeric. For
        // example, "1024" gives {5, 1024}.
        int[] params = new int[]{5, Integer.parseInt(orderId)};
        EventBus.getDefault().post(new CommonEvent(CommonEvent.MEDICAL_RECORD, params));
    }
}
