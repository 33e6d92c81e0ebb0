package com.netease.nim.doctor.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 白板: the note left in the chat when a whiteboard session starts or ends.
 */
public class RTSAttachment extends CustomAttachment {
    private static final String KEY_FLAG = "flag";

    private byte flag;

    public RTSAttachment() {
        super(CustomAttachmentType.RTS);
    }

    @Override
    protected void parseData(JSONObject data) {
        flag = data.getByteValue(KEY_FLAG);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_FLAG, flag);
        return data;
    }
}
