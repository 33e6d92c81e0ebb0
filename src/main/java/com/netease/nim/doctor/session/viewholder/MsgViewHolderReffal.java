/*
 * Fills a centred referral notice with the department_name from the attachment JSON. The content
 * view is hidden once at inflation, and nothing in this class makes it visible again.
 */
package com.netease.nim.doctor.session.viewholder;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.doctor.R;
import com.netease.nim.doctor.session.extension.RefferalAttachment;
import com.netease.nim.highavailable.LogUtils;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderReffal extends MsgViewHolderBase {
    private TextView tvTips;

    public MsgViewHolderReffal(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.item_custom_reffal;
    }

    @Override
    protected void inflateContentView() {
        tvTips = view.findViewById(R.id.tv_message);

        // Runs once per inflated view, so every bound item of this type keeps its content hidden.
        view.setVisibility(View.GONE);
    }

    @Override
    protected void bindContentView() {

        // The cast is outside the try, so a wrong attachment type is not caught there.
        RefferalAttachment attachment = (RefferalAttachment) message.getAttachment();

        // A null attachment throws at getJson inside the try and is only logged, as is any other
        // failure while reading.
        try {
            JSONObject json = attachment.getJson();

            if (json == null){
                return;
            }

            tvTips.setText("您已成功将该患者的诊单转至["+json.getString("department_name")+"]");
        }catch (Exception e){
            e.printStackTrace();
            LogUtils.d("TAG", "数据解析出错: " + e.getMessage());
        }
    }

    @Override
    protected boolean isMiddleItem() {
        // true 状态聊天 标签 居中
        return true;
    }



}
