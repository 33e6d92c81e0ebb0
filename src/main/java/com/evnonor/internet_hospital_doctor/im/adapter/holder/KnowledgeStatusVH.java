/*
 * Renders and opens content-review notifications (category KNOWLEDGE). Binding shows only the
 * title and action lines. A tap reads the content id and genre from the body. The content_pass
 * identifier opens the content detail screen, and every other identifier opens an article web view
 * on a not-passed detail page built from the id.
 */
package com.evnonor.internet_hospital_doctor.im.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.config.H5BaseConfig;
import com.evnonor.internet_hospital_doctor.common.global.ArticleWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.global.ContentDetailActivity;
import com.evnonor.internet_hospital_doctor.common.repo.push.ResSystemMsgListBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMediaContentListBean;
import com.evnonor.internet_hospital_doctor.im.adapter.Classification;

/**
 * @description 问诊知识审核
 **/
public class KnowledgeStatusVH extends AbsTypeMsgViewHolder {

    public static final int TYPE_TAG = Classification.KNOWLEDGE.getCode();

    public KnowledgeStatusVH(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_system_msg_list, parent, false);
    }

    @Override
    public void convertView(BaseViewHolder helper, ResSystemMsgListBean.DataBean item) {
        super.convertView(helper, item);
        JSONObject json = JSON.parseObject(item.getMessage_body());
        // Only the title and action lines are bound; this category shows no info rows, so the
        // detail block is hidden.
        helper.setText(R.id.tv_title, empty(json, "title"))
                .setText(R.id.tv_action, empty(json, "start"))
                .setGone(R.id.vg_detail, false);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        ResSystemMsgListBean.DataBean dataBean = (ResSystemMsgListBean.DataBean) adapter.getData().get(position);
        JSONObject json = JSON.parseObject(dataBean.getMessage_body());
        // content_id must be a JSON string and content_genre a JSON integer that is present, or
        // the casts throw.
        String contentId = (String) json.get("content_id");
        int genre = (Integer) json.get("content_genre");
        // Only content_pass goes to the native detail screen; all other identifiers take the web
        // path.
        if ("content_pass".equals(dataBean.getIdentify())) {
            ContentDetailActivity.launcher(context, contentId, genre);
        } else {
            // An entity carrying genre, uid and the same URL is passed alongside the url extra, so
            // the web screen gets both the page address and the content metadata.
            ResMediaContentListBean.DataBean data = new ResMediaContentListBean.DataBean();
            data.setGenre(genre);
            data.setUid(contentId);
            // The not-passed page template receives contentId through String.format.
            String h5_url = String.format(H5BaseConfig.CONTENT_DETAIL_PAGE_NOT_PASS, contentId);
            data.setH5_url(h5_url);
            Intent intent = new Intent(context, ArticleWebViewActivity.class);
            intent.putExtra("url", h5_url);
            intent.putExtra("extra_article_entity", data);
            context.startActivity(intent);
        }
    }
}
