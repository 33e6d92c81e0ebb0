/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served by the registry here): only the members this app calls. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** The message object of the local client. */
public class MessageImpl extends MsgFields implements IMMessage {
    private final String uuid;
    private final String sessionId;
    private MsgDirectionEnum direct = MsgDirectionEnum.Out;
    private MsgStatusEnum status = MsgStatusEnum.draft;
    String attachStr;
    private Map<String, Object> remoteExtension;
    private Map<String, Object> localExtension;

    public MessageImpl(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType) {
        this(UUID.randomUUID().toString(), sessionId, sessionType, msgType);
    }

    private MessageImpl(String uuid, String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType) {
        super(sessionType, msgType);
        this.uuid = uuid;
        this.sessionId = sessionId;
    }

    /** A copy with the same uuid, for the local store. */
    MessageImpl copy() {
        MessageImpl m = new MessageImpl(uuid, sessionId, getSessionType(), msgType);
        m.fromAccount = fromAccount;
        m.fromNick = fromNick;
        m.direct = direct;
        m.status = status;
        m.content = content;
        m.time = time;
        m.attachment = attachment;
        m.attachStr = attachStr;
        m.remoteExtension = remoteExtension == null ? null : new HashMap<>(remoteExtension);
        m.localExtension = localExtension == null ? null : new HashMap<>(localExtension);
        return m;
    }

    /** Sets sender, direction and time, as sending or receiving does. */
    public void stamp(String fromAccount, MsgDirectionEnum direct, long time) {
        // Only the account, direction and time are stamped. No code here ever sets fromNick, so
        // getFromNick gives null on these messages, where the SDK fills in the sender's nickname.
        this.fromAccount = fromAccount;
        this.direct = direct;
        this.time = time;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direct;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void setAttachment(MsgAttachment attachment) {
        this.attachment = attachment;
    }

    @Override
    public String getAttachStr() {
        return attachStr;
    }

    /**
     * The remote extension is only held on this object; no code here carries it to a receiver, as
     * the SDK's server delivery does.
     */
    @Override
    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    @Override
    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }

    @Override
    public Map<String, Object> getLocalExtension() {
        return localExtension;
    }

    @Override
    public void setLocalExtension(Map<String, Object> localExtension) {
        this.localExtension = localExtension;
    }

    @Override
    public boolean isTheSame(IMMessage message) {
        return message != null && uuid.equals(message.getUuid());
    }
}
