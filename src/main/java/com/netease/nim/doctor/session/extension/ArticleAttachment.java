/*
 * Holds an article push message (type 10) as a raw JSON object, storing whatever data arrives and
 * handing it back unchanged when packed.
 */
package com.netease.nim.doctor.session.extension;

import com.alibaba.fastjson.JSONObject;

public class ArticleAttachment extends CustomAttachment {
    private JSONObject JSONObject;

    public ArticleAttachment() {
        super(CustomAttachmentType.Article);
    }


    @Override
    protected void parseData(JSONObject data) {
        JSONObject = data;
    }

    @Override
    protected JSONObject packData() {
        // The empty fallback is not stored, so getJson keeps returning null.
        return JSONObject != null ? JSONObject : new JSONObject();
    }

    public JSONObject getJson() {
        return JSONObject;
    }

    public void setJSONObject(JSONObject JSONObject) {
        this.JSONObject = JSONObject;
    }
}
