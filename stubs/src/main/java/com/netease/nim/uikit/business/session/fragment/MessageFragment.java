/* Stand-in for the NetEase IM UI kit (com.netease.nim.uikit, the parts not in this repo; not served by the registry here): only the members this app calls. */
package com.netease.nim.uikit.business.session.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.business.session.module.input.ActionsQuickReply;
import com.netease.nim.uikit.business.session.module.input.InputPanel;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.common.eventbus.ImEvent;
import com.netease.nim.uikit.common.eventbus.SendMessageEvent;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The message list and input of one session. It shows the stored messages, adds those sent or
 * received while open, sends typed text and what the app's actions and SendMessageEvent hand it.
 */
public class MessageFragment extends Fragment implements ModuleProxy {
    public static final String ARG_ACCOUNT = "account";
    public static final String ARG_TYPE = "type";

    protected String sessionId;
    protected SessionTypeEnum sessionType;
    protected Container container;
    protected InputPanel inputPanel;
    private MsgAdapter adapter;
    private View quickReplyPanel;
    private final ActionsQuickReply quickReply = new ActionsQuickReply();
    /** Set when a quick reply was picked, until the next send. */
    private boolean clickQuickState;

    public static MessageFragment newInstance(String account, SessionTypeEnum type) {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ACCOUNT, account);
        args.putSerializable(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle state) {
        return inflater.inflate(R.layout.nim_stub_message_fragment, parent, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle state) {
        super.onViewCreated(view, state);
        sessionId = requireArguments().getString(ARG_ACCOUNT);
        sessionType = (SessionTypeEnum) requireArguments().getSerializable(ARG_TYPE);
        container = new Container(requireActivity(), sessionId, sessionType, this);

        SessionCustomization customization = sessionType == SessionTypeEnum.Team
                ? NimUIKit.getCommonTeamSessionCustomization() : NimUIKit.getCommonP2PSessionCustomization();
        List<BaseAction> actions = customization == null || customization.actions == null
                ? new ArrayList<>() : customization.actions;
        inputPanel = new InputPanel(container, view, actions);
        quickReplyPanel = view.findViewById(R.id.nim_stub_quick_reply);

        RecyclerView list = view.findViewById(R.id.nim_stub_message_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MsgAdapter(list,
                NIMClient.getService(MsgService.class).queryMessageListBySessionBlock(sessionId, sessionType));
        list.setAdapter(adapter);
        if (adapter.getItemCount() > 0) {
            list.scrollToPosition(adapter.getItemCount() - 1);
        }
        observe(true);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).setChattingAccount(sessionId, sessionType);
    }

    @Override
    public void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(null, SessionTypeEnum.None);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        observe(false);
        super.onDestroyView();
    }

    private void observe(boolean register) {
        MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
        observe.observeReceiveMessage(receiveObserver, register);
        observe.observeMsgStatus(statusObserver, register);
    }

    private final Observer<List<IMMessage>> receiveObserver = messages -> {
        for (IMMessage m : messages) {
            if (isMine(m)) {
                adapter.putMessage(m);
            }
        }
    };

    private final Observer<IMMessage> statusObserver = message -> {
        if (isMine(message)) {
            adapter.putMessage(message);
        }
    };

    private boolean isMine(IMMessage m) {
        return m.getSessionType() == sessionType && sessionId != null && sessionId.equals(m.getSessionId());
    }

    @Override
    public boolean sendMessage(IMMessage message) {
        clickQuickState = false;
        // Unlike the public fragment, which puts a sent message into its list as soon as it is
        // sent, this stub shows it only when statusObserver reports the message, and it returns
        // true whatever the send does.
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        return true;
    }

    /** Messages the app's screens build for the open session. */
    @Subscribe
    public void onSendMessageEvent(SendMessageEvent event) {
        if (event.getMessage() != null) {
            sendMessage(event.getMessage());
        }
    }

    /** The quick-reply action opens the panel of the doctor's quick replies under the input, or closes it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImEvent(ImEvent event) {
        if (event.event != ImEvent.QUICK_REPLY || !isResumed()) {
            return;
        }
        if (quickReplyPanel.getVisibility() == View.VISIBLE) {
            quickReplyPanel.setVisibility(View.GONE);
            return;
        }
        quickReplyPanel.setVisibility(View.VISIBLE);
        quickReply.init(quickReplyPanel);
        quickReply.requestQuickReply(this);
    }

    /** Results of activities that the actions started (their codes came from makeRequestCode). */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (inputPanel == null || !inputPanel.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** A quick reply was picked: the panel closes and the input takes focus for it. */
    public void setClickQuickState() {
        clickQuickState = true;
        quickReplyPanel.setVisibility(View.GONE);
        inputPanel.requestInput();
    }

    public boolean isClickQuickState() {
        return clickQuickState;
    }

    /** Puts the quick reply text into the input box, to be edited or sent. */
    public void setQuickReplyOnEdit(String text) {
        inputPanel.setInputText(text);
    }
}
