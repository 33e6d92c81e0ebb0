/*
 * Shows a connection-status banner and a multi-device banner above an embedded recent-contacts
 * list. onActivityCreated hides both banners and registers two NIM observers, which onDestroy
 * unregisters. When the host is a PharmacistMainActivity, it also adds one RecentSessionFragment.
 * userStatusObserver sets the status banner text from login state. clientsObserver stores the
 * other online clients and shows the banner that opens MultiportActivity with them. The list
 * callback sends taps to chat, notice or system-message screens and supplies digest text for
 * custom messages.
 */
package com.evnonor.internet_hospital_doctor.im;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.netease.nim.doctor.event.RefreshSystemMsg;
import com.netease.nim.doctor.main.activity.MultiportActivity;
import com.netease.nim.doctor.session.SessionHelper;
import com.netease.nim.doctor.session.extension.GuessAttachment;
import com.netease.nim.doctor.session.extension.RTSAttachment;
import com.netease.nim.doctor.session.extension.RedPacketAttachment;
import com.netease.nim.doctor.session.extension.RedPacketOpenedAttachment;
import com.netease.nim.doctor.session.extension.SnapChatAttachment;
import com.netease.nim.doctor.session.extension.StickerAttachment;
import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.pharmacist.view.PharmacistMainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息列表界面
 * <p/>
 */
public class MessageListFragment extends Fragment {

    // 系统通知栏
    private View notifyBar;
    private TextView notifyBarText;

    // 多端登录提示
    private View multiportBar;
    /**
     * Latest list from clientsObserver, which may be null before the first event; the multiport
     * banner passes it to MultiportActivity.
     */
    private List<OnlineClient> onlineClients;
    /**
     * Holds the embedded RecentSessionFragment; once it is non-null, addRecentContactsFragment
     * returns early, so each instance adds the list only once.
     */
    private Fragment fragment;

    private final String TAG = "MessageListFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no parent and attachToRoot false, the layout's root layout_* attributes are not
        // resolved against container; the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.session_list, null, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() is the view from onCreateView, so both banners can be found here; they stay
        // hidden until an observer reports.
        notifyBar = getView().findViewById(R.id.status_notify_bar);
        notifyBarText = getView().findViewById(R.id.status_desc_label);
        notifyBar.setVisibility(View.GONE);

        multiportBar = getView().findViewById(R.id.multiport_notify_bar);
        multiportBar.setVisibility(View.GONE);
        // The lambda reads onlineClients when clicked, so it always passes the list from the most
        // recent clientsObserver event.
        multiportBar.setOnClickListener(v -> MultiportActivity.startActivity(getActivity(), onlineClients));

        // Registration here pairs with registerObservers(false) in onDestroy; removal works
        // because the same observer fields are passed both times.
        registerObservers(true);
        // Only a PharmacistMainActivity host gets the recent-contacts list; in any other host this
        // fragment shows just the two banners.
        if (getActivity() != null && getActivity() instanceof PharmacistMainActivity){
            addRecentContactsFragment(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on every resume, so subscribers of RefreshSystemMsg reload system messages
        // whenever this screen comes back.
        EventBus.getDefault().post(new RefreshSystemMsg());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        registerObservers(false);
    }

    /**
     * One switch for both subscriptions: true subscribes and false unsubscribes the same two
     * observer instances.
     */
    private void registerObservers(boolean register) {
        NIMClient.getService(AuthServiceObserver.class).observeOtherClients(clientsObserver, register);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, register);
    }

    /**
     * Maps login state to the status banner, e.g. CONNECTING shows the connecting text and a later
     * LOGINED falls to the else branch and hides it.
     */
    Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {

        @Override
        public void onEvent(StatusCode code) {
            // Codes for which wontAutoLogin() is true leave the banner exactly as it was.
            if (!code.wontAutoLogin()) {
                if (code == StatusCode.NET_BROKEN) {
                    notifyBar.setVisibility(View.VISIBLE);
                    notifyBarText.setText(R.string.net_broken);
                } else if (code == StatusCode.UNLOGIN) {
                    notifyBar.setVisibility(View.VISIBLE);
                    notifyBarText.setText(R.string.nim_status_unlogin);
                } else if (code == StatusCode.CONNECTING) {
                    notifyBar.setVisibility(View.VISIBLE);
                    notifyBarText.setText(R.string.nim_status_connecting);
                } else if (code == StatusCode.LOGINING) {
                    notifyBar.setVisibility(View.VISIBLE);
                    notifyBarText.setText(R.string.nim_status_logining);
                } else {
                    notifyBar.setVisibility(View.GONE);
                }
            }
        }
    };

