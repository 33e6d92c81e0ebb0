/*
 * Shows a pop-up image for an activity task and sends the user to a screen chosen by the task's
 * pop_up_url code. setPopData must be called before initView runs, because initView reads mPopData
 * only once to load the image. With no data, nothing is loaded and tapping the image does nothing.
 * Tapping the image opens a web page, the authentication screen or the health knowledge screen for
 * codes 1, 2 or 3. The close button dismisses the dialog in every case.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.global.CommonWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResActivityPop;
import com.evnonor.internet_hospital_doctor.doctor.view.AuthenticationActivity;
import com.evnonor.internet_hospital_doctor.publishcontent.HealthKnowledgeActivity;

public class ActivityPopDialog extends BaseDialogFragment {
    @BindView(R.id.iv_content)
    ImageView ivContent;

    /**
     * Null until setPopData is called. Both image loading and click routing skip their work while
     * it is null.
     */
    private ResActivityPop.DataBean mPopData;

    @Override
    protected int initDialogLayout() {
        return R.layout.dialog_activity_pop;
    }

    @Override
    protected void initView() {
        super.initView();
        if (mPopData != null) {
            // The error and placeholder drawables are the same rounded shape, so a slow or failed
            // download still shows the same background.
            Glide.with(getContext())
                    .load(mPopData.getTask_info().getPop_up())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.shape_round_cover_bg)
                    .placeholder(R.drawable.shape_round_cover_bg)
                    .into(ivContent);
        }
    }


    public void setPopData(ResActivityPop.DataBean dataBean) {
        mPopData = dataBean;
    }

    @OnClick({R.id.iv_close, R.id.iv_content})
    public void onDialogViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_content:
                if (null != mPopData) {
                    // The code read here picks the destination. 0 and any unlisted value fall
                    // through without opening anything.
                    switch (mPopData.getTask_info().getPop_up_url()) {
                        case 1:
                            // h5
                            String url = App.getH5BaseUrl() + "#/doctorApp/pages/task" +
                                    "/Care_for_patients?id=" + mPopData.getId() + "&taskid="
                                    + mPopData.getActive_task_id();
                            CommonWebViewActivity.start(getContext(), "", url);
                            break;
                        case 2:
                            // 认证
                            if ("0".equals(UserManager.getQualification_status())) {
                                AuthenticationActivity.launcher(getContext(), false,
                                        UserManager.getQualificationId());
                            } else {
                                AuthenticationActivity.launcher(getContext(), false,
                                        UserManager.getQualificationId());
                            }
                            break;
                        case 3:
                            HealthKnowledgeActivity.launcher(getContext());
                            break;
                        case 0:
                        default:
                            break;
                    }
                }

                // The dialog stays open when the code is 0 or the data is null. Any other code,
                // including unlisted ones, closes it. dismissAllowingStateLoss avoids the
                // exception a plain dismiss throws once the host's state is saved.
                if (null != mPopData && mPopData.getTask_info().getPop_up_url() != 0) {
                    dismissAllowingStateLoss();
                }
                break;
            case R.id.iv_close:
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }
}
