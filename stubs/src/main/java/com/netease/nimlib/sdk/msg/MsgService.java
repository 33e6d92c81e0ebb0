/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served by the registry here): only the members this app calls. */
package com.netease.nimlib.sdk.msg;

import android.net.Uri;
import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.LocalFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Local message service: messages are kept in memory. Sending stores a copy, marks the message sent,
 * updates the session's recent contact and notifies the observers of MsgServiceObserve. Custom
 * attachments are written with toJson and read back through the registered parser.
 */
public class MsgService {
    private final MsgServiceObserve observe;
    /**
     * Messages live only in this map and are lost when the process ends, unlike the SDK, which
     * keeps them in a local database.
     */
    private final Map<String, MessageImpl> messages = new LinkedHashMap<>();
    private final Map<String, RecentContactImpl> recents = new LinkedHashMap<>();
    private MsgAttachmentParser parser;
    private String chattingAccount;
    private SessionTypeEnum chattingType;
    private long lastTime;

    public MsgService(MsgServiceObserve observe) {
        this.observe = observe;
    }

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        if (!(message instanceof MessageImpl) || TextUtils.isEmpty(message.getSessionId())) {
            if (message != null) {
                message.setStatus(MsgStatusEnum.fail);
                observe.status.notify(message);
            }
            return LocalFuture.failed(ResponseCode.RES_ENONEXIST);
        }
        MessageImpl m = (MessageImpl) message;
        // The time comes from the local clock through nextTime, not from a server, so it orders
        // messages only within this process.
        m.stamp(NIMClient.getService(AuthService.class).getAccount(), MsgDirectionEnum.Out, nextTime());
        m.setStatus(MsgStatusEnum.sending);
        observe.status.notify(m);

        MessageImpl stored = m.copy();
        MsgAttachment attachment = m.getAttachment();
        if (attachment instanceof FileAttachment && m.getMsgType() == MsgTypeEnum.file) {
            FileAttachment file = (FileAttachment) attachment;
            // No upload server here: the local file is its own url.
            if (file.getUrl() == null && file.getPath() != null) {
                file.setUrl(Uri.fromFile(new File(file.getPath())).toString());
            }
        }
        if (attachment != null) {
            m.attachStr = attachment.toJson(false);
            stored.attachStr = m.attachStr;
            if (m.getMsgType() == MsgTypeEnum.custom) {
                stored.setAttachment(parse(m.attachStr, attachment));
            }
        }
        // Success is set at once with no server acknowledgement, and the future returned below is
        // already successful. In the SDK, success follows the server's reply, and a send can fail
        // after this point.
        m.setStatus(MsgStatusEnum.success);
        stored.setStatus(MsgStatusEnum.success);
        synchronized (this) {
            messages.put(stored.getUuid(), stored);
        }
        observe.status.notify(m);
        updateRecent(stored, false);
        return LocalFuture.success(null);
    }

    /**
     * Stand-in entry for what the server would deliver: a message from another account, its custom
     * attachment given as the JSON that the sender's toJson(true) wrote. It is stored, counted as
     * unread unless its session is the one being chatted in, and passed to the receive observers.
     */
    public IMMessage receiveMessage(String fromAccount, String sessionId, SessionTypeEnum sessionType,
                                    String content, String attachJson) {
        MessageImpl m = new MessageImpl(sessionId, sessionType,
                attachJson == null ? MsgTypeEnum.text : MsgTypeEnum.custom);
        m.stamp(fromAccount, MsgDirectionEnum.In, nextTime());
        m.setContent(content);
        if (attachJson != null) {
            m.attachStr = attachJson;
            m.setAttachment(parse(attachJson, null));
        }
        m.setStatus(MsgStatusEnum.unread);
        synchronized (this) {
            messages.put(m.getUuid(), m);
        }
        List<IMMessage> list = new ArrayList<>();
        list.add(m);
        observe.receive.notify(list);
        // Unread is suppressed only when the session exactly matches the one set by
        // setChattingAccount. The SDK's special chatting-account values meaning all sessions or
        // none get no special treatment here.
        updateRecent(m, !(sessionId.equals(chattingAccount) && sessionType == chattingType));
        return m;
    }

    public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> result = new ArrayList<>();
        synchronized (this) {
            for (String uuid : uuids) {
                MessageImpl m = messages.get(uuid);
                if (m != null) {
                    result.add(m);
                }
            }
        }
        return result;
    }

    /** Stand-in query: the stored messages of one session, oldest first. */
    public synchronized List<IMMessage> queryMessageListBySessionBlock(String sessionId, SessionTypeEnum type) {
        List<IMMessage> result = new ArrayList<>();
        for (MessageImpl m : messages.values()) {
            if (m.getSessionType() == type && m.getSessionId().equals(sessionId)) {
                result.add(m);
            }
        }
        return result;
    }

    /**
     * Only the stored message is removed; the session's recent contact keeps pointing at it, and
     * no observer is notified.
     */
    public void deleteChattingHistory(IMMessage message) {
        if (message != null) {
            synchronized (this) {
                messages.remove(message.getUuid());
            }
        }
    }

    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return LocalFuture.success(queryRecentContactsBlock());
    }

    /** Newest first. */
    public synchronized List<RecentContact> queryRecentContactsBlock() {
        List<RecentContact> list = new ArrayList<RecentContact>(recents.values());
        Collections.sort(list, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return list;
    }

    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        RecentContactImpl r;
        synchronized (this) {
            r = recents.get(key(account, sessionType));
        }
        if (r != null && r.unreadCount != 0) {
            r.unreadCount = 0;
            notifyRecent(r);
        }
    }

    public void deleteRecentContact(RecentContact recent) {
        RecentContactImpl removed;
        synchronized (this) {
            removed = recents.remove(key(recent.getContactId(), recent.getSessionType()));
        }
        if (removed != null) {
            observe.recentDeleted.notify(removed);
        }
    }

    public synchronized int getTotalUnreadCount() {
        int total = 0;
        for (RecentContactImpl r : recents.values()) {
            total += r.unreadCount;
        }
        return total;
    }

    /** The session open on screen; its received messages don't count as unread. */
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        // Any account string is taken literally as one session to watch, including the SDK's
        // constants for all sessions or none.
        chattingAccount = account;
        chattingType = sessionType;
        if (account != null) {
            clearUnreadCount(account, sessionType);
        }
    }

    private MsgAttachment parse(String json, MsgAttachment fallback) {
        if (parser != null) {
            MsgAttachment parsed = parser.parse(json);
            if (parsed != null) {
                return parsed;
            }
        }
        return fallback;
    }

    private void updateRecent(IMMessage m, boolean unread) {
        RecentContactImpl r;
        synchronized (this) {
            String key = key(m.getSessionId(), m.getSessionType());
            r = recents.get(key);
            if (r == null) {
                r = new RecentContactImpl(m.getSessionId(), m.getSessionType());
                recents.put(key, r);
            }
            r.setLastMsg(m);
            if (unread) {
                r.unreadCount++;
            }
        }
        notifyRecent(r);
    }

    private void notifyRecent(RecentContact r) {
        List<RecentContact> changed = new ArrayList<>();
        changed.add(r);
        observe.recent.notify(changed);
    }

    private synchronized long nextTime() {
        // Strictly increasing, so messages sent in the same millisecond keep their order.
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    private static String key(String id, SessionTypeEnum type) {
        return type + "/" + id;
    }
}
