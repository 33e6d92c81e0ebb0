/*
 * Shows system messages of an unknown type. It inflates the unknown-message layout and, after the
 * shared red-dot and date binding, sets a fixed title. On tap it shows a toast asking the user to
 * update the app.
 */
package com.evnonor.internet_hospital_doctor.im.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.push.ResSystemMsgListBean;

/**
 * @description 默认消息类型
 **/
public class DefaultVH extends AbsTypeMsgViewHolder {

    public DefaultVH(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_system_unknown_msg, parent, false);
    }

    @Override
    public void convertView(BaseViewHolder helper, ResSystemMsgListBean.DataBean item) {
        super.convertView(helper, item);
        helper.setText(R.id.tv_title, "未知的系统消息类型");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // No item data is read on tap; every click shows the same toast.
        ToastUtil.showToast(context, "当前版本过低，请您及时更新版本");
    }
}
