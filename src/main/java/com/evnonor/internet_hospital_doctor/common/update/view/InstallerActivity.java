/*
 * Started through start(), it checks the path in onCreate, then either launches the installer at
 * once or sends the user to the permission setting and resumes in onActivityResult. Each path,
 * including failures, ends in finish(), so the activity never stays on screen. Failures are
 * reported with a toast.
 */
package com.evnonor.internet_hospital_doctor.common.update.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.evnonor.internet_hospital_doctor.common.util.InstallUtil;

import java.io.File;

/**
 * Screen-less step that hands a downloaded APK (extra "apk_path") to the system installer. Without
 * the install-unknown-apps permission it opens that setting first and installs on return.
 */
public class InstallerActivity extends Activity {

    private static final String KEY_APK_PATH = "apk_path";
    private static final int REQUEST_INSTALL_PERMISSION = 1;

    private File apk;

    public static void start(Context context, String apkPath) {
        Intent intent = new Intent(context, InstallerActivity.class);
        intent.putExtra(KEY_APK_PATH, apkPath);
        // Needed because the caller's Context may not be an Activity, for example a service or the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(KEY_APK_PATH);
        // Assigns apk inside the condition. The short-circuit skips building a File for an empty
        // path, and isFile rejects a missing path as well as a directory.
        if (TextUtils.isEmpty(path) || !(apk = new File(path)).isFile()) {
            Toast.makeText(this, "安装包不存在", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (InstallUtil.isHasInstallPermission(this)) {
            install();
        } else {
            // The outcome returns to onActivityResult under REQUEST_INSTALL_PERMISSION.
            startActivityForResult(InstallUtil.startInstallPermissionSettingActivity(), REQUEST_INSTALL_PERMISSION);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored and the permission is asked for again; if the user came back
        // without granting it, the activity just closes.
        if (requestCode == REQUEST_INSTALL_PERMISSION && InstallUtil.isHasInstallPermission(this)) {
            install();
        } else {
            finish();
        }
    }

    private void install() {
        try {
            // Either exception is caught, so the user sees a toast instead of a crash and finish()
            // still runs.
            startActivity(InstallUtil.getInstallAppIntent(this, apk));
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            Toast.makeText(this, "无法打开安装程序", Toast.LENGTH_SHORT).show();
        }
        // Also runs after the installer starts, since the installer is a separate activity and
        // this one has nothing left to do.
        finish();
    }
}
