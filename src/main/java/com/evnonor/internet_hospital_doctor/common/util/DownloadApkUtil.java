/*
 * Runs at most one update download at a time: it binds DownloadService, hands it the package URL
 * and a target file with a progress listener, then unbinds. The static isDownloading flag is set
 * before binding and cleared on completion, error, service disconnection or a refused bind, so
 * each of those paths lets a later request through.
 */
package com.evnonor.internet_hospital_doctor.common.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.repo.task.ApkUpdateInfo;
import com.evnonor.internet_hospital_doctor.common.update.listener.BaseProgressListener;
import com.evnonor.internet_hospital_doctor.common.update.service.DownloadService;

import java.io.File;

/**
 * Downloads the update package through DownloadService (with notification; the installer opens
 * when it is done). isDownloading stays true from the request until the download ends.
 */
public class DownloadApkUtil {

    /**
     * Volatile because the flag is written from the caller's thread and read back from service and
     * listener callbacks.
     */
    public static volatile boolean isDownloading = false;

    private static final String TASK_ID = "update_app_task_id";
    private static final int NOTIFICATION_ID = 203;

    private DownloadApkUtil() {
    }

    public static void downLoadUrl(ApkUpdateInfo.DataBean data) {
        // A null update record or a download already running makes the call a no-op.
        if (data == null || isDownloading) {
            return;
        }
        isDownloading = true;
        Context context = App.getContext();
        // getExternalFilesDir gives null when external storage is unavailable, so the file then
        // goes to internal storage instead.
        File dir = context.getExternalFilesDir(null);
        // The name joins version and size, for example "2.1.0_1048576.apk", so the same version
        // and size always map to the same file.
        File apk = new File(dir == null ? context.getFilesDir() : dir,
                data.getCur_virsion() + "_" + data.getFile_size() + ".apk");
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                ((DownloadService.DownloadServiceBinder) service).getService()
                        .start(TASK_ID, data.getApk_url(), apk, "App更新", true, NOTIFICATION_ID, true,
                                new BaseProgressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onProgress(long read, long total, boolean isDone) {
                                    }

                                    @Override
                                    public void onComplete() {
                                        isDownloading = false;
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        isDownloading = false;
                                    }
                                });
                // The connection is only needed to hand over the task, so it unbinds at once; the
                // catch keeps an already-dropped binding from throwing.
                try {
                    context.unbindService(this);
                } catch (IllegalArgumentException ignored) {
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Clearing here lets a new request start if the service goes away mid-download.
                isDownloading = false;
            }
        };
        // When the bind is refused no callback will ever come, so the flag must be reset here or
        // every later request would be ignored.
        if (!context.bindService(new Intent(context, DownloadService.class), connection, Context.BIND_AUTO_CREATE)) {
            isDownloading = false;
        }
    }
}
