/*
 * Converts image files to Base64 and saves bitmaps to shared storage. saveImage chooses by API
 * level. Below Q it writes a quality-60 JPEG into a folder on external storage and broadcasts a
 * media scan. On Q and later it inserts a pending PNG row into MediaStore, writes the bitmap, and
 * then clears the pending flag. Both save paths set the static storePath, which saveImage reads
 * afterwards for its success toast.
 */
package com.evnonor.internet_hospital_doctor.common.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageUtils {

    /**
     * Null or empty paths return null. The buffer is sized from available(), and any read or
     * encode error is logged, leaving null as the result.
     */
    public static String imageToBase64(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        String baseStr = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filePath);
            byte[] buffer = new byte[fis.available()];
            fis.read(buffer);
            baseStr = Base64.encodeToString(buffer, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return baseStr;
    }

    /**
     * Absolute folder path below Q, relative MediaStore path on Q and later; overwritten by each
     * save.
     */
    private static String storePath = "";

    public static void saveImage(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        boolean ret;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ret = saveImageToGallery(context, bitmap);
        } else {
            ret = saveImageToMediaStore(context, bitmap);
        }
        if (ret) {
            Toast.makeText(context, "保存图片成功," + storePath, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "保存图片失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "quanyi";
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            // mkdir creates only the last folder level.
            appDir.mkdir();
        }
        // The file name is the current time in milliseconds with a .jpg extension.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            //通过io流的方式来压缩保存图片
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();

            //保存图片后发送广播通知更新数据库
            Uri uri = Uri.fromFile(file);
            // The scan broadcast is sent whether or not compress succeeded; only the return value
            // reflects the result.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (isSuccess) {
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean saveImageToMediaStore(Context context, Bitmap bitmap) {
        long currentTime = System.currentTimeMillis();
        // 设置保存参数到ContentValues中
        ContentValues contentValues = new ContentValues();
        // The name uses the current time formatted as yyyyMMdd-HHmmss in the default time zone.
        String displayName = String.format("quanyi_%s.png", new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date(currentTime)));
        // 设置文件名
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        // 设置相对保存路径
        storePath = Environment.DIRECTORY_PICTURES + File.separator + "quanyi";
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, storePath);
        // 设置文件类型
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        // 设置时间
        contentValues.put(MediaStore.MediaColumns.DATE_ADDED, currentTime / 1000);
        contentValues.put(MediaStore.MediaColumns.DATE_MODIFIED, currentTime / 1000);
        // 设置过期时间，一天
        contentValues.put(MediaStore.MediaColumns.DATE_EXPIRES, (currentTime + 86400000L) / 1000);
        // 设置为排他，独享
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);
        ContentResolver resolver = context.getContentResolver();
        // 生成uri
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        try {
            // 发起请求
            try (OutputStream outputStream = resolver.openOutputStream(uri)) {
                // 将Bitmap转为输出流
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                    return false;
                }
            }
            // After a successful write, the row is published and its expiry is cleared so the
            // image stays.
            contentValues.clear();
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
            contentValues.putNull(MediaStore.MediaColumns.DATE_EXPIRES);
            resolver.update(uri, contentValues, null, null);
            return true;
        } catch (IOException e) {
            // 失败，删除
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The delete overload taking a Bundle exists only from API R, so on Q the row is
                // not deleted here.
                resolver.delete(uri, null);
            }
            return false;
        }
    }
}
