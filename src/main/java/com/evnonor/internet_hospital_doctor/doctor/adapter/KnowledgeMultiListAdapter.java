/*
 * Lists knowledge media content in four layouts chosen by item type: item_home_knoledge for type
 * 1, then the big-article, video and audio layouts. convert first fills the type-specific title,
 * abstract and length fields. It then fills the author line, rounded cover image and read, like
 * and comment counts for every type. The adapter starts empty and uses the Context passed in for
 * its Glide loads.
 */
package com.evnonor.internet_hospital_doctor.doctor.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.framework.rxjava.transformer.CircleImageTransformer;
import com.evnonor.framework.rxjava.transformer.GlideRoundTransform;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMediaContentListBean;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;

public class KnowledgeMultiListAdapter extends BaseMultiItemQuickAdapter<ResMediaContentListBean.DataBean, BaseViewHolder> {

    private Context mContext;

    public KnowledgeMultiListAdapter(Context context) {
        super(null);
        mContext=context;
        addItemType(1, R.layout.item_home_knoledge);
        addItemType(2, R.layout.item_knoledge_article_big);
        addItemType(3, R.layout.item_knoledge_video);
        addItemType(4, R.layout.item_knoledge_audio);
    }

    @Override
    protected void convert( BaseViewHolder helper, ResMediaContentListBean.DataBean item) {
        switch (helper.getItemViewType()) {

            case 1:
                // Type 1 hides the player icon; types 3 and 4 show the content length, and only
                // types 1 and 4 show the abstract.
                helper.setText(R.id.tv_title,item.getTitle()).setText(R.id.tv_content,item.getAbstractX())
                        .setGone(R.id.iv_player_icon,false);
                break;
            case 2:
                helper.setText(R.id.tv_title,item.getTitle());
                break;
            case 4:
                helper.setText(R.id.tv_title,item.getTitle()).setText(R.id.tv_content,item.getAbstractX())
                        .setText(R.id.tv_video_time,item.getLength_time());
                break;
            case 3:
                helper.setText(R.id.tv_title,item.getTitle()).setText(R.id.tv_video_time,item.getLength_time());
                break;
        }
        //内部贡献
        if(item.getContent_plat_source()==1){
            // Source 1 shows only the author name next to the launcher icon cropped to a circle.
            // The other branch adds the author title after 丨 and loads the author portrait.
            helper.setText(R.id.tv_author_name,item.getAuthor_name());
            Glide.with(mContext).load(R.mipmap.ic_launchers).transform(new CircleImageTransformer(mContext)).into((ImageView) helper.itemView.findViewById(R.id.iv_avatar));
        }else {
            helper.setText(R.id.tv_author_name,item.getAuthor_name()+"丨"+item.getAuthor_title());
            GlideUtils.loadDoctorImage(mContext,item.getAuthor_portrait(),(ImageView) helper.itemView.findViewById(R.id.iv_avatar));
        }
        // The cover is center-cropped and then rounded with radius 10. The same rounded shape
        // stands in while it loads and if the load fails.
        Glide.with(mContext).load(item.getCover_big_img_url())
                .placeholder(R.drawable.shape_banner_round_cover_bg).error(R.drawable.shape_banner_round_cover_bg)
                .transform(new CenterCrop(),new GlideRoundTransform(10)).into((ImageView) helper.itemView.findViewById(R.id.iv_pic));
        // The counts are joined into one line: 12, 3 and 0 give "12人看过  丨  3人点赞  丨  0个评论".
        helper.setText(R.id.tv_counts,new StringBuilder().append(item.getRead_count()).append("人看过").append("  丨  ")
                .append(item.getLike_count()).append("人点赞").append("  丨  ").append(item.getComments_count()).append("个评论"));
    }
}
