package com.netease.nim.doctor.hospital;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.netease.nim.doctor.DemoCache;
import com.netease.nim.doctor.config.preference.Preferences;
import com.netease.nim.doctor.session.SessionHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;

/**
 * The doctor's IM login beside the app login: logs in with the account and token the user config
 * hands out, keeps them for the next start, opens chats, and notices when the account is kicked
 * out (the app then sends the user back to its login screen).
 */
public class IMLoginManager {

    /** Broadcast (local) when this device is logged out by the server; ImLogoutObserver takes it. */
    public static final String ACTION_IM_LOGOUT = "com.action.im_logout";
    /** Extra of a notification intent: the messages it was shown for. */
    public static final String EXTRA_NOTIFY_CONTENT = "com.netease.nim.EXTRA.NOTIFY_CONTENT";

    private static final IMLoginManager INSTANCE = new IMLoginManager();

    public static IMLoginManager get() {
        return INSTANCE;
    }

    public interface ILoginListener {
        void onSuccess(LoginInfo info);

        void onFailed();
    }

    private volatile boolean forceLogout;
    private boolean observing;

    private IMLoginManager() {
    }

    /**
     * @param remember keep account and token so the IM client logs in by itself on the next start
     */
    public void login(String account, String token, String appKey, boolean remember, ILoginListener listener) {
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(token)) {
            if (listener != null) {
                listener.onFailed();
            }
            return;
        }
        observeStatus();
        NIMClient.getService(AuthService.class).login(new LoginInfo(account, token, appKey))
                .setCallback(new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo info) {
                        forceLogout = false;
                        DemoCache.setAccount(account.toLowerCase());
                        if (remember) {
                            Preferences.saveUserAccount(account);
                            Preferences.saveUserToken(token);
                        }
                        if (listener != null) {
                            listener.onSuccess(info);
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        if (listener != null) {
                            listener.onFailed();
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        if (listener != null) {
                            listener.onFailed();
                        }
                    }
                });
    }

    private synchronized void observeStatus() {
        if (!observing) {
            observing = true;
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusObserver, true);
        }
    }

    private final Observer<StatusCode> statusObserver = code -> {
        if (code == StatusCode.KICKOUT || code == StatusCode.KICK_BY_OTHER_CLIENT || code == StatusCode.FORBIDDEN) {
            forceLogout = true;
            clearLogin();
            Context context = DemoCache.getContext();
            if (context != null) {
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_IM_LOGOUT));
            }
        }
    };

    /** The user logs out (or the app login ended): the IM session ends and the saved login is dropped. */
    public void logOut() {
        NIMClient.getService(AuthService.class).logout();
        clearLogin();
    }

    /** A kit (calls, whiteboard) asks the app to log out. */
    public void onLogout() {
        logOut();
    }

    private void clearLogin() {
        if (DemoCache.getContext() != null) {
            Preferences.saveUserToken("");
        }
        DemoCache.clear();
    }

    /** True after the server logged this device out, until the login screen resets it. */
    public boolean isForceLogout() {
        return forceLogout;
    }

    public void resetLogoutStatus() {
        forceLogout = false;
    }

    /**
     * The one-to-one chat with a patient.
     *
     * @param inInquiry whether the patient's order is in inquiry
     */
    public void startChat(Context context, String account, boolean inInquiry) {
        if (TextUtils.isEmpty(account)) {
            return;
        }
        SessionHelper.startP2PSession(context, account);
    }

    /** Video inquiries chat in the same session; the call itself starts from the call kit. */
    public void startVideoChat(Context context, String account, boolean inInquiry) {
        startChat(context, account, inInquiry);
    }

    public void startGroupChat(Context context, String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        SessionHelper.startTeamSession(context, groupId);
    }

    /**
     * A main screen opened from a message notification opens that message's session. A restored
     * screen (savedInstanceState set) does not open it again.
     */
    @SuppressWarnings("unchecked")
    public void handleIntent(Activity activity, Intent intent, Bundle savedInstanceState) {
        if (intent == null || savedInstanceState != null || !intent.hasExtra(EXTRA_NOTIFY_CONTENT)) {
            return;
        }
        ArrayList<IMMessage> messages = (ArrayList<IMMessage>) intent.getSerializableExtra(EXTRA_NOTIFY_CONTENT);
        intent.removeExtra(EXTRA_NOTIFY_CONTENT);
        if (messages == null || messages.isEmpty()) {
            return;
        }
        IMMessage message = messages.get(0);
        if (message.getSessionType() == SessionTypeEnum.Team) {
            startGroupChat(activity, message.getSessionId());
        } else if (message.getSessionType() == SessionTypeEnum.P2P) {
            startChat(activity, message.getSessionId(), false);
        }
    }
}
