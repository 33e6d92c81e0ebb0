/*
 * Sends the user back to the login screen when the IM layer signals a forced logout. The signal
 * arrives either as a broadcast with the logout action or, on each activity resume, through
 * IMLoginManager's force-logout flag. One shared instance is reached through get(), and observe()
 * must run first because it stores the Application that jumpToLogin uses to start the login screen
 * and show the toast. It also counts live activities so that, once the last one is destroyed, it
 * unregisters itself from the lifecycle callbacks and from LocalBroadcastManager.
 */
package com.evnonor.internet_hospital_doctor.common.global;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.netease.nim.doctor.hospital.IMLoginManager;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.doctor.view.QYLoginActivity;
import com.evnonor.internet_hospital_doctor.im.PushManager;
import com.evnonor.internet_hospital_doctor.im.SysMsgCacheManager;

import java.util.List;

import sj.mblog.L;

public class ImLogoutObserver extends BroadcastReceiver implements Application.ActivityLifecycleCallbacks {

    Application application;

    private static final String LOGOUT_ACTION = "com.action.im_logout";
    private static final String TAG = "ImLogoutObserver";

    /**
     * Created activities minus destroyed ones; when this reaches zero in onActivityDestroyed,
     * destroy() runs.
     */
    private int activityCount = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored; the "data" extra is kept in logoutMsg before redirecting.
        if (LOGOUT_ACTION.equals(intent.getAction())) {
            String data = intent.getStringExtra("data");
            logoutMsg = data;
            L.i(TAG, "onReceive: jumpToLogin");
            jumpToLogin();
        }
    }

    /**
     * The holder class delays creating the shared instance until get() first runs, and Java class
     * initialisation creates it exactly once.
     */
    private static class ImLogoutObserverWrapper {
        private static ImLogoutObserver instance = new ImLogoutObserver();
    }

    public static ImLogoutObserver get() {
        return ImLogoutObserverWrapper.instance;
    }

    private static String logoutMsg;

    public void observe(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        activityCount++;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // The login screen is excluded so it is not relaunched over itself; jumpToLogin clears the
        // flag through resetLogoutStatus, so later resumes stop redirecting.
        if (IMLoginManager.get().isForceLogout()) {
            if (activity.getClass() != QYLoginActivity.class) {
                L.i(TAG, "onActivityResumed: jumpToLogin");
                jumpToLogin();
            }
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        activityCount--;
        if (activityCount == 0) {
            destroy();
        }
    }

    private void destroy() {
        application.unregisterActivityLifecycleCallbacks(this);
        try {
            LocalBroadcastManager.getInstance(application).unregisterReceiver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Session state is wiped first (user type set to -1, push stopped, cached unread system
     * message cleared, auto-login off, token cleared), so the login screen opens with no stored
     * session.
     */
    private void jumpToLogin() {
        UserManager.get().setUserType(-1);
        PushManager.stopPush(App.getContext());
        SysMsgCacheManager.get().cleanLastUnReadSystemMsg(App.getContext());
        UserManager.get().setAutoLogin(false);
        UserManager.get().clearToken();
        IMLoginManager.get().resetLogoutStatus();
        Intent intent = new Intent(application, QYLoginActivity.class);
        // NEW_TASK is needed to start an activity from the Application context, and CLEAR_TASK
        // empties the existing back stack so the user cannot go back into logged-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ToastUtil.showToast(application, R.string.text_account_force_logout);
        application.startActivity(intent);
        logoutMsg = null;
    }

    /**
     * Returns true only when the top activity of the most recent task belongs to another package;
     * a null or empty task list, or a null top activity, gives false.
     */
    private boolean isApplicationInBackground(final Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks != null && !tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (topActivity != null && !topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
