/* Stand-in for NineGridImageView (com.jaeger.ninegridimageview, not served by the registry here): only the members this app calls. */
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.widget.ImageView;

/** Makes the grid's image views and loads each item into one. */
public abstract class NineGridImageViewAdapter<T> {
    protected abstract void onDisplayImage(Context context, ImageView imageView, T t);

    protected ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
