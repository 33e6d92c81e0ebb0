package com.netease.nim.doctor.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 红包: a red packet sent in the chat; its fields pass through as raw JSON.
 */
public class RedPacketAttachment extends CustomAttachment {
    private JSONObject data;

    public RedPacketAttachment() {
        super(CustomAttachmentType.RedPacket);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.data = data;
    }

    @Override
    protected JSONObject packData() {
        return data != null ? data : new JSONObject();
    }
}
