/*
 * Boots the NIM instant-messaging SDK together with its UI, audio/video-call and RTS kits. init
 * caches the context, initialises NIMClient with any stored login credentials and installs a crash
 * handler in whatever process calls it, then does the push, UI and call-kit setup only in the main
 * process. The private helpers run from init in a fixed order, UI kit first, so that the AVChat
 * providers registered afterwards can delegate to the user-info provider the UI kit holds.
 * updateStatusBarNotificationConfig can be called later to merge and apply new notification
 * settings.
 */
package com.evnonor.internet_hospital_doctor.im.config;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.avchatkit.config.AVChatOptions;
import com.netease.nim.avchatkit.model.ITeamDataProvider;
import com.netease.nim.avchatkit.model.IUserInfoProvider;
import com.netease.nim.doctor.DemoCache;
import com.netease.nim.doctor.chatroom.ChatRoomSessionHelper;
import com.netease.nim.doctor.common.util.LogHelper;
import com.netease.nim.doctor.common.util.crash.AppCrashHandler;
import com.netease.nim.doctor.config.preference.Preferences;
import com.netease.nim.doctor.config.preference.UserPreferences;
import com.netease.nim.doctor.contact.ContactHelper;
import com.netease.nim.doctor.event.DemoOnlineStateContentProvider;
import com.netease.nim.doctor.hospital.IMLoginManager;
import com.netease.nim.doctor.mixpush.DemoMixPushMessageHandler;
import com.netease.nim.doctor.mixpush.DemoPushContentProvider;
import com.netease.nim.doctor.rts.RTSHelper;
import com.netease.nim.doctor.session.NimDemoLocationProvider;
import com.netease.nim.doctor.session.SessionHelper;
import com.netease.nim.rtskit.RTSKit;
import com.netease.nim.rtskit.api.config.RTSOptions;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.business.contact.core.query.PinYin;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.evnonor.internet_hospital_doctor.QYMainActivity;
import com.evnonor.internet_hospital_doctor.R;

/**
 * @aim nim sdk
 */
public class NimApplication {

    public static void init(Context context, StatusBarNotificationConfig statusBarNotificationConfig) {
        DemoCache.setContext(context);
        // Logs whether this is the main process and the stored login info; calling getLoginInfo
        // also caches the account as a side effect.
        Log.e("mainProcess",NIMUtil.isMainProcess(context)+"---"+getLoginInfo());
        // Runs before the main-process check, so every process that calls init gets an initialised
        // client; the login info is null when no account or token is stored.
        NIMClient.init(context, getLoginInfo(), NimSDKOptionConfig.getSDKOptions(context, statusBarNotificationConfig));
// crash handler
        AppCrashHandler.getInstance(context);

        // Everything below sets up push, UI or call kits and is done only in the main process.
        if (NIMUtil.isMainProcess(context)) {
            // 注册离线消息接收到时的通知回调
            NIMPushClient.registerMixPushMessageHandler(new DemoMixPushMessageHandler());
            PinYin.init(context);
            PinYin.validate();
            initUIKit(context);
            // Applies the user's saved notification on/off preference to the SDK.
            NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

            NIMInitManager.getInstance().init(true);

            // 初始化AVchat
            initAVChatKit(context);

            // 初始化RTS
            initRTSKit(context);
        }
    }

    public static void updateStatusBarNotificationConfig(final StatusBarNotificationConfig config) {
        // Merge rule: a stored config keeps all its fields except entrance, folded and color,
        // which come from the caller; with nothing stored, the caller's config is used whole.
        StatusBarNotificationConfig configNew = UserPreferences.getStatusConfig();

        if (configNew == null) {
            configNew = config;
        } else {
            configNew.notificationEntrance = config.notificationEntrance;
            configNew.notificationFolded = config.notificationFolded;
            configNew.notificationColor = config.notificationColor;
        }
        // The cache receives the caller's config, while the preferences and the SDK receive the
        // merged one.
        DemoCache.setNotificationConfig(config);
        UserPreferences.setStatusConfig(configNew);
        NIMClient.updateStatusBarNotificationConfig(configNew);
    }

    /**
     * Returns credentials only when both account and token are non-empty; the account is cached
     * lower-cased, while LoginInfo keeps its original case.
     */
    private static LoginInfo getLoginInfo() {
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();

        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            DemoCache.setAccount(account.toLowerCase());
            return new LoginInfo(account, token);
        } else {
            return null;
        }
    }

    private static void initUIKit(Context context) {
        // 初始化，需要传入用户信息提供者
        NimUIKit.init(context, buildUIKitOptions(context), new UserInfoProvider(context), null);

        NimUIKit.setLocationProvider(new NimDemoLocationProvider());

        // 会话窗口的定制初始化。
        SessionHelper.init();
        ChatRoomSessionHelper.init();

        // 通讯录列表定制初始化
        ContactHelper.init();

        NimUIKit.setCustomPushContentProvider(new DemoPushContentProvider());
        NimUIKit.setOnlineStateContentProvider(new DemoOnlineStateContentProvider());
    }

    private static UIKitOptions buildUIKitOptions(Context context) {
        UIKitOptions options = new UIKitOptions();
        // The kit cache lives in an "app" subdirectory of the SDK's cache directory.
        options.appCacheDir = NimSDKOptionConfig.getAppCacheDir(context) + "/app";
        return options;
    }

    private static void initAVChatKit(Context context) {
        // Logout requests from the call kit are routed to IMLoginManager, the same path the RTS
        // options use.
        AVChatOptions avChatOptions = new AVChatOptions() {
            @Override
            public void logout(Context context) {
                IMLoginManager.get().onLogout();
            }
        };
        // Entrance activity and notification icon for the call kit.
        avChatOptions.entranceActivity = QYMainActivity.class;
        avChatOptions.notificationIconRes = R.drawable.icon_notes;
        AVChatKit.init(avChatOptions);
        LogHelper.init();
        // Display names in calls come from the UI kit's provider and UserInfoHelper rather than
        // from a separate source.
        AVChatKit.setUserInfoProvider(new IUserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String account) {
                return NimUIKit.getUserInfoProvider().getUserInfo(account);
            }

            @Override
            public boolean hasUser(String account) {
                return NimUIKit.getUserInfoProvider().hasUser(account);
            }

            @Override
            public String getUserDisplayName(String account) {
                return UserInfoHelper.getUserDisplayName(account);
            }
        });

        // Team names in calls are resolved through TeamHelper.
        AVChatKit.setTeamDataProvider(new ITeamDataProvider() {
            @Override
            public String getDisplayNameWithoutMe(String teamId, String account) {
                return TeamHelper.getDisplayNameWithoutMe(teamId, account);
            }

            @Override
            public String getTeamMemberDisplayName(String teamId, String account) {
                return TeamHelper.getTeamMemberDisplayName(teamId, account);
            }
        });
    }

    private static void initRTSKit(Context context) {
        // 配置
        RTSOptions options = new RTSOptions() {
            @Override
            public void logout(Context context) {
                IMLoginManager.get().onLogout();
            }
        };
        // 初始化RTS
        RTSKit.init(options);
        RTSHelper.init();
    }
}
