/* Stand-in for UpdateLibrary (com.maning.updatelibrary, not served by the registry here): only the members this app calls. */
package com.maning.updatelibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an apk on a background thread into the app's cache ("update" folder), reporting
 * progress on the main thread, and installs a downloaded apk through the package installer.
 */
public class InstallUtils {
    public interface DownloadCallBack {
        void onStart();

        void onComplete(String path);

        void onLoading(long total, long current);

        void onFail(Exception e);

        /**
         * Nothing in this stub calls cancle, because it offers no way to stop a download once it
         * has started.
         */
        void cancle();
    }

    public interface InstallCallBack {
        void onSuccess();

        void onFail(Exception e);
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String apkUrl;
    private DownloadCallBack callBack;

    private InstallUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static InstallUtils with(Context context) {
        return new InstallUtils(context);
    }

    public InstallUtils setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public InstallUtils setCallBack(DownloadCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public void startDownload() {
        final String url = apkUrl;
        final DownloadCallBack cb = callBack;
        if (cb != null) cb.onStart();
        new Thread(() -> {
            // Every download writes to the same update.apk, so a later download overwrites an
            // earlier file, and a failed one deletes it.
            File dir = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "update");
            dir.mkdirs();
            File apk = new File(dir, "update.apk");
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
                if (conn.getResponseCode() / 100 != 2) throw new IOException("HTTP " + conn.getResponseCode());
                long total = conn.getContentLength();
                long current = 0;
                long lastReport = 0;
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        current += n;
                        long now = System.currentTimeMillis();
                        if (cb != null && now - lastReport > 200) {
                            lastReport = now;
                            final long t = total, c = current;
                            main.post(() -> cb.onLoading(t, c));
                        }
                    }
                }
                final long done = current;
                if (cb != null) main.post(() -> {
                    // When the server sends no length, getContentLength gives -1, so the last
                    // progress call reports the bytes read as the total.
                    cb.onLoading(total > 0 ? total : done, done);
                    cb.onComplete(apk.getAbsolutePath());
                });
            } catch (Exception e) {
                apk.delete();
                if (cb != null) main.post(() -> cb.onFail(e));
            } finally {
                if (conn != null) conn.disconnect();
            }
        }, "InstallUtils").start();
    }

    /** Opens the package installer for the apk at path (through the app's FileProvider on N and later). */
    public static void installAPK(Activity activity, String path, InstallCallBack callBack) {
        try {
            File apk = new File(path);
            if (!apk.exists()) throw new IOException("apk not found: " + path);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            String authority = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? fileProviderAuthority(activity) : null;
            if (authority != null) {
                uri = FileProvider.getUriForFile(activity, authority, apk);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apk);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            activity.startActivity(intent);
            if (callBack != null) callBack.onSuccess();
        } catch (Exception e) {
            if (callBack != null) callBack.onFail(e);
        }
    }

    /** The authority of the FileProvider the app declares, or null. */
    private static String fileProviderAuthority(Context context) throws PackageManager.NameNotFoundException {
        ProviderInfo[] providers = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        if (providers == null) return null;
        for (ProviderInfo p : providers) {
            if (FileProvider.class.getName().equals(p.name)) return p.authority.split(";")[0];
        }
        return null;
    }
}
