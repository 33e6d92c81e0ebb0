/*
 * Shows a centered notice built from the msg_doctor field of a common attachment's JSON, and hides
 * the whole row when that field is missing or empty.
 */
package com.netease.nim.doctor.session.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.doctor.R;
import com.netease.nim.doctor.session.extension.CommonAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderCommon  extends MsgViewHolderBase {


    private TextView tvContent;
    private LinearLayout rootView;

    public MsgViewHolderCommon(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected int getContentResId() {
        return R.layout.item_common_message;

    }

    @Override
    protected void inflateContentView() {
        tvContent = view.findViewById(R.id.tv_content);
        rootView = view.findViewById(R.id.root_view);


    }

    @Override
    protected void bindContentView() {
        JSONObject jsonObject = ((CommonAttachment) message.getAttachment()).getJson();
        String doctorMsg = jsonObject.getString("msg_doctor");

        // Hiding root_view avoids showing a blank notice; the else branch sets it back to VISIBLE,
        // which matters because list holders are reused.
        if (doctorMsg == null || doctorMsg.isEmpty()) {
            rootView.setVisibility(View.GONE);
        } else {
            rootView.setVisibility(View.VISIBLE);

            // replace removes every occurrence of the prefix, not only the leading one, so
            // "温馨提示：A温馨提示：B" shows "AB".
            if (doctorMsg.startsWith("温馨提示：")) {
                String content = doctorMsg.replace("温馨提示：", "");
                tvContent.setText(content);
            } else {
                tvContent.setText(doctorMsg);
            }
        }


    }

}
