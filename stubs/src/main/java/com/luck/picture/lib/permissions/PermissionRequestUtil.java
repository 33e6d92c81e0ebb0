/* Stand-in for the com.luck.picture.lib classes this app imports (PictureSelector and its permission helpers; the served artifact is not used): only the members this app calls. */
package com.luck.picture.lib.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.dialog.PermissionsTipPopUtil;
import com.luck.picture.lib.permissions.annotation.OnMPermissionGranted;

/**
 * Asks for storage (code 101), microphone (102) or camera (104). When everything is already
 * granted the target's @OnMPermissionGranted(code) method runs at once; otherwise a tip says why
 * while the system asks, and the answer comes back through the target's
 * onRequestPermissionsResult, which hands it to MPermission.
 */
public final class PermissionRequestUtil {
    public static final int CODE_STORAGE = 101;
    public static final int CODE_RECORD_AUDIO = 102;
    public static final int CODE_CAMERA = 104;

    private PermissionRequestUtil() {
    }

    public static void requestWriteExternalStoragePermissionActivity(Activity activity) {
        request(activity, activity, CODE_STORAGE, storage(), "存储权限使用说明", "用于保存和读取图片、视频、音频等文件");
    }

    public static void requestWriteExternalStoragePermissionFragment(Fragment fragment) {
        request(fragment, fragment.requireActivity(), CODE_STORAGE, storage(), "存储权限使用说明", "用于保存和读取图片、视频、音频等文件");
    }

    public static void requestCameraPermissionActivity(Activity activity) {
        request(activity, activity, CODE_CAMERA, new String[]{Manifest.permission.CAMERA}, "相机权限使用说明", "用于拍摄照片和视频");
    }

    public static void requestCameraPermissionFragment(Fragment fragment) {
        request(fragment, fragment.requireActivity(), CODE_CAMERA, new String[]{Manifest.permission.CAMERA}, "相机权限使用说明", "用于拍摄照片和视频");
    }

    public static void requestRecordAudioPermissionActivity(Activity activity) {
        request(activity, activity, CODE_RECORD_AUDIO, new String[]{Manifest.permission.RECORD_AUDIO}, "麦克风权限使用说明", "用于录制音频");
    }

    /** From Android 13 on, apps write their own media without a storage permission. */
    private static String[] storage() {
        if (Build.VERSION.SDK_INT >= 33) return new String[0];
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    private static void request(Object target, Activity activity, int code, String[] permissions, String title, String reason) {
        if (missing(activity, permissions)) {
            PermissionsTipPopUtil.show(activity, title, reason);
            if (target instanceof Fragment) {
                ((Fragment) target).requestPermissions(permissions, code);
            } else {
                ActivityCompat.requestPermissions(activity, permissions, code);
            }
        } else {
            MPermission.invoke(target, OnMPermissionGranted.class, code);
        }
    }

    private static boolean missing(Context context, String[] permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return true;
        }
        return false;
    }
}
