package com.evnonor.internet_hospital_doctor.common.util;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evnonor.internet_hospital_doctor.R;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * The image picker's loader: Glide loads a local path (as a file) or a URL into the grid and
 * preview views, with a grey placeholder while loading or when it fails.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Object source = path;
        if (path != null && path.startsWith("/")) {
            source = Uri.fromFile(new File(path));
        }
        Glide.with(activity)
                .load(source)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.shape_gray_rect)
                .error(R.drawable.shape_gray_rect)
                .into(imageView);
    }
}
