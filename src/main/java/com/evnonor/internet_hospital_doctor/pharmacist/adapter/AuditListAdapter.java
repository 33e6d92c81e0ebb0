/*
 * Binds prescription audit entries to list rows with two view types. Type 0 shows patient avatar,
 * name, gender icon, age, time, diagnosis, status and prescription ID. Type 1 shows an empty-state
 * layout. setStatus turns the numeric status into a label and text colour.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.config.DefaultConfigManager;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResAditListBean;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;
import com.evnonor.internet_hospital_doctor.common.util.NameUtil;
import com.evnonor.internet_hospital_doctor.common.util.TimerUtils;

import java.util.List;

public class AuditListAdapter extends BaseMultiItemQuickAdapter<ResAditListBean.DataBean, BaseViewHolder> {

    /**
     * isCenter true registers layout_task_empty for type 1, and false registers
     * layout_task_empty_center. Each item's getItemType picks which registered layout its row
     * uses.
     */
    public AuditListAdapter(List<ResAditListBean.DataBean> data, boolean isCenter) {
        super(data);
        if (isCenter) {
            addItemType(1, R.layout.layout_task_empty);
        }else {
            addItemType(1, R.layout.layout_task_empty_center);
        }
        addItemType(0, R.layout.item_audit_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResAditListBean.DataBean item) {
        // Type 1 rows keep their static layout and get no binding.
        if (item.getItemType() == 0) {
            ImageView iv_avatar =  helper.getView(R.id.iv_avatar);
            GlideUtils.loadPatientImage(iv_avatar.getContext(), item.getPatient_portrait(), iv_avatar,item.getPatient_gender());
            String name= NameUtil.getTruncatedName(item.getPatient_name());
            helper.setText(R.id.tv_name,name);

            int imageId = DefaultConfigManager.getInstance().getGenderRes(item.getPatient_gender());
            ImageView iv_gender =  helper.getView(R.id.iv_gender);
            iv_gender.setImageResource(imageId);

            helper.setText(R.id.tv_age, item.getPatient_age());
            helper.setText(R.id.tv_time, TimerUtils.getTimeAccurateToTheMinute(item.getPrescription_ctime()));
            helper.setText(R.id.tv_clinical, "诊断: " + item.getClinical_diagnosis());

            TextView mTvStatus = helper.getView(R.id.tv_status);
            // The avatar view's context is reused for the colour lookups in setStatus.
            setStatus(iv_avatar.getContext(),mTvStatus, item.getStatus());
            helper.setText(R.id.tv_prescription_id, "处方ID：" + item.getPrescription_id());
        }
    }

    /**
     * Status 1 is pending, 2 passed, 3 rejected. Any other code gets the pending colour and an
     * empty label.
     */
    private void setStatus(Context mContext, TextView mTvStatus, int status) {
        int color;
        switch (status) {
            case 1:
                color = getColor(mContext, R.color.color_FDBF49);
                mTvStatus.setText("待审核");
                break;
            case 2:
                mTvStatus.setText("已通过");
                color = getColor(mContext, R.color.color_00d092);
                break;
            case 3:
                mTvStatus.setText("未通过");
                color = getColor(mContext, R.color.color_ff736e);
                break;
            default:
                mTvStatus.setText("");
                color = getColor(mContext, R.color.color_FDBF49);
                break;
        }
        // Every branch assigns the colour, so it is applied once after the switch.
        mTvStatus.setTextColor(color);
    }

    /**
     * Looks the colour up through the context's Resources without passing a theme.
     */
    private int getColor(Context mContext, int resId) {
        return mContext.getResources().getColor(resId);
    }

}
