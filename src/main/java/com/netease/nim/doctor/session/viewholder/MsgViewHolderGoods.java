/*
 * Renders a recommended-goods card: bindContentView reads name, description, price, image and the
 * count of included free consultations from the GoodsAttachment JSON, and keeps pack_send_id and
 * commodity_id in fields. The detail button's listener reads commodityId when tapped and posts it
 * in a RECOMMEND_GOODS_Detail CommonEvent on the default EventBus, so it sends whatever the latest
 * bind left in that field.
 */
package com.netease.nim.doctor.session.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.netease.nim.doctor.R;
import com.netease.nim.doctor.session.extension.GoodsAttachment;
import com.netease.nim.highavailable.LogUtils;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.eventbus.CommonEvent;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import org.greenrobot.eventbus.EventBus;

public class MsgViewHolderGoods extends MsgViewHolderBase {

    /**
     * 药品名称
     */
    private TextView tvName;

    /**
     * 药品服务
     */
    private TextView tvService;

    /**
     * 药品价格
     */
    private TextView tvPrice;

    /**
     * 查看详情
     */
    private TextView tvGoDetail;

    /**
     * 图标
     */
    private ImageView ivCover;

    private String sendId;


    private TextView tvTips;

    /**
     * 商品id
     */
    private String commodityId;


    public MsgViewHolderGoods(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }


    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected int getContentResId() {
        return R.layout.item_custom_message_goods_info;
    }

    @Override
    protected void inflateContentView() {
        tvName = view.findViewById(R.id.tv_medicine_name);
        tvService = view.findViewById(R.id.tv_medicine_service);
        tvPrice = view.findViewById(R.id.tv_medicine_price);
        tvGoDetail = view.findViewById(R.id.tv_medicine_detail);
        ivCover = view.findViewById(R.id.iv_medicine_cover);
        ivCover = view.findViewById(R.id.iv_medicine_cover);
        tvTips = view.findViewById(R.id.tv_tips);
    }

    @Override
    protected void bindContentView() {


        GoodsAttachment attachment = (GoodsAttachment) message.getAttachment();
        // A parse failure, including a null attachment reaching getJson, is caught and only
        // logged, leaving earlier text in the views while the listener below is still set.
        try {

            JSONObject jsonObject = attachment.getJson();

            // Returning here skips the listener setup, so the button keeps any listener from an
            // earlier bind.
            if (jsonObject == null) {
                return;
            }
            tvName.setText(jsonObject.getString("name"));
            tvService.setText(jsonObject.getString("desc"));
            tvPrice.setText("¥" + jsonObject.getString("price"));
            tvTips.setText("下单成功后，患者将可获得指定问诊服务，服务包含" + jsonObject.getString("number") + "次免费问诊。");

            Glide.with(ivCover.getContext())
                    .load(jsonObject.getString("image"))
                    .into(ivCover);

            sendId = jsonObject.getString("pack_send_id");
            commodityId = jsonObject.getString("commodity_id");


        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("TAG", "数据解析出错: " + e.getMessage());
        }

        // Set outside the try so that a failed parse still leaves a working button; commodityId
        // may then be null or left from a previous message.
        tvGoDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new CommonEvent(CommonEvent.RECOMMEND_GOODS_Detail, commodityId));
            }
        });


    }


}
