/* Stand-in for the NetEase IM UI kit (com.netease.nim.uikit, the parts not in this repo; not served by the registry here): only the members this app calls. */
package com.netease.nim.uikit.api;

import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.api.model.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.contact.ContactProvider;
import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.user.IUserInfoProvider;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.impl.provider.DefaultUserInfoProvider;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Entry of the UI kit: providers, the view holders of custom messages, session screens, chat rooms. */
public class NimUIKit {
    private static Context context;
    private static UIKitOptions options;
    private static IUserInfoProvider userInfoProvider;
    private static ContactProvider contactProvider;
    private static LocationProvider locationProvider;
    private static CustomPushContentProvider customPushContentProvider;
    private static OnlineStateContentProvider onlineStateContentProvider;
    private static SessionCustomization p2pCustomization;
    private static SessionCustomization teamCustomization;
    private static String account;
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> VIEW_HOLDERS =
            new LinkedHashMap<>();
    private static final Map<String, EnterChatRoomResultData> CHAT_ROOMS = new HashMap<>();

    /** A null provider means the kit's default one. */
    public static void init(Context ctx, UIKitOptions uiKitOptions, IUserInfoProvider userInfo,
                            ContactProvider contact) {
        context = ctx.getApplicationContext();
        options = uiKitOptions != null ? uiKitOptions : new UIKitOptions();
        userInfoProvider = userInfo != null ? userInfo : new DefaultUserInfoProvider();
        // A null contact provider stays null here, while the public kit falls back to its default
        // contact provider when none is passed.
        contactProvider = contact;
    }

    public static Context getContext() {
        return context;
    }

    public static UIKitOptions getOptions() {
        return options;
    }

    public static IUserInfoProvider getUserInfoProvider() {
        if (userInfoProvider == null) {
            userInfoProvider = new DefaultUserInfoProvider();
        }
        return userInfoProvider;
    }

    public static ContactProvider getContactProvider() {
        return contactProvider;
    }

    /** The app's own account: the one set here, else the one logged in. */
    public static String getAccount() {
        return account != null ? account : NIMClient.getService(AuthService.class).getAccount();
    }

    public static void setAccount(String acc) {
        account = acc;
    }

    public static void setLocationProvider(LocationProvider provider) {
        locationProvider = provider;
    }

    public static LocationProvider getLocationProvider() {
        return locationProvider;
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        customPushContentProvider = provider;
    }

    public static CustomPushContentProvider getCustomPushContentProvider() {
        return customPushContentProvider;
    }

    public static void setOnlineStateContentProvider(OnlineStateContentProvider provider) {
        onlineStateContentProvider = provider;
    }

    public static OnlineStateContentProvider getOnlineStateContentProvider() {
        return onlineStateContentProvider;
    }

    /** Messages whose attachment is of this class are shown by this view holder. */
    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach,
                                                 Class<? extends MsgViewHolderBase> viewHolder) {
        VIEW_HOLDERS.put(attach, viewHolder);
    }

    /** The holder registered for the attachment's class (or a superclass of it), else null. */
    public static Class<? extends MsgViewHolderBase> getMsgItemViewHolder(MsgAttachment attachment) {
        if (attachment == null) {
            return null;
        }
        Class<?> clazz = attachment.getClass();
        while (clazz != null) {
            Class<? extends MsgViewHolderBase> holder = VIEW_HOLDERS.get(clazz);
            if (holder != null) {
                return holder;
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }

    public static void setCommonP2PSessionCustomization(SessionCustomization customization) {
        p2pCustomization = customization;
    }

    public static SessionCustomization getCommonP2PSessionCustomization() {
        return p2pCustomization;
    }

    public static void setCommonTeamSessionCustomization(SessionCustomization customization) {
        teamCustomization = customization;
    }

    public static SessionCustomization getCommonTeamSessionCustomization() {
        return teamCustomization;
    }

    public static void startP2PSession(Context ctx, String contactId) {
        start(ctx, P2PMessageActivity.class, contactId);
    }

    public static void startTeamSession(Context ctx, String teamId) {
        start(ctx, TeamMessageActivity.class, teamId);
    }

    private static void start(Context ctx, Class<?> activity, String sessionId) {
        Intent intent = new Intent(ctx, activity);
        intent.putExtra(P2PMessageActivity.EXTRA_ACCOUNT, sessionId);
        if (!(ctx instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    /** independent: entered without an IM login. */
    public static void enterChatRoomSuccess(EnterChatRoomResultData data, boolean independent) {
        CHAT_ROOMS.put(data.getRoomId(), data);
    }

    public static void exitedChatRoom(String roomId) {
        CHAT_ROOMS.remove(roomId);
    }

    public static EnterChatRoomResultData getEnteredChatRoom(String roomId) {
        return CHAT_ROOMS.get(roomId);
    }
}
