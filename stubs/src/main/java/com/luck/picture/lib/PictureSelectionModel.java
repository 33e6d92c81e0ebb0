/* Stand-in for the com.luck.picture.lib classes this app imports (PictureSelector and its permission helpers; the served artifact is not used): only the members this app calls. */
package com.luck.picture.lib;

import android.content.Intent;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureMimeType;

/**
 * Settings of one PictureSelector request. Those the system picker can honour (type, count,
 * camera length) go into its intent; the media length bounds filter the result. The look
 * settings (theme, crop frame, zoom, glide size...) belong to the system picker here.
 */
public class PictureSelectionModel {
    private final PictureSelector selector;
    private final int mimeType;
    private final boolean camera;
    int maxSelectNum = 9;
    private int minSelectNum;
    private int recordVideoSecond;
    private int minMediaLength;
    private int maxMediaLength;

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    public PictureSelectionModel theme(int themeStyleId) { return this; }

    public PictureSelectionModel maxSelectNum(int n) { maxSelectNum = Math.max(1, n); return this; }

    public PictureSelectionModel minSelectNum(int n) { minSelectNum = n; return this; }

    public PictureSelectionModel imageSpanCount(int n) { return this; }

    /** 1 single, 2 multiple. */
    public PictureSelectionModel selectionMode(int mode) { if (mode == 1) maxSelectNum = 1; return this; }

    public PictureSelectionModel previewImage(boolean enable) { return this; }

    public PictureSelectionModel previewVideo(boolean enable) { return this; }

    public PictureSelectionModel enablePreviewAudio(boolean enable) { return this; }

    public PictureSelectionModel isCamera(boolean enable) { return this; }

    public PictureSelectionModel isZoomAnim(boolean enable) { return this; }

    public PictureSelectionModel enableCrop(boolean enable) { return this; }

    public PictureSelectionModel compress(boolean enable) { return this; }

    public PictureSelectionModel synOrAsy(boolean sync) { return this; }

    public PictureSelectionModel glideOverride(int width, int height) { return this; }

    public PictureSelectionModel withAspectRatio(int x, int y) { return this; }

    public PictureSelectionModel hideBottomControls(boolean hide) { return this; }

    public PictureSelectionModel isGif(boolean enable) { return this; }

    public PictureSelectionModel freeStyleCropEnabled(boolean enable) { return this; }

    public PictureSelectionModel circleDimmedLayer(boolean enable) { return this; }

    public PictureSelectionModel showCropFrame(boolean show) { return this; }

    public PictureSelectionModel showCropGrid(boolean show) { return this; }

    public PictureSelectionModel openClickSound(boolean enable) { return this; }

    public PictureSelectionModel previewEggs(boolean enable) { return this; }

    public PictureSelectionModel minimumCompressSize(int kb) { return this; }

    /** Longest video the camera records, in seconds. */
    public PictureSelectionModel recordVideoSecond(int seconds) { recordVideoSecond = seconds; return this; }

    /** Shortest media accepted, in seconds. */
    public PictureSelectionModel minMediaLength(int seconds) { minMediaLength = seconds; return this; }

    /** Longest media accepted, in seconds. */
    public PictureSelectionModel maxMediaLength(int seconds) { maxMediaLength = seconds; return this; }

    /** Whether an item of this duration (ms; 0 = unknown) is inside the length bounds. */
    boolean accepts(long durationMs) {
        if (durationMs <= 0) return true;
        if (minMediaLength > 0 && durationMs < minMediaLength * 1000L) return false;
        return maxMediaLength <= 0 || durationMs <= maxMediaLength * 1000L;
    }

    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            if (mimeType == PictureMimeType.ofVideo()) {
                intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                if (recordVideoSecond > 0) intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, recordVideoSecond);
            } else if (mimeType == PictureMimeType.ofAudio()) {
                intent = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
            } else {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            }
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (mimeType == PictureMimeType.ofImage()) {
                intent.setType("image/*");
            } else if (mimeType == PictureMimeType.ofVideo()) {
                intent.setType("video/*");
            } else if (mimeType == PictureMimeType.ofAudio()) {
                intent.setType("audio/*");
            } else {
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            }
            if (maxSelectNum > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        selector.startForResult(intent, requestCode);
    }
}
