/* Stand-in for NineGridImageView (com.jaeger.ninegridimageview, not served by the registry here): only the members this app calls. */
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/** A tap on the image at index of the grid's list. */
public interface ItemImageClickListener<T> {
    void onItemImageClick(Context context, ImageView imageView, int index, List<T> list);
}
