package com.netease.nim.doctor.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * A custom message of a type this version doesn't know. Its payload is kept as raw JSON so it can
 * still be listed and passed on.
 */
public class DefaultCustomAttachment extends CustomAttachment {
    private JSONObject data;

    public DefaultCustomAttachment() {
        super(0);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.data = data;
    }

    @Override
    protected JSONObject packData() {
        return data != null ? data : new JSONObject();
    }

    public JSONObject getJson() {
        return data;
    }
}
