/* Stand-in for the com.luck.picture.lib classes this app imports (PictureSelector and its permission helpers; the served artifact is not used): only the members this app calls. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the system's gallery / document picker or camera for the chosen media type, and reads
 * the picked items back from the result intent (with their duration where the provider has it).
 */
public final class PictureSelector {
    private static Context appContext;
    private static PictureSelectionModel lastModel;

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        Context c = activity != null ? activity : fragment.requireContext();
        appContext = c.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return lastModel = new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return lastModel = new PictureSelectionModel(this, mimeType, true);
    }

    void startForResult(Intent intent, int requestCode) {
        if (fragment != null) fragment.startActivityForResult(intent, requestCode);
        else activity.startActivityForResult(intent, requestCode);
    }

    /** The picked items, or an empty list (never null). */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        PictureSelectionModel model = lastModel;
        for (Uri uri : uris) {
            if (uri == null) continue;
            LocalMedia media = new LocalMedia();
            media.setPath(uri.toString());
            if (appContext != null) {
                media.setMimeType(appContext.getContentResolver().getType(uri));
                media.setDuration(duration(uri));
            }
            if (model != null && !model.accepts(media.getDuration())) continue;
            result.add(media);
            if (model != null && result.size() >= model.maxSelectNum) break;
        }
        return result;
    }

    private static long duration(Uri uri) {
        if (!"content".equals(uri.getScheme())) return 0;
        try (Cursor c = appContext.getContentResolver().query(uri,
                new String[]{MediaStore.Video.VideoColumns.DURATION}, null, null, null)) {
            if (c != null && c.moveToFirst() && !c.isNull(0)) return c.getLong(0);
        } catch (RuntimeException e) {
            // provider without a duration column
        }
        return 0;
    }
}
