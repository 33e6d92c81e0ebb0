package com.netease.nim.doctor.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 红包: a red packet sent in the chat; its fields pass through as raw JSON. The packet's id is
 * "rpId" (the envelope id the red-packet library returns after paying), its blessing "content"
 * and the packet's name "title".
 */
public class RedPacketAttachment extends CustomAttachment {
    private JSONObject data;

    public RedPacketAttachment() {
        super(CustomAttachmentType.RedPacket);
    }

    public String getRpId() {
        return data == null ? null : data.getString("rpId");
    }

    public String getContent() {
        return data == null ? null : data.getString("content");
    }

    public String getTitle() {
        return data == null ? null : data.getString("title");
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
