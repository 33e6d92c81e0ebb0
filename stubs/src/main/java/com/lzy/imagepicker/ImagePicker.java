/* Stand-in for lzy ImagePicker (com.lzy.imagepicker, not served by the registry here): only the members this app calls. */
package com.lzy.imagepicker;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shared settings of the image picker screens (ImageGridActivity, the preview screens), set by
 * the caller before it starts them. Picked images come back under EXTRA_RESULT_ITEMS.
 */
public class ImagePicker {
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    public static final String EXTRA_FROM_ITEMS = "extra_from_items";
    public static final int RESULT_CODE_ITEMS = 1004;

    private static ImagePicker instance;

    private boolean multiMode = true;
    private boolean crop = true;
    private boolean showCamera = true;
    private int selectLimit = 9;
    private int focusWidth = 800;
    private int focusHeight = 800;
    private ImageLoader imageLoader;
    private ArrayList<ImageItem> selectedImages = new ArrayList<>();

    public static synchronized ImagePicker getInstance() {
        if (instance == null) instance = new ImagePicker();
        return instance;
    }

    /** A new file named prefix + time stamp + suffix in folder (created if missing). */
    public static File createFile(File folder, String prefix, String suffix) {
        if (!folder.exists() || !folder.isDirectory()) folder.mkdirs();
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date());
        return new File(folder, prefix + stamp + suffix);
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public boolean isCrop() {
        return crop;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    /** How many more images may be picked. */
    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public int getFocusWidth() {
        return focusWidth;
    }

    /** Width in pixels of a cropped image. */
    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public int getFocusHeight() {
        return focusHeight;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /** Images the caller already has; they show as taken and are not returned again. */
    public ArrayList<ImageItem> getSelectedImages() {
        return selectedImages;
    }

    public void setSelectedImages(List<ImageItem> selectedImages) {
        this.selectedImages = selectedImages == null ? new ArrayList<>() : new ArrayList<>(selectedImages);
    }
}
