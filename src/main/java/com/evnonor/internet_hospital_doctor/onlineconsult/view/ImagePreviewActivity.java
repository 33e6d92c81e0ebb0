package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.content.Context;
import android.content.Intent;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

/**
 * The image preview as the screens import it: the preview screen of onlineconsult, plus a launcher
 * that shows one picture read-only.
 */
public class ImagePreviewActivity extends com.evnonor.internet_hospital_doctor.onlineconsult.ImagePreviewActivity {

    /** Opens the preview on the single picture at url, without the delete button. */
    public static void launcher(Context context, String url) {
        ImageItem item = new ImageItem();
        item.path = url;
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, items);
        intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);
        intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
        intent.putExtra(EXTRA_READ_ONLY, true);
        context.startActivity(intent);
    }
}
