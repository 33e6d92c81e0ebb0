/* Stand-in for the com.luck.picture.lib classes this app imports (PictureSelector and its permission helpers; the served artifact is not used): only the members this app calls. */
package com.luck.picture.lib.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The tip shown at the top of the screen while the system asks for a permission (closed when the
 * answer comes), and the dialog that sends the user to the app's settings page.
 */
public final class PermissionsTipPopUtil {
    private static PopupWindow tip;

    private PermissionsTipPopUtil() {
    }

    public static void show(Activity activity, String title, String reason) {
        close();
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundColor(0xF0FFFFFF);
        TextView t = new TextView(activity);
        t.setText(title);
        t.setTextColor(Color.BLACK);
        t.setTextSize(16);
        TextView r = new TextView(activity);
        r.setText(reason);
        r.setTextColor(0xFF666666);
        box.addView(t);
        box.addView(r);
        final PopupWindow window = new PopupWindow(box, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tip = window;
        final View decor = activity.getWindow().getDecorView();
        decor.post(() -> {
            if (tip != window || activity.isFinishing()) return;
            try {
                window.showAtLocation(decor, Gravity.TOP, 0, pad * 3);
            } catch (RuntimeException e) {
                tip = null;
            }
        });
    }

    public static void close() {
        PopupWindow window = tip;
        tip = null;
        if (window != null && window.isShowing()) {
            try {
                window.dismiss();
            } catch (RuntimeException ignored) {
                // window already gone with its activity
            }
        }
    }

    public static void showSettingDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage("所需权限已被禁止，请在设置-应用-权限中开启后再试")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.getPackageName(), null));
                    if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                })
                .show();
    }
}
