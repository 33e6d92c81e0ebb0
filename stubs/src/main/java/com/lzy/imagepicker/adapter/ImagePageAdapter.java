/* Stand-in for lzy ImagePicker (com.lzy.imagepicker, not served by the registry here): only the members this app calls. */
package com.lzy.imagepicker.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;

/** One full-screen page per image; a tap on a page is reported to the tap listener. */
public class ImagePageAdapter extends PagerAdapter {
    private final Activity activity;
    private ArrayList<ImageItem> images;
    private Runnable onSingleTap;

    public ImagePageAdapter(Activity activity, ArrayList<ImageItem> images) {
        this.activity = activity;
        this.images = images == null ? new ArrayList<>() : images;
    }

    public void setData(ArrayList<ImageItem> images) {
        this.images = images == null ? new ArrayList<>() : images;
    }

    public void setOnSingleTap(Runnable onSingleTap) {
        this.onSingleTap = onSingleTap;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageItem item = images.get(position);
        int w = container.getWidth() > 0 ? container.getWidth() : 1080;
        int h = container.getHeight() > 0 ? container.getHeight() : 1920;
        if (ImagePicker.getInstance().getImageLoader() != null) {
            ImagePicker.getInstance().getImageLoader().displayImage(activity, item.path, imageView, w, h);
        } else if (item.path != null && !item.path.startsWith("http")) {
            imageView.setImageURI(Uri.fromFile(new File(item.path)));
        }
        imageView.setOnClickListener(v -> {
            if (onSingleTap != null) onSingleTap.run();
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /** Pages are rebuilt on notifyDataSetChanged, so removed images disappear. */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
