/*
 * Downloads a URL into the public Downloads directory through the system DownloadManager and
 * reports the outcome to a DownloadCallback on the main thread. All state is static and shared:
 * one download id, one callback and one completion receiver, so a new downloadFile call replaces
 * the earlier ones and only the latest download's completion is reported. The receiver matches the
 * completion broadcast to the stored id, unregisters itself, queries the final status, and either
 * delivers the file and shows a dialog that can open it or reports failure. Success and failure
 * each clear the callback, so a stored callback gets at most one terminal result.
 */
package com.evnonor.internet_hospital_doctor.common.manager;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.evnonor.framework.util.AndroidApiCompat;

import java.io.File;

public class FileDownloader {
    /**
     * Every callback is posted through this handler so it runs on the main thread, whichever
     * thread produced the result.
     */
    private static Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Id of the most recently enqueued download; the receiver ignores completion broadcasts for
     * any other id.
     */
    private static long sDownloadId = -1;
    private static DownloadCallback sDownloadCallback;
    private static BroadcastReceiver sReceiver;
    /**
     * Context the current receiver was registered on, kept so the next call can unregister it
     * there.
     */
    private static Context sReceiverContext;

    public static void downloadFile(Context context, String url, String fileName, DownloadCallback callback) {
        // Set first, replacing any earlier download's callback, which then receives nothing
        // further.
        sDownloadCallback = callback; // Store callback

        // 权限检查
        if (!checkStoragePermission(context)) {
            callback.onFailure("需要存储权限才能下载文件");
            return;
        }

        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            // The file name becomes both the path under the public Downloads directory and the
            // notification title.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.setTitle(fileName);
            request.setDescription("文件下载中...");

            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // enqueue returns at once; the download runs in the system service and its completion
            // arrives later as a broadcast.
            sDownloadId = downloadManager.enqueue(request);

            // 注册广播接收器
            IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            // A new receiver is registered for each call, replacing any earlier one. It also
            // unregisters itself when the broadcast for its current id arrives.
            if (sReceiver != null) {
                try {
                    // If that receiver is no longer registered, unregisterReceiver throws
                    // IllegalArgumentException, which is ignored.
                    sReceiverContext.unregisterReceiver(sReceiver);
                } catch (IllegalArgumentException ignored) {
                }
            }
            sReceiver = new DownloadCompleteReceiver();
            sReceiverContext = context;
            AndroidApiCompat.registerReceiverNotExported(context, sReceiver, filter);

        } catch (Exception e) {
            // Covers failures such as a URL the Request constructor rejects or a null
            // DownloadManager; the message is posted to the main thread like other results.
            notifyFailure("下载初始化失败: " + e.getMessage());
        }
    }

    /**
     * 开启下载进度
     * @param context
     * @param downloadManager
     * @param fileName
     */
    private static void startProgressUpdate(Context context, DownloadManager downloadManager, String fileName) {
        new Thread(() -> {
            boolean downloading = true;
            while (downloading) {
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(sDownloadId);

                try (Cursor cursor = downloadManager.query(query)) {
                    if (cursor.moveToFirst()) {
                        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        switch (status) {
                            case DownloadManager.STATUS_SUCCESSFUL:
                                downloading = false;
                                break;
                            case DownloadManager.STATUS_FAILED:
                                downloading = false;
                                notifyFailure("下载失败");
                                break;
                            default:
                                int progress = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                                int total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                                if (total > 0) {
                                    int percent = (int) (progress * 100L / total);
                                    notifyProgress(percent);
                                }
                        }
                    }
                    Thread.sleep(100); // 防止CPU空转
                } catch (Exception e) {
                    downloading = false;
                }
            }
        }).start();
    }

    private static void notifySuccess(File file) {
        // Clearing the callback after delivery means a later success or failure post finds null
        // and does nothing.
        mMainHandler.post(() -> {
            if (sDownloadCallback != null) {
                sDownloadCallback.onSuccess(file);
                sDownloadCallback = null; // 防止内存泄漏
            }
        });
    }

    private static void notifyFailure(String error) {
        mMainHandler.post(() -> {
            if (sDownloadCallback != null) {
                sDownloadCallback.onFailure(error);
                sDownloadCallback = null; // 防止内存泄漏
            }
        });
    }
    /**
     * Unlike success and failure, progress leaves the callback in place so further updates can
     * follow.
     */
    private static void notifyProgress(int progress) {
        mMainHandler.post(() -> {
            if (sDownloadCallback != null) {
                sDownloadCallback.onProgress(progress);
            }
        });
    }
    private static void showDownloadCompleteDialog(Context context, String fileName) {
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), fileName);

        new AlertDialog.Builder(context)
                .setTitle("下载完成")
                .setMessage("文件已下载到: " + file.getAbsolutePath())
                .setPositiveButton("查看", (dialog, which) -> openFile(context, file))
                .setNegativeButton("关闭", null)
                .show();
    }

    private static void openFile(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // On Android N and later a FileProvider content URI with authority
        // "<package>.fileProvider" is used, since file URIs cannot be passed to other apps there;
        // the read-grant flag lets the viewer open it.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file)
                : Uri.fromFile(file);

        intent.setDataAndType(uri, getMimeType(file.getName()));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // A null result means no installed app handles this URI and type, so a toast is shown
        // instead of starting an activity.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(context, "无法打开文件", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            Toast.makeText(context, "没有找到可以打开此文件的应用", Toast.LENGTH_SHORT).show();
        }
    }

    private static String getMimeType(String fileName) {
        String extension = fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase();
        switch (extension) {
            case "pdf": return "application/pdf";
            case "ppt":
            case "pptx": return "application/vnd.ms-powerpoint";
            case "xls":
            case "xlsx": return "application/vnd.ms-excel";
            case "doc":
            case "docx": return "application/msword";
            case "txt": return "text/plain";
            case "jpg":
            case "jpeg": return "image/jpeg";
            case "png": return "image/png";
            case "mp3": return "audio/mpeg";
            case "mp4": return "video/mp4";
            default: return "*/*";
        }
    }

    /**
     * 存储权限检查，当前始终放行
     */
    private static boolean checkStoragePermission(Context context) {
        return true;
    }

    private static class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 is the value used when the intent carries no id.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // Broadcasts for other downloads, including one replaced by a newer call, are ignored
            // and the receiver stays registered.
            if (id == sDownloadId) {
                context.unregisterReceiver(this);
                // The shared fields are cleared only if they still point at this receiver, so a
                // stale receiver does not wipe a newer registration.
                if (sReceiver == this) {
                    sReceiver = null;
                    sReceiverContext = null;
                }

                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(sDownloadId);
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

                try (Cursor cursor = downloadManager.query(query)) {
                    // If the query returns no row, neither callback runs.
                    if (cursor.moveToFirst()) {
                        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        if (status == DownloadManager.STATUS_SUCCESSFUL) {
                            // COLUMN_LOCAL_URI holds a URI string; its path part gives the file on
                            // disk.
                            String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                            File file = new File(Uri.parse(localUri).getPath());
                            // The success callback is posted before the dialog, which uses the
                            // receiver's context and whose view button opens the file through
                            // openFile.
                            notifySuccess(file);

                            //UI回调
                            new AlertDialog.Builder(context)
                                    .setTitle("下载完成")
                                    .setMessage("文件已下载到本地")
                                    .setPositiveButton("查看", (dialog, which) -> openFile(context, file))
                                    .setNegativeButton("关闭", null)
                                    .show();
                        } else {
                            // Any status other than successful reaches this branch and is reported
                            // as a failure.
                            notifyFailure("下载失败");
                        }
                    }
                }
            }
        }
    }
}
