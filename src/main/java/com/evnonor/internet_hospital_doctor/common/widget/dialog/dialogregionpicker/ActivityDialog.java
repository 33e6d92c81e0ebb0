/*
 * Shows a promotional pop-up image taken from a PopBean and lets the user follow it or close it.
 * Call setPopData before initView runs, because initView is the only place the image is loaded.
 * Tapping the image navigates through ActivityRoute and then dismisses the dialog, while the close
 * button only dismisses it.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog.dialogregionpicker;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.global.ActivityRoute;
import com.evnonor.internet_hospital_doctor.common.repo.task.ActivityBean;

/**
 * 描述: 活动对话框
 */
public class ActivityDialog extends BaseDialogFragment {
    @BindView(R.id.iv_content)
    ImageView ivContent;
    private ActivityBean.PopBean mPopData;

    @Override
    protected void initView() {
        super.initView();
        // With no data no load is started. When there is data, Glide shows the same rounded
        // drawable while loading and on error.
        if (mPopData!=null){
            Glide.with(getContext()).load(mPopData.getBig_image())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.shape_round_cover_bg)
                    .placeholder(R.drawable.shape_round_cover_bg).into(ivContent);
        }
    }

    @Override
    protected int initDialogLayout() {
        return R.layout.dialog_activity_pop;
    }

    public void setPopData(ActivityBean.PopBean data) {
        this.mPopData = data;
    }

    @OnClick({R.id.iv_content, R.id.iv_close})
    public void onDialogViewClick(View v){
        switch (v.getId()){
            case R.id.iv_close:
                dismissAllowingStateLoss();
                break;
            case R.id.iv_content:
                // The route starts before the dismiss call, while getActivity() still refers to
                // the host.
                ActivityRoute.goByDataBean(getActivity(), mPopData);
                dismissAllowingStateLoss();
                break;
        }
    }
}
