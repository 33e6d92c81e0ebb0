/*
 * Wraps a referral notice (type 24) as a raw JSON object kept from parsing and returned unchanged
 * when packed.
 */
package com.netease.nim.doctor.session.extension;

import com.alibaba.fastjson.JSONObject;

public class RefferalAttachment extends CustomAttachment {
    private JSONObject JSONObject;

    public RefferalAttachment() {
        super(CustomAttachmentType.Referral);
    }


    @Override
    protected void parseData(JSONObject data) {
        JSONObject = data;
    }

    @Override
    protected JSONObject packData() {
        // Never returns null; an unset payload packs as {}.
        return JSONObject != null ? JSONObject : new JSONObject();
    }

    public JSONObject getJson() {
        return JSONObject;
    }

    public void setJSONObject(JSONObject JSONObject) {
        this.JSONObject = JSONObject;
    }
}
