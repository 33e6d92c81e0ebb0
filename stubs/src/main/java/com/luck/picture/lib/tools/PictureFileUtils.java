/* Stand-in for the com.luck.picture.lib classes this app imports (PictureSelector and its permission helpers; the served artifact is not used): only the members this app calls. */
package com.luck.picture.lib.tools;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/** File paths behind URIs. */
public final class PictureFileUtils {
    private PictureFileUtils() {
    }

    /** The file path behind a file:, content: or document URI; null when none can be found. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String[] parts = docId.split(":", 2);
            switch (uri.getAuthority()) {
                case "com.android.externalstorage.documents":
                    return "primary".equalsIgnoreCase(parts[0]) && parts.length > 1
                            ? Environment.getExternalStorageDirectory() + "/" + parts[1] : null;
                case "com.android.providers.downloads.documents":
                    if (docId.startsWith("raw:")) return docId.substring(4);
                    try {
                        return dataColumn(context, ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId)), null, null);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                case "com.android.providers.media.documents":
                    if (parts.length < 2) return null;
                    Uri base = "image".equals(parts[0]) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            : "video".equals(parts[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            : "audio".equals(parts[0]) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : null;
                    return base == null ? null : dataColumn(context, base, "_id=?", new String[]{parts[1]});
                default:
                    return null;
            }
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) return dataColumn(context, uri, null, null);
        return null;
    }

    private static String dataColumn(Context context, Uri uri, String selection, String[] args) {
        try (Cursor c = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, args, null)) {
            if (c != null && c.moveToFirst()) return c.getString(0);
        } catch (RuntimeException e) {
            // provider without a data column
        }
        return null;
    }
}
