/*
 * Carries any other custom message (type 32) as an untyped JSON object; parseData keeps the
 * received object by reference and no field is read.
 */
package com.netease.nim.doctor.session.extension;

import com.alibaba.fastjson.JSONObject;

//其他类型的消息
public class CommonAttachment extends CustomAttachment {
    private JSONObject JSONObject;

    public CommonAttachment() {
        super(CustomAttachmentType.CommonMessage);
    }


    @Override
    protected void parseData(JSONObject data) {
        JSONObject = data;
    }

    @Override
    protected JSONObject packData() {
        // Packing never yields null, though an unset payload stays null for getJson.
        return JSONObject != null ? JSONObject : new JSONObject();
    }

    public JSONObject getJson() {
        return JSONObject;
    }

    public void setJSONObject(JSONObject JSONObject) {
        this.JSONObject = JSONObject;
    }
}
