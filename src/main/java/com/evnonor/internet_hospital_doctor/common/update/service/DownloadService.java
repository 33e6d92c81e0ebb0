/*
 * Runs resumable HTTP file downloads as an Android bound service, each tracked by a DownloadInfo
 * and shown through optional progress, error and install notifications. The task-level start call
 * finds a pending task by id or creates one, wraps the caller's listener so notifications follow
 * progress, and then starts, restarts or resumes the transfer. Each transfer is an RxJava
 * Observable on the IO scheduler that sends a Range request through a shared OkHttpClient and
 * writes the body into the save file at the already-read offset. The downloadInfos set and the
 * URL-keyed subMap are shared by every control method and must be kept in step. A connectivity
 * receiver pauses every task when the network is lost and resumes paused ones when mobile or Wi-Fi
 * returns.
 */
package com.evnonor.internet_hospital_doctor.common.update.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.evnonor.framework.util.AndroidApiCompat;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.update.bean.DownloadInfo;
import com.evnonor.internet_hospital_doctor.common.update.bean.DownloadState;
import com.evnonor.internet_hospital_doctor.common.update.listener.BaseProgressListener;
import com.evnonor.internet_hospital_doctor.common.update.listener.DownloadInterceptor;
import com.evnonor.internet_hospital_doctor.common.update.listener.HttpDownloadSubscriber;
import com.evnonor.internet_hospital_doctor.common.update.listener.RetryWhenNetworkException;
import com.evnonor.internet_hospital_doctor.common.update.view.InstallerActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class DownloadService extends Service {

    /**
     * Set in onCreate and set to null in onDestroy, so getService returns null outside the
     * service's lifetime.
     */
    private static WeakReference<DownloadService> mInstance;
    /**
     * All three timeouts are in seconds, applied with TimeUnit.SECONDS when the client is first
     * built.
     */
    private final int DOWNLOAD_CONNECT_TIMEOUT = 60;
    private final int DOWNLOAD_READ_TIMEOUT = 60;
    private final int DOWNLOAD_WRITE_TIMEOUT = 60;
    /**
     * Built lazily by getDownloadClient and rebuilt on each later call so it carries that call's
     * network interceptor.
     */
    private OkHttpClient mDownloadClient;
    /**
     * A HashSet, so membership and removal rely on DownloadInfo's equals and hashCode;
     * findTaskById prunes finished, failed and stopped entries from it.
     */
    private Set<DownloadInfo> downloadInfos = new HashSet<>();
    /**
     * Keyed by download URL, so two tasks with the same URL share one slot and a later put
     * replaces the earlier subscriber.
     */
    private HashMap<String, HttpDownloadSubscriber> subMap = new HashMap<>();//进行中的任务
    /**
     * Taken from the application context when the service is constructed and used by all three
     * notify methods.
     */
    private NotificationManager notificationManager = (NotificationManager) App.getContext()
            .getSystemService(Context.NOTIFICATION_SERVICE);
    private ConnectivityReceiver connectivityReceiver;

    /**
     * 获取一个OkHttpClient
     */
    private OkHttpClient getDownloadClient(DownloadInterceptor interceptor) {
        // The first call builds a client with 60-second timeouts, the given interceptor as the
        // only network interceptor and header-level logging. Later calls copy the current client
        // with newBuilder, and clearing networkInterceptors first keeps exactly one interceptor,
        // the current task's; without the clear they would pile up and every task's interceptor
        // would see every response. Each call replaces the shared field, so the client a request
        // gets is the one built for its own interceptor at that moment.
        if (mDownloadClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(DOWNLOAD_CONNECT_TIMEOUT, TimeUnit.SECONDS);
            builder.readTimeout(DOWNLOAD_READ_TIMEOUT, TimeUnit.SECONDS);
            builder.writeTimeout(DOWNLOAD_WRITE_TIMEOUT, TimeUnit.SECONDS);

            //网络请求拦截器，拦截Response并监控流量
            builder.addNetworkInterceptor(interceptor);

            //http 错误自动重连机制
            builder.retryOnConnectionFailure(true);

            // Level.HEADERS logs request and response lines with headers but no bodies, so large
            // file bodies are not read into the log.
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new LoggingInterceptor());
            // 打印网络请求日志
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
            builder.addInterceptor(httpLoggingInterceptor);
            mDownloadClient = builder.build();
        }else{
            OkHttpClient.Builder builder = mDownloadClient.newBuilder();
            builder.networkInterceptors().clear();
            mDownloadClient = builder.addNetworkInterceptor(interceptor).build();
        }

        return mDownloadClient;
    }
    /**
     * True only when the device runs API 26 or higher and the app also targets 26 or higher;
     * onCreate uses it to decide whether to set up the notification channel.
     */
    private static boolean isAndroidO(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.O;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = new WeakReference<>(this);
        if (connectivityReceiver == null)
            connectivityReceiver = new ConnectivityReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Lets ConnectivityReceiver pause or resume every task on network changes; onDestroy
        // unregisters it.
        AndroidApiCompat.registerReceiverNotExported(this, connectivityReceiver, intentFilter);

        //android 8.0通知栏行为
        if (isAndroidO(App.getContext())) {
            NotificationManager mNotificationManager = (NotificationManager) App.getContext()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager != null) {
                // The channel id matches the id the three notify builders pass on API 26+, so
                // their notifications land in this channel. An existing channel is fetched and
                // passed back to createNotificationChannel, which updates it instead of adding a
                // second one.
                NotificationChannel notificationChannel = mNotificationManager.getNotificationChannel("下载中");
                if (notificationChannel == null) {
                    notificationChannel = new NotificationChannel("下载中",
                            App.getContext().getResources().getString(R.string.app_name),
                            NotificationManager.IMPORTANCE_DEFAULT);
                }
                notificationChannel.setDescription(App.getContext().getResources().getString(R.string.app_name));//频道的描述
                notificationChannel.enableVibration(false);//关闭振动
                notificationChannel.setShowBadge(false);//不显示角标
                mNotificationManager.createNotificationChannel(notificationChannel);
                Log.d("push_platform_result", "createOrUpdateChannelId: 通道创建/更新成功");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared before teardown so getService stops handing out this instance.
        mInstance = null;
        if (connectivityReceiver != null) {
            // Any exception from unregistering, such as a receiver that was never registered, is
            // ignored so stopAll still runs.
            try {
                unregisterReceiver(connectivityReceiver);
            } catch (Exception e) {
            }
        }
        // Marks every task STOP, unsubscribes its subscriber and then empties both collections.
        stopAll();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new binder, but all of them return this same service instance.
        return new DownloadServiceBinder();
    }

    public class DownloadServiceBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }


    /**
     * Registers or refreshes a download and returns its DownloadInfo. It is synchronized on the
     * service, like the other start and the pause-all and resume-all methods, so two calls with
     * the same task id cannot both decide the task is new. Passing a non-null listener is
     * optional; the wrapper built here becomes the info's listener whatever is passed.
     */
    public synchronized DownloadInfo start(String taskId, final String url, final File saveFile,
                                           final String downloadTaskName, final boolean isApp,
                                           final int notificationId, final boolean showNotification,
                                           final BaseProgressListener listener) {

        DownloadInfo info = null;
        boolean isExits = false;

        //判断任务是否已经在下载任务列表里了，如果存在直接取，如果不存在则重新创建
        if ((info = findTaskById(taskId)) == null) {
            // findTaskById also prunes finished, failed and stopped tasks, so an id whose earlier
            // run ended gets a fresh DownloadInfo rather than the old one.
            info = new DownloadInfo();
        } else {
            isExits = true;
        }

        //包装监听器，使其能够更新notification
        BaseProgressListener listenerWrapper = new BaseProgressListener() {

            @Override
            public void onStart() {
                if (showNotification) {
                    notifyProgress(notificationId, downloadTaskName, 0);
                }
                if (listener != null) {
                    listener.onStart();
                }

            }

            @Override
            public void onComplete() {
                // Removing the task by URL first marks it STOP and drops it from both collections,
                // so the size check further down counts only the tasks still left.
                remove(url);

                // Only app tasks with notifications enabled get the install notification and the
                // installer activity launch; other tasks just report completion.
                if (showNotification && isApp) {
                    //安装意图
                    notifyInstall(notificationId, saveFile);
                    InstallerActivity.start(App.getContext(), saveFile.getAbsolutePath());
                }

                if (listener != null) {
                    listener.onComplete();
                }

                //如果没有任务了，即所有任务都完成了，则关闭服务
                if (downloadInfos.size() == 0) {
                    // The service stops itself once the last task completes, since remove shrank
                    // the set just above.
                    stopSelf();
                }
            }

            @Override
            public void onProgress(long currentProgress, long totalLength, boolean isCurrentFinish) {

                if (showNotification) {
                    // Division is done in float, so large byte counts do not overflow; for example
                    // 2,500,000 of 10,000,000 bytes gives 0.25 × 100 = 25.
                    int progress = (int) (((currentProgress * 1.0f) / totalLength) * 100);
                    // The final callback does not redraw the bar; for app tasks onComplete
                    // replaces it with the install notification.
                    if (!isCurrentFinish) {
                        //更新notification
                        notifyProgress(notificationId, downloadTaskName, progress);
                    }
                }
                if (listener != null) {
                    listener.onProgress(currentProgress, totalLength, isCurrentFinish);
                }

            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // The error notification reuses the task's notification id, so it replaces the
                // progress bar.
                if (showNotification) {
                    //下载失败
                    notifyError(notificationId, downloadTaskName);
                }
                if (listener != null) {
                    listener.onError(throwable);
                }
            }
        };

        // Creates the target file and any missing parent folders before the path is recorded; an
        // IOException here is only printed, and writeCache creates the parent folders again later.
        if (!saveFile.exists()) {
            try {
                if (!saveFile.getParentFile().exists()) {
                    saveFile.getParentFile().mkdirs();
                }
                saveFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        info.setTaskName(downloadTaskName);
        info.setNotificationId(notificationId);
        info.setApp(isApp);
        info.setSavePath(saveFile.getAbsolutePath());
        info.setListener(listenerWrapper);
        info.setDownUrl(url);
        info.setTaskId(taskId);

        //先根据已下载的文件长度进行断点续传设置
        if (saveFile.exists()) {
            if (info.getState() != DownloadState.DOWN) {
                info.setReadLength(saveFile.length());//设置已经读取的长度，以便继续断点续传
            }
        } else {
            info.setReadLength(0);
        }

        //任务如果是首次添加，则开始下载，否则只是恢复状态
        if (!isExits) {
            // A new task starts at once. For an existing one, a running task is paused and then
            // resumed so a fresh request goes out from the updated offset, a paused task is
            // resumed directly, and a task in any other state is left as it is, because resume
            // acts only on PAUSE.
            start(info);
        } else {
            if (info.getState() == DownloadState.DOWN) {
                pause(info);
            }
            resume(info);
        }

        return info;
    }

    /**
     * 安装通知
     */
    public void notifyInstall(int notificationId, File saveFile){
        // The progress notification under the same id is cancelled first, and then the completion
        // notice is posted under that id.
        notificationManager.cancel(notificationId);
        System.out.println("notifyInstall");
        Notification notification;
        //安装意图
        Intent intent;
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(App.getContext(), "下载中");

        } else {
            builder = new NotificationCompat.Builder(App.getContext());
        }

        intent = new Intent(App.getContext(), InstallerActivity.class);
        intent.putExtra("apk_path", saveFile.getAbsolutePath());
        // Every install notification uses request code 0 and the same target activity, so they all
        // resolve to one PendingIntent.
        PendingIntent pIntent = PendingIntent.getActivity(App.getContext(), 0, intent,
                AndroidApiCompat.pendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT));

        notification = builder.setContentTitle("下载完成")
                .setSmallIcon(R.mipmap.icon_logo)
                .setContentText("点击安装")
                .setTicker(App.getContext().getResources().getString(R.string.app_name))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pIntent)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .build();
        notificationManager.notify(notificationId, notification);
    }

    /**
     * 下载错误通知
     */
    public void notifyError(int notificationId, String downloadTaskName){
        // Unlike the progress notice this one is not ongoing and auto-cancels, so the user can
        // dismiss it.
        Notification notification;
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(App.getContext(), "下载中");

        } else {
            builder = new NotificationCompat.Builder(App.getContext());
        }
        notification = builder.setContentTitle(downloadTaskName + "下载失败")
                .setSmallIcon(R.mipmap.icon_logo)
                .setOnlyAlertOnce(true)
                .setTicker(App.getContext().getResources().getString(R.string.app_name))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .build();
        notificationManager.notify(notificationId, notification);
    }

    /**
     * 下载中进度通知
     */
    private void notifyProgress(int notificationId, String downloadTaskName, int progress){
        // Ongoing keeps the progress notice from being swiped away, and setOnlyAlertOnce stops
        // each update under the same id from alerting again. The bar runs from 0 to a maximum of
        // 100, matching the percentage that onProgress computes.
        Notification notification;
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(App.getContext(), "下载中");

        } else {
            builder = new NotificationCompat.Builder(App.getContext());
        }
        notification = builder.setSmallIcon(R.mipmap.icon_logo)
                .setContentTitle("正在下载" + downloadTaskName)
                .setOnlyAlertOnce(true)
                .setTicker(App.getContext().getResources().getString(R.string.app_name))
                .setProgress(100, progress, false)
                .setContentText("下载进度：" + progress + "%")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOngoing(true)
                .setWhen(System.currentTimeMillis())

                .build();
        notificationManager.notify(notificationId, notification);
    }

    /**
     * 开始下载
     */
    public synchronized void start(DownloadInfo info) {
        // A null info is ignored with no effect on either collection.
        if (info == null) return;

        //得到HttpDownloadSubscriber订阅器
        HttpDownloadSubscriber subscriber = new HttpDownloadSubscriber(info);

        //添加到任务管理器数组
        downloadInfos.add(info);
        // Stored under the URL, replacing any subscriber already registered for that URL.
        subMap.put(info.getDownUrl(), subscriber);

        System.out.println("----------------------开始下载：" + info.getDownUrl() + "，任务个数：" + downloadInfos.size());
        subscribeDownload(subscriber, info);
    }


    /**
     * 从任务管理器中查找任务
     *
     * @param taskId 任务ID
     * @return 返回找到的任务，否则返回null
     */
    private DownloadInfo findTaskById(String taskId) {
        // One pass both searches and prunes; if several live tasks share the id, the last one the
        // iterator reaches is returned.
        if (downloadInfos.isEmpty()) return null;

        DownloadInfo mInfo = null;
        Iterator<DownloadInfo> it = downloadInfos.iterator();
        while (it.hasNext()) {

            DownloadInfo next = it.next();

            //移除任务管理器数组中已完成、出错或已停止的任务
            if (next.getState() == DownloadState.FINISH
                    || next.getState() == DownloadState.ERROR
                    || next.getState() == DownloadState.STOP) {
                // The pruned task's subscriber entry goes too, so the two collections stay in
                // step.
                subMap.remove(next.getDownUrl());
                it.remove();
                continue;
            }

            if (next.getTaskId().equals(taskId)) {
                mInfo = next;
            }
        }

        return mInfo;
    }

    /**
     * 准备订阅下载，交给RxJava调度-->执行-->完成
     */
    private void subscribeDownload(final HttpDownloadSubscriber httpDownloadSubscriber, final DownloadInfo info) {
        // The request, the file write and the callbacks all run on the IO scheduler. On error,
        // RetryWhenNetworkException decides whether to resubscribe, and a resubscription runs call
        // again, building a new Range request from the info's read length at that time.
        System.out.println("----------------------subscribeDownload----------------------");
        Observable observable = Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {

                // Asks for the bytes from the saved offset to the end; for example, a read length
                // of 3000 sends bytes=3000-.
                Request request = new Request.Builder()
                        .url(info.getDownUrl())
                        .addHeader("Range", "bytes=" + info.getReadLength() + "-")
                        .build();

                try {
                    // Each attempt rebuilds the shared client with this subscriber's interceptor
                    // before the call runs synchronously on the IO thread.
                    Response response = getDownloadClient(httpDownloadSubscriber.getDownloadInterceptor()).newCall(request).execute();

                    // A 206 response carries only the requested range, which is written at the
                    // offset. A 200 response means the server ignored Range and sent the whole
                    // file, so the offset is reset to 0 and the file is overwritten from the
                    // start. A 416 response, where the range can't be served, is treated as
                    // already complete.
                    if (response.code() == 206 || response.code() == 200) {// 响应码=200，服务器不支持断点续传

                        if (response.code() == 200) {
                            info.setReadLength(0);
                        }
                        writeCache(response.body(), new File(info.getSavePath()), info);
                        subscriber.onCompleted();
                    } else if (response.code() == 416) {
                        //416视为下载完成
                        subscriber.onCompleted();
                    } else {//其他错误
                        // Any other status goes to onError, which lets the retry rule decide what
                        // happens next.
                        subscriber.onError(new RuntimeException("Server error"));
                    }
                    response.close();

                } catch (IOException e) {
                    // IOExceptions from the call or from writeCache reach the subscriber's onError
                    // here.
                    subscriber.onError(e);
                }
            }
        });

        //设置事件调度规则，发射工作线程-->取消订阅线程-->事件回调线程
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retryWhen(new RetryWhenNetworkException())
                .subscribe(httpDownloadSubscriber);
    }

    /**
     * 停止下载一个任务，该任务在下载列表中会消失
     */
    public void stop(DownloadInfo info) {
        // The task is marked STOP and its subscription is cancelled, but the info stays in
        // downloadInfos until findTaskById prunes it or it is removed. getListener is called
        // without a null check, so the info must have been set up through the task-level start.
        if (info == null) return;
        info.setState(DownloadState.STOP);
        info.getListener().onStop();
        if (subMap.containsKey(info.getDownUrl())) {
            HttpDownloadSubscriber subscriber = subMap.get(info.getDownUrl());
            subscriber.unsubscribe();
            subMap.remove(info.getDownUrl());
        }
    }

    /**
     * 停止所有的下载
     */
    public void stopAll() {
        // stop does not change downloadInfos, so the loop can iterate the set directly before both
        // collections are cleared.
        for (DownloadInfo downloadInfo : downloadInfos) {
            stop(downloadInfo);
        }
        subMap.clear();
        downloadInfos.clear();
    }

    public void stopAllExceptBackgroundDown() {
        // Stops and removes only the tasks whose isApp is false, using the iterator's remove to
        // avoid a concurrent modification error; app tasks keep running.
        Iterator<DownloadInfo> it = downloadInfos.iterator();
        while (it.hasNext()) {
            DownloadInfo downloadInfo = it.next();
            if (!downloadInfo.isApp()) {
                stop(downloadInfo);
                subMap.remove(downloadInfo.getDownUrl());
                it.remove();
            }
        }
    }

    /**
     * 暂停下载
     */
    public void pause(DownloadInfo info) {
        // Pausing keeps both the info and its subscriber entry, because resume finds the task
        // through subMap by URL.
        if (info == null) return;
        info.setState(DownloadState.PAUSE);
        info.getListener().onPause();

        System.out.println("----------------------暂停下载：" + info.getDownUrl() + "，任务个数：" + downloadInfos.size());
        if (subMap.containsKey(info.getDownUrl())) {
            HttpDownloadSubscriber subscriber = subMap.get(info.getDownUrl());
            // Unsubscribing cancels the Rx chain; the bytes already written stay in the file for
            // the next Range request.
            subscriber.unsubscribe();
        }

    }

    /**
     * 暂停所有下载
     */
    public synchronized void pauseAll() {
        System.out.println("----------------------暂停全部下载，任务个数：" + downloadInfos.size());
        // Each task is set to PAUSE whatever its current state, so resumeAll afterwards restarts
        // all of them.
        for (DownloadInfo downloadInfo : downloadInfos) {
            pause(downloadInfo);
        }

    }

    /**
     * 恢复所有的下载
     */
    public synchronized void resumeAll() {
        System.out.println("----------------------恢复全部下载，任务个数：" + downloadInfos.size());
        // resume skips any task that is not PAUSE, so only paused tasks restart.
        for (DownloadInfo downloadInfo : downloadInfos) {
            resume(downloadInfo);
        }
    }

    /**
     * 恢复下载
     */
    public void resume(DownloadInfo info) {
        // Acts only on paused tasks that still have a subMap entry. In RxJava 1 a subscriber that
        // has been unsubscribed cannot be reused, so the old one is dropped and a new one
        // subscribed.
        if (info.getState() != DownloadState.PAUSE) return;
        if (subMap.containsKey(info.getDownUrl())) {
            HttpDownloadSubscriber subscriber = subMap.get(info.getDownUrl());
            if (!subscriber.isUnsubscribed()) {
                subscriber.unsubscribe();
            }
            subMap.remove(info.getDownUrl());
            subscriber = new HttpDownloadSubscriber(info);
            subMap.put(info.getDownUrl(), subscriber);
            subscribeDownload(subscriber, info);
        }
    }

    /**
     * 删除下载任务
     */
    public void remove(DownloadInfo info) {
        if (info == null) return;
        // Marks the task STOP but tells the listener onPause. The info leaves downloadInfos only
        // when its URL had a subscriber entry.
        info.setState(DownloadState.STOP);
        info.getListener().onPause();
        if (subMap.containsKey(info.getDownUrl())) {
            HttpDownloadSubscriber subscriber = subMap.get(info.getDownUrl());
            subscriber.unsubscribe();
            subMap.remove(info.getDownUrl());
            downloadInfos.remove(info);
        }
    }

    /**
     * 删除下载任务
     */
    public synchronized void remove(String url) {
        // Only the first task with the URL is removed; the break leaves the loop right after
        // remove changes the set, before the iterator can fail.
        for (DownloadInfo downloadInfo : downloadInfos) {
            if (url.equals(downloadInfo.getDownUrl())) {
                remove(downloadInfo);
                break;
            }
        }
    }

    /**
     * 删除所有下载任务
     */
    public void removeAll() {
        // Iterates over a copy because remove changes downloadInfos during the loop.
        for (DownloadInfo downloadInfo : new ArrayList<>(downloadInfos)) {
            remove(downloadInfo);
        }
        subMap.clear();
        downloadInfos.clear();
    }

    /**
     * 得到一个实例
     */
    public static WeakReference<DownloadService> getService() {
        // Callers must check for null, since mInstance is null before onCreate and after
        // onDestroy.
        return mInstance;
    }

    /**
     * 写入缓存
     */
    private void writeCache(ResponseBody responseBody, File file, DownloadInfo info)
            throws IOException {

        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();

        // The total file size is the bytes already read plus the bytes in this response; for
        // example 3,000 on disk plus a 7,000-byte body gives 10,000.
        long allLength;
        if (0 == info.getReadLength()) {
            allLength = responseBody.contentLength();
        } else {
            allLength = info.getReadLength() + responseBody.contentLength();
        }


        //已经下载完成
        if (file.exists()) {
            // Only when the whole file was requested (read length 0) and the file on disk already
            // has that exact size, for example 10,000 bytes against a 10,000-byte body, is it
            // reported as done without reading the body.
            if (info.getReadLength() == 0 && file.length() == allLength) {
                //判断SD的此文件的大小是否与要下载的一样大,如果一样大,查看此标记(有则下载完成)
                if (info.getListener() != null) {
                    System.out.println("----------------------下载文件已下载完成.");
                    info.getListener().onProgress(allLength, allLength, true);
                }
                return;
            }

            // A file longer than the expected total is recreated empty, so no stale bytes remain
            // past the new end; for example a 12,000-byte file with a 10,000-byte total.
            if (file.length() > allLength) {
                file.delete();
                file.createNewFile();
            }
        }


        InputStream is = null;
        RandomAccessFile randomAccessFile = null;
        try {

            is = responseBody.byteStream();
            // Mode rwd writes file content through to storage on each write. Seeking to the read
            // length appends a 206 body after the existing bytes, while for a 200 response the
            // offset is 0, so it overwrites from the start.
            randomAccessFile = new RandomAccessFile(file, "rwd");
            randomAccessFile.seek(info.getReadLength());
            int len;
            // Copies in 100 KB chunks until the stream ends.
            byte[] buffer = new byte[1024 * 100];
            while ((len = is.read(buffer)) != -1) {
                randomAccessFile.write(buffer, 0, len);

            }

        } catch (IOException e) {
            // The exception is rethrown so the Observable in subscribeDownload turns it into
            // onError.
            throw e;
        } finally {
            // Each stream is closed separately and a failure there is only printed, so one failed
            // close still lets the other run.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }


    }

    /**
     * 网络变化时暂停或恢复下载
     */
    public class ConnectivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // No active network pauses every task; an active mobile or Wi-Fi network resumes
            // paused tasks; any other network type changes nothing.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                int type = activeNetworkInfo.getType();
                if (type == ConnectivityManager.TYPE_MOBILE || type == ConnectivityManager.TYPE_WIFI) {
                    System.out.println("--------------------------网络恢复，恢复下载");
                    resumeAll();
                }
            } else {
                System.out.println("---------------------------------网络断开连接，暂停下载");
                pauseAll();
            }
        }

    }

    /**
     * Sends OkHttp's header log lines to Logcat under the HttpLogInfo tag at debug level.
     */
    protected static class LoggingInterceptor implements HttpLoggingInterceptor.Logger {

        @Override
        public void log(String message) {
            Log.d("HttpLogInfo", message);
        }
    }
}
