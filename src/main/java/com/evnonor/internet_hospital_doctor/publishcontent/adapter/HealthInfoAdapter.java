/*
 * Fills one health-content row with the cover image, a media-type icon chosen by genre, the title,
 * a view-permission label, the update time and, only when license_status is 7, the read, like and
 * comment counts.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHealthContentList;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;

/**
 * Description: 健康资讯列表adapter
 */
public class HealthInfoAdapter extends BaseQuickAdapter<ResHealthContentList.PageData, BaseViewHolder> {
    public HealthInfoAdapter() {
        super(R.layout.item_health_content_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResHealthContentList.PageData item) {
        ImageView ivContent = helper.getView(R.id.iv_content);
        // Takes the context from the image view, since the adapter is built without one.
        Context context = ivContent.getContext();
        if (!TextUtils.isEmpty(item.getCover_sm_img_url())) {
            GlideUtils.loadCornerImage(context, item.getCover_sm_img_url(), ivContent);
        } else {
            ivContent.setImageResource(R.mipmap.bg_not_img);
        }
        // Genre 1 hides the icon and any other genre shows it. Genres 2 and 3 set the audio and
        // player images; other values keep whatever image the view already has.
        helper.getView(R.id.iv_player_icon).setVisibility(item.getGenre() == 1 ? View.GONE : View.VISIBLE);
        if (item.getGenre() == 2) {
            helper.setImageResource(R.id.iv_player_icon, R.mipmap.icon_audio);
        } else if (item.getGenre() == 3) {
            helper.setImageResource(R.id.iv_player_icon, R.mipmap.icon_workbench_palyer);
        }
        helper.setText(R.id.tv_content_title, item.getTitle());
        // For example, permission 2 shows "查看权限：医教（仅医生查看）"; an unmapped value leaves the text
        // after the colon empty.
        helper.setText(R.id.tv_summary, "查看权限：" + getPermissionString(item.getView_permission()));
        helper.setText(R.id.tv_time, item.getUpdate_time());
        // Here setGone's flag means visible, so status 7 shows the counts, for example "12人看过  |
        // 3人点赞  |   1个评论"; every other status hides the line.
        if (item.getLicense_status() == 7) {
            helper.setGone(R.id.tv_read_info, true);
            helper.setText(R.id.tv_read_info, item.getRead_count() + "人看过  |  " + item.getLike_count() + "人点赞  |   " +
                    item.getComments_count() + "个评论");
        } else {
            helper.setGone(R.id.tv_read_info, false);
        }
    }

    /**
     * Maps permission types 1 to 4 to their labels; any other value returns an empty string.
     */
    private String getPermissionString(int perType) {
        String result = "";
        switch (perType) {
            case 1:
                result = "患教（医生/患者均可查看）";
                break;
            case 2:
                result = "医教（仅医生查看）";
                break;
            case 3:
                result = "患教（仅患者查看）";
                break;
            case 4:
                result = "仅自己（可定向发送患者）";
                break;
        }
        return result;
    }
}
