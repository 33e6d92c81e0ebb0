/*
 * Builds intents for installing a downloaded APK and for the unknown-sources settings screen, and
 * checks whether this app may request installs. From N onward the APK is shared through a
 * FileProvider content URI with read and write grants; earlier versions use a plain file URI.
 */
package com.evnonor.internet_hospital_doctor.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class InstallUtil {

  /**
   * getUriForFile needs a FileProvider declared in the manifest with this exact authority, or it
   * throws IllegalArgumentException.
   */
  public static final String providerString = "com.quanyi.internet_hospital_doctor.provider";

  public static Intent getInstallAppIntent(Context context, File file) {
    Intent intent = new Intent(Intent.ACTION_VIEW);

    Uri uri = null;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24

      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

      uri = FileProvider.getUriForFile(context, providerString, file);
    } else {
      uri = Uri.fromFile(file);
    }

    // NEW_TASK lets these intents be started from a non-activity context.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setDataAndType(uri, "application/vnd.android.package-archive");
    return intent;
  }

  /*
   * 跳转到安装未知来源应用页面
   */
  public static Intent startInstallPermissionSettingActivity() {
    Intent intent =
        new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // The package URI is fixed in the string, not taken from a context.
    intent.setData(Uri.parse("package:com.quanyi.internet_hospital_doctor"));
    return intent;
  }

  /**
   * 判断是否开启了允许安装应用程序
   */
  public static boolean isHasInstallPermission(Context context) {
    // Before O there is no per-app install permission, so the check returns true.
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.getPackageManager().canRequestPackageInstalls();
  }
}
