/*
 * Shows illness photos in a grid, where each item is a String handed to GlideUtils.loadCornerImage
 * for the cell's ImageView. Scale type and background are set on every bind so recycled cells look
 * the same.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;

public class PhotographsOfIllnessAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PhotographsOfIllnessAdapter() {
        super(R.layout.item_grid_photo);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {

        final ImageView imageView = (ImageView) helper.getView(R.id.iv_illness_photo);
        final Context context = imageView.getContext();
        // CENTER_CROP fills the whole cell and crops the image edges instead of leaving empty
        // bands.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        helper.itemView.setBackgroundColor(Color.TRANSPARENT);
        GlideUtils.loadCornerImage(context,item, imageView);

    }
}
