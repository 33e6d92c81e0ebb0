/*
 * Stores a purchase message (type 25) as an opaque JSON object, passing it through unchanged
 * between parsing and packing.
 */
package com.netease.nim.doctor.session.extension;

import com.alibaba.fastjson.JSONObject;

public class GoodsAttachment extends CustomAttachment {
    private JSONObject JSONObject;

    public GoodsAttachment() {
        super(CustomAttachmentType.Goods);
    }


    @Override
    protected void parseData(JSONObject data) {
        JSONObject = data;
    }

    @Override
    protected JSONObject packData() {
        // Returns a new empty object on each call while nothing is set.
        return JSONObject != null ? JSONObject : new JSONObject();
    }

    public JSONObject getJson() {
        return JSONObject;
    }

    public void setJSONObject(JSONObject JSONObject) {
        this.JSONObject = JSONObject;
    }
}
