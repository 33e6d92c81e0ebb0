/*
 * Binds live-broadcast list entries to rows that show a title, a cover image loaded with Glide, a
 * status badge and, for replays, view, like and comment counts. Tapping a row reads that entry
 * from the adapter's data and opens LiveWebViewActivity with the entry's media URL and title as
 * extras. The stored context serves both the Glide loads and the activity start.
 */
package com.evnonor.internet_hospital_doctor.livebroadcast.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResLiveBroadcast;
import com.evnonor.internet_hospital_doctor.common.widget.LoadingAdapter;
import com.evnonor.internet_hospital_doctor.common.widget.SelectableRoundedImageView;
import com.evnonor.internet_hospital_doctor.livebroadcast.view.LiveWebViewActivity;

public class LiveBroadcastAdapter extends LoadingAdapter<ResLiveBroadcast.DataBean, BaseViewHolder> {
    private Context mContext;

    public LiveBroadcastAdapter(Context context) {
        // The list starts with no data because null is passed, so rows appear only once entries
        // are added through the base adapter.
        super(R.layout.list_item_live_broadcast, null);
        mContext = context;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the base adapter, so the entry is read from its current
                // data list; the cast holds because this adapter holds only DataBean items.
                ResLiveBroadcast.DataBean dataBean = (ResLiveBroadcast.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(context, LiveWebViewActivity.class);
                intent.putExtra("url", dataBean.getMedia_url());
                intent.putExtra("title", dataBean.getTitle());
                mContext.startActivity(intent);

            }
        });

    }

    @Override
    protected void convert(BaseViewHolder helper, ResLiveBroadcast.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        SelectableRoundedImageView iv_pic = helper.getView(R.id.iv_pic);
        // Glide shows the placeholder while the cover loads and the error drawable if the load
        // fails.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getCover_big_img_url())
                .placeholder(R.drawable.shape_round_cover_bg)
                .error(R.drawable.shape_banner_round_cover_bg)
                .into(iv_pic);

        ImageView iv_status = helper.getView(R.id.iv_status);
        // Status codes map to badges by drawable name: 1 processing, 2 notice, 5 replay. Any other
        // value clears the badge on iv_status.
        if (item.getStatus() == 1) {
            iv_status.setBackgroundResource(R.mipmap.live_broadcast_processing);
        } else if (item.getStatus() == 2) {
            iv_status.setBackgroundResource(R.mipmap.live_broadcast_notice);
        } else if (item.getStatus() == 5) {
            iv_status.setBackgroundResource(R.mipmap.live_broadcast_replay);
        } else {
            // Resetting is needed because row views are reused, so a badge from an earlier entry
            // would otherwise stay on this row.
            iv_status.setBackgroundResource(0);
        }
        TextView tv_counts = helper.getView(R.id.tv_counts);
        if (item.getStatus() == 5) {
            // For example, 120 views, 8 likes and 3 comments produce "120人看过  丨  8人点赞  丨  3个评论".
            helper.setText(R.id.tv_counts, item.getRead_people() + "人看过" + "  丨  " + item.getLike_count() + "人点赞" + "  丨  " + item.getComments_count() + "个评论");
            tv_counts.setVisibility(View.VISIBLE);
        } else {
            // Hiding the counts in every non-replay case keeps a reused row from showing counts
            // left over from a replay entry.
            tv_counts.setVisibility(View.GONE);

        }
    }

}
