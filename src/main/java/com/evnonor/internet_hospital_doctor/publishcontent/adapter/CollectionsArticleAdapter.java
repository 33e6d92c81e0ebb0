/*
 * Fills one row of the collected-articles list, showing the title, the update time, the abstract,
 * a cover thumbnail, a media-type icon and the selection checkbox. Select mode and the selected
 * uids come from CollectionsBaseAdapter, so each rebind after a mode switch or selection change
 * redraws the checkbox.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHealthContentList;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;

/**
 * 功能描述: 文章适配器
 */
public class CollectionsArticleAdapter extends CollectionsBaseAdapter {
    private int hScrollBy = 0;

    public CollectionsArticleAdapter(Context context) {
        // Starts with a null list, so rows arrive later through the base adapter's data methods.
        super(context, R.layout.item_collection_article, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, ResHealthContentList.PageData item) {

        // The tv_author_name view receives the update time, not an author.
        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_author_name, item.getUpdate_time())
                .setText(R.id.tv_content, item.getAbstract_ctn());

        // A null or empty cover URL shows the bg_not_img placeholder directly; otherwise the image
        // loads with rounded corners, using the same placeholder.
        if (!TextUtils.isEmpty(item.getCover_sm_img_url())) {
            GlideUtils.loadRoundImage(context, item.getCover_sm_img_url(), (ImageView) holder.itemView.findViewById(R.id.iv_pic), R.mipmap.bg_not_img);
        } else {
            ((ImageView) holder.itemView.findViewById(R.id.iv_pic)).setImageResource(R.mipmap.bg_not_img);
        }
        // Picture items hide the icon. Genre 2 gets the audio icon and genre 3 the player icon;
        // any other genre shows the icon without setting its image.
        if (item.getGenre() == Mapping.MediaType.TYPE_PICTURE.getType()) {
            holder.setVisible(R.id.iv_player_icon, false);
        } else {
            holder.setVisible(R.id.iv_player_icon, true);
            if (item.getGenre() == 2) {
                holder.setImageResource(R.id.iv_player_icon, R.mipmap.icon_audio);
            } else if (item.getGenre() == 3) {
                holder.setImageResource(R.id.iv_player_icon, R.mipmap.icon_workbench_palyer);
            }
        }
        // Routes taps on tv_counts to the adapter's item-child click listener instead of the row
        // click.
        holder.addOnClickListener(R.id.tv_counts);
        // The select box shows in select mode only, ticked for the selected rows.
        holder.setGone(R.id.cb_select, isInSelectMode())
                .setChecked(R.id.cb_select, isSelect(item));
    }
}
