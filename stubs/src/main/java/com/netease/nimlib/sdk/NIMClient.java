/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served by the registry here): only the members this app calls. */
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.team.TeamService;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry of the IM client. The services run locally in memory (no NetEase server is reachable here):
 * one instance of each for the whole process.
 */
public class NIMClient {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();
    private static Context context;
    private static SDKOptions options;
    private static StatusBarNotificationConfig notificationConfig;
    private static boolean notificationOn = true;
    private static volatile ServerDirectory serverDirectory;

    static {
        AuthServiceObserver authObserver = new AuthServiceObserver();
        MsgServiceObserve msgObserve = new MsgServiceObserve();
        SERVICES.put(AuthServiceObserver.class, authObserver);
        SERVICES.put(AuthService.class, new AuthService(authObserver));
        SERVICES.put(MsgServiceObserve.class, msgObserve);
        SERVICES.put(MsgService.class, new MsgService(msgObserve));
        SERVICES.put(TeamService.class, new TeamService());
        SERVICES.put(ChatRoomService.class, new ChatRoomService());
    }

    /** Keeps the context and options; saved credentials (or null) log in right away. */
    public static void init(Context ctx, LoginInfo loginInfo, SDKOptions sdkOptions) {
        context = ctx == null ? null : ctx.getApplicationContext();
        options = sdkOptions;
        if (sdkOptions != null && sdkOptions.statusBarNotificationConfig != null) {
            notificationConfig = sdkOptions.statusBarNotificationConfig;
        }
        if (loginInfo != null) {
            getService(AuthService.class).login(loginInfo);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        Object service = SERVICES.get(clazz);
        if (service == null) {
            throw new IllegalArgumentException("no local IM service " + clazz.getName());
        }
        return (T) service;
    }

    public static StatusCode getStatus() {
        return getService(AuthService.class).getStatus();
    }

    public static void toggleNotification(boolean on) {
        notificationOn = on;
    }

    public static boolean isNotificationOn() {
        return notificationOn;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        notificationConfig = config;
    }

    public static StatusBarNotificationConfig getStatusBarNotificationConfig() {
        return notificationConfig;
    }

    public static SDKOptions getOptions() {
        return options;
    }

    public static Context getContext() {
        return context;
    }

    /** Set by the hospital's server stand-in: the names and teams it registered with the IM server. */
    public static void setServerDirectory(ServerDirectory directory) {
        serverDirectory = directory;
    }

    /** null when no hospital server has registered anything. */
    public static ServerDirectory getServerDirectory() {
        return serverDirectory;
    }
}
