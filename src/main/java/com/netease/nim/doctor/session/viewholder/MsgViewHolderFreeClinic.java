/*
 * Displays a free-clinic message as a title and description read from the attachment JSON's title
 * and desc fields; a tap does nothing beyond the base holder's handling.
 */
package com.netease.nim.doctor.session.viewholder;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.doctor.R;
import com.netease.nim.doctor.session.extension.FreeClinicAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderFreeClinic extends MsgViewHolderBase {

    TextView tvTitle;
    TextView tvContent;

    public MsgViewHolderFreeClinic(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.msg_item_free_clinic;

    }

    @Override
    protected void inflateContentView() {
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
    }

    @Override
    protected void bindContentView() {
        // With no attachment the text views keep whatever a previous bind set, since holders are
        // reused.
        if (message.getAttachment() == null) {
            return;
        }

        JSONObject jsonObject = ((FreeClinicAttachment) message.getAttachment()).getJson();

        tvTitle.setText(jsonObject.getString("title"));
        tvContent.setText(jsonObject.getString("desc"));
    }

    /**
     * Only delegates to the base class; no event is posted for this message type.
     */
    @Override
    protected void onItemClick() {
        super.onItemClick();
    }


}
