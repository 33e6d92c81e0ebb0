package com.evnonor.internet_hospital_doctor.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/** Avatar loading of the second mine screen. */
public class ImageLoader {

    private ImageLoader() {
    }

    /** Loads the portrait url into the view as a circle. */
    public static void loadAvatar(Context context, String url, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
