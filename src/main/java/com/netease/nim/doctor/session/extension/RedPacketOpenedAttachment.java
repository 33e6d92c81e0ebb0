/*
 * Opened-red-packet notice: parseData and packData move the sender's and opener's accounts under
 * two fixed keys. getDesc turns them into one sentence at display time, looking up names then
 * rather than storing them.
 */
package com.netease.nim.doctor.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * 红包已领取: who opened whose red packet. The digest names "你" for the logged-in account.
 */
public class RedPacketOpenedAttachment extends CustomAttachment {
    private static final String KEY_SEND = "sendPacketId";
    private static final String KEY_OPEN = "openPacketId";

    private String sendAccount;
    private String openAccount;

    public RedPacketOpenedAttachment() {
        super(CustomAttachmentType.OpenedRedPacket);
    }

    @Override
    protected void parseData(JSONObject data) {
        sendAccount = data.getString(KEY_SEND);
        openAccount = data.getString(KEY_OPEN);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_SEND, sendAccount);
        data.put(KEY_OPEN, openAccount);
        return data;
    }

    /** e.g. "张三领取了你的红包"; the session decides nothing more than who is named. */
    public String getDesc(SessionTypeEnum sessionType, String targetId) {
        // sessionType and targetId take no part in the result. With no logged-in account, both
        // names are looked up.
        String me = NimUIKit.getAccount();
        // An account equal to the logged-in one reads as "你", any other as its display name. E.g.
        // me "a", opener "b", sender "a" gives b's name followed by "领取了你的红包".
        String opener = me != null && me.equals(openAccount) ? "你" : UserInfoHelper.getUserDisplayName(openAccount);
        String sender = me != null && me.equals(sendAccount) ? "你" : UserInfoHelper.getUserDisplayName(sendAccount);
        // A packet opened by its own sender names the sender "自己", so the logged-in sender sees
        // "你领取了自己的红包" instead of "你领取了你的红包".
        if (openAccount != null && openAccount.equals(sendAccount)) {
            sender = "自己";
        }
        return opener + "领取了" + sender + "的红包";
    }
}
