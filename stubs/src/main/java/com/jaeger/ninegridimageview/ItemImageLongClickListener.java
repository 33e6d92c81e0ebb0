/* Stand-in for NineGridImageView (com.jaeger.ninegridimageview, not served by the registry here): only the members this app calls. */
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/** A long press on the image at index; true when handled. */
public interface ItemImageLongClickListener<T> {
    boolean onItemImageLongClick(Context context, ImageView imageView, int index, List<T> list);
}