    // 注册/注销同时在线多端消息监听
    Observer<List<OnlineClient>> clientsObserver = new Observer<List<OnlineClient>>() {
        @Override
        public void onEvent(List<OnlineClient> onlineClients) {
            // The list is stored before the banner is toggled, so a click always sees what decided
            // visibility; null or empty hides the banner.
            MessageListFragment.this.onlineClients = onlineClients;
            if (onlineClients != null && onlineClients.size() != 0) {
                // 其他端在线，显示通知栏
                multiportBar.setVisibility(View.VISIBLE);
            } else {
                multiportBar.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Returns a list aligned index by index with fragmentsAdd, holding either the input fragment
     * or the one already in R.id.messages_fragment. A null activity returns the input unchanged
     * and adds nothing.
     */
    public List<Fragment> addFragments(FragmentActivity activity, List<Fragment> fragmentsAdd) {
        int size = fragmentsAdd.size();
        // size only presizes the result list.
        List<Fragment> addedList = new ArrayList<>(size);
        if (activity == null) {
            return fragmentsAdd;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        boolean commitNow = false;
        for (int i = 0; i < fragmentsAdd.size(); i++) {
            Fragment fragment = fragmentsAdd.get(i);
            Fragment preFragment = fragmentManager.findFragmentById(R.id.messages_fragment);
            if (null == preFragment) {
                fragmentTransaction.add(R.id.messages_fragment, fragment);
                // A commit happens only if at least one add was queued; when every input was
                // replaced by an existing fragment, the transaction is dropped.
                commitNow = true;
            } else {
                fragment = preFragment;
            }
            // Inserting at i keeps output position i matched to input position i.
            addedList.add(i, fragment);
        }
        if (commitNow) {
            try {
                // commitAllowingStateLoss does not throw after onSaveInstanceState, though such an
                // add may not survive state restore; any other exception is ignored and the list
                // is still returned.
                fragmentTransaction.commitAllowingStateLoss();
            } catch (Exception e) {

            }
        }
        return addedList;
    }

    public void addRecentContactsFragment(FragmentActivity activity) {
        if (fragment != null) {
            return;
        }
        // The field is set before adding, so a repeated call returns at the null check.
        Fragment recentSessionFragment = fragment = new RecentSessionFragment();
        addFragments(activity, Arrays.asList(recentSessionFragment));
        ((RecentSessionFragment) recentSessionFragment).setCallback(new RecentContactsCallback() {
            @Override
            public void onRecentContactsLoaded() {
                // 最近联系人列表加载完毕
            }

            @Override
            public void onUnreadCountChange(int unreadCount) {

            }

            @Override
            public void onItemClick(RecentContact recent) {
                // P2P and team sessions open a chat by contact id; system sessions open a message
                // list; super teams only show a toast.
                switch (recent.getSessionType()) {
                    case P2P:
                        SessionHelper.startP2PSession(getActivity(), recent.getContactId());
                        break;
                    case Team:
                        SessionHelper.startTeamSession(getActivity(), recent.getContactId());
                        break;
                    case System:
                        // The notice account opens NoticeListActivity only when its time is not
                        // -1L, and does nothing otherwise; every other system account opens
                        // SystemMsgListActivity.
                        if ("e诊公告".equals(recent.getFromAccount())){
                            if (recent.getTime() != -1L){
                                Intent intent = new Intent(getActivity(), NoticeListActivity.class);
                                startActivity(intent);
                            }
                        }else {
                            Intent intent = new Intent(getActivity(), SystemMsgListActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case SUPER_TEAM:
                        ToastHelper.showToast(getActivity(), "超大群开发者按需实现");
                        break;
                    default:
                        break;
                }
            }

            // Returns a label for the six custom attachment types checked here and null for any
            // other type. GuessAttachment takes its description from its value, while
            // RedPacketOpenedAttachment builds text from the session type and contact id.
            @Override
            public String getDigestOfAttachment(RecentContact recentContact, MsgAttachment attachment) {
                // 设置自定义消息的摘要消息，展示在最近联系人列表的消息缩略栏上
                if (attachment instanceof GuessAttachment) {
                    GuessAttachment guess = (GuessAttachment) attachment;
                    return guess.getValue().getDesc();
                } else if (attachment instanceof RTSAttachment) {
                    return "[白板]";
                } else if (attachment instanceof StickerAttachment) {
                    return "[贴图]";
                } else if (attachment instanceof SnapChatAttachment) {
                    return "[阅后即焚]";
                } else if (attachment instanceof RedPacketAttachment) {
                    return "[红包]";
                } else if (attachment instanceof RedPacketOpenedAttachment) {
                    RedPacketOpenedAttachment openedAttachment = (RedPacketOpenedAttachment) attachment;
                    return openedAttachment.getDesc(recentContact.getSessionType(), recentContact.getContactId());
                }
                return null;
            }

            // Loads the recent message by its uuid and returns the "content" entry of its remote
            // extension. It returns null when the message is not found or the extension is null or
            // empty; a non-String value fails the cast.
            @Override
            public String getDigestOfTipMsg(RecentContact recent) {
                String msgId = recent.getRecentMessageId();
                List<String> uuids = new ArrayList<>(1);
                uuids.add(msgId);
                // This is a blocking query, run on whatever thread invokes the callback.
                List<IMMessage> msgs = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
                if (msgs != null && !msgs.isEmpty()) {
                    IMMessage msg = msgs.get(0);
                    Map<String, Object> content = msg.getRemoteExtension();
                    if (content != null && !content.isEmpty()) {
                        return (String) content.get("content");
                    }
                }
                return null;
            }
        });

    }

    /**
     * 刷新系统消息
     */
    public void refreshNoticeMessage(){
        // Does nothing until addRecentContactsFragment has created the child, which only happens
        // under PharmacistMainActivity.
        if (fragment != null){
            if (fragment instanceof RecentSessionFragment){
                ((RecentSessionFragment) fragment).refreshNoticesAndInterActive();
            }
        }
    }
}
