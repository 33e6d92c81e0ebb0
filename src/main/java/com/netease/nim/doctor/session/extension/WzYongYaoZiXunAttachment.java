/*
 * Holds a technical image-text message (type 36) as an untyped JSON object, stored on parse and
 * handed back unchanged on pack.
 */
package com.netease.nim.doctor.session.extension;

import com.alibaba.fastjson.JSONObject;

///用药咨询
public class WzYongYaoZiXunAttachment extends CustomAttachment {
    private JSONObject JSONObject;

    public WzYongYaoZiXunAttachment() {
        super(CustomAttachmentType.WzJiShuTuWen);
    }

    @Override
    protected void parseData(JSONObject data) {
        JSONObject = data;
    }

    @Override
    protected JSONObject packData() {
        return JSONObject != null ? JSONObject : new JSONObject();
    }

    public JSONObject getJson() {
        // Returns the stored reference itself, or null before any payload arrives.
        return JSONObject;
    }

    public void setJSONObject(JSONObject JSONObject) {
        this.JSONObject = JSONObject;
    }
}
