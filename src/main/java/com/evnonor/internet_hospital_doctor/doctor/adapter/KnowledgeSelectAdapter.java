/*
 * Binds knowledge content items into a selectable list, choosing one of four layouts (article,
 * image-text, video, audio) by each row's view type. The constructor registers the four types, and
 * the switch in convert uses the same numbers. convert fills the text fields for that type, then
 * loads the author avatar and the cover, writes the read, like and comment counts, and binds the
 * checkbox from the bean's checked flag. One adapter-wide flag, set through setShowCheckBoxBtn,
 * controls whether checkboxes are visible, and checkbox taps go to the child-click listener.
 */
package com.evnonor.internet_hospital_doctor.doctor.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.framework.rxjava.transformer.GlideRoundTransform;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMediaContentListBean;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;

public class KnowledgeSelectAdapter extends BaseMultiItemQuickAdapter<ResMediaContentListBean.DataBean, BaseViewHolder> {

    private Context mContext;
    private boolean isShowCheckBoxBtn = true;//是否显示选择按钮

    public KnowledgeSelectAdapter(Context context) {
        // The adapter starts with no data and receives items later; types 1 to 4 are the values
        // each bean's item type must report to get a layout.
        super(null);
        this.mContext = context;
        addItemType(1, R.layout.item_home_knoledge_selector);
        addItemType(2, R.layout.item_knoledge_article_big_selector);
        addItemType(3, R.layout.item_knoledge_video_selector);
        addItemType(4, R.layout.item_knoledge_audio_selector);


    }

    /**
     * 设置是否显示选择按钮
     *
     * @param isShow
     */
    public void setShowCheckBoxBtn(boolean isShow) {
        // The new value is applied only when rows are bound again, because this setter does not
        // notify the adapter.
        isShowCheckBoxBtn = isShow;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResMediaContentListBean.DataBean dataBean) {
        // Type 2 sets no content text, and only type 1 touches iv_player_icon, so each layout must
        // already hold suitable defaults for the fields its case leaves alone.
        switch (helper.getItemViewType()) {
            case 1://文章(一张图)
                // The author line joins name and title with "丨", so name "Li" and title "Chief"
                // give "Li丨Chief".
                helper.setText(R.id.tv_title, dataBean.getTitle())
                        .setText(R.id.tv_author_name, dataBean.getAuthor_name() + "丨" + dataBean.getAuthor_title())
                        .setText(R.id.tv_content, dataBean.getAbstractX())
                        .setGone(R.id.iv_player_icon, false);
                break;

            case 2://图文混合（多张图）
                helper.setText(R.id.tv_title, dataBean.getTitle())
                        .setText(R.id.tv_author_name, dataBean.getAuthor_name() + "丨" + dataBean.getAuthor_title());
                break;

            case 3://视频
                helper.setText(R.id.tv_title, dataBean.getTitle())
                        .setText(R.id.tv_author_name, dataBean.getAuthor_name() + "丨" + dataBean.getAuthor_title())
                        .setText(R.id.tv_video_time, dataBean.getLength_time());
                break;
            case 4: //语音
                helper.setText(R.id.tv_title, dataBean.getTitle())
                        .setText(R.id.tv_author_name, dataBean.getAuthor_name() + "丨" + dataBean.getAuthor_title())
                        .setText(R.id.tv_content, dataBean.getAbstractX())
                         .setText(R.id.tv_video_time, dataBean.getLength_time());// 时间;

                break;
            default:
                break;
        }


        //作者头像
        ImageView iv_avatar = helper.itemView.findViewById(R.id.iv_avatar);
        // Avatar and cover are loaded for every view type, so each of the four layouts needs an
        // iv_avatar and an iv_pic view.
        GlideUtils.loadDoctorImage(mContext, dataBean.getAuthor_portrait(), iv_avatar);

        //封面图
        ImageView ivCover = helper.itemView.findViewById(R.id.iv_pic);
        // The cover is center-cropped before GlideRoundTransform(10) is applied, and the same
        // drawable is used while loading and on failure.
        Glide.with(mContext)
                        .load(dataBean.getCover_big_img_url())
                        .placeholder(R.drawable.shape_banner_round_cover_bg)
                        .error(R.drawable.shape_banner_round_cover_bg)
                        .transform(new CenterCrop(), new GlideRoundTransform(10))
                        .into(ivCover);


        // 已看 已赞 评论
        helper.setText(R.id.tv_counts, dataBean.getRead_count() + "人看过  丨  "
                + dataBean.getLike_count() + "人点赞  丨  " + dataBean.getComments_count() + "个评论");
        /**
         * 是否被选中
         */

        helper.setChecked(R.id.cb_select, dataBean.isChecked());
        // Checked state and visibility are set on every bind, so a recycled row never keeps the
        // previous item's tick.
        helper.setVisible(R.id.cb_select, isShowCheckBoxBtn);
        // Registering cb_select makes a tap reach the adapter's child-click listener with this
        // row's position, not the item-click listener.
        helper.addOnClickListener(R.id.cb_select);
    }


}
