/*
 * Renders qualification-status notices as a bare title-and-action row and opens the authentication
 * screen on tap. convertView reads only title and start from the JSON body, then hides tips, info
 * and the detail group regardless of identifier. onItemClick ignores the tapped item and opens
 * AuthenticationActivity with false and the qualification id from UserManager.
 */
package com.evnonor.internet_hospital_doctor.im.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.repo.push.ResSystemMsgListBean;
import com.evnonor.internet_hospital_doctor.doctor.view.AuthenticationActivity;
import com.evnonor.internet_hospital_doctor.im.adapter.Classification;

public class QualificationStatusVH extends AbsTypeMsgViewHolder {

    /**
     * Type code from Classification.QUALIFICATION that maps these items to this holder.
     */
    public static final int TYPE_TAG = Classification.QUALIFICATION.getCode();

    public QualificationStatusVH(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_system_msg_list, parent, false);
    }

    @Override
    public void convertView(BaseViewHolder helper, ResSystemMsgListBean.DataBean item) {
        super.convertView(helper, item);
        JSONObject jsonObject = JSON.parseObject(item.getMessage_body());
        helper.setText(R.id.tv_title, empty(jsonObject, "title"))
                .setText(R.id.tv_action, empty(jsonObject, "start"));
        // All three optional sections are hidden (false means GONE) for every identifier, so
        // nothing shows beyond title and action.
        helper.setGone(R.id.tv_tips, false).setGone(R.id.tv_info, false).setGone(R.id.vg_detail, false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The target id comes from UserManager, not from the message, so every notice of this type
        // opens the same screen.
        AuthenticationActivity.launcher(context, false, UserManager.getQualificationId());
    }
}
