/* Stand-in for lzy ImagePicker (com.lzy.imagepicker, not served by the registry here): only the members this app calls. */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

/** Loads a local path or URL into an ImageView for the picker's grid and preview screens. */
public interface ImageLoader extends Serializable {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    default void clearMemoryCache() {
    }
}
