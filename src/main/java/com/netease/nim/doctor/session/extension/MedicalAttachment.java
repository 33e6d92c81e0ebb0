/*
 * Holds a medication message (type 30) as a raw JSON object that passes through parsing and
 * packing without being read.
 */
package com.netease.nim.doctor.session.extension;

import com.alibaba.fastjson.JSONObject;

public class MedicalAttachment extends CustomAttachment {
    private JSONObject JSONObject;
    public MedicalAttachment() {
        super(CustomAttachmentType.Medical);
    }


    @Override
    protected void parseData(JSONObject data) {
        JSONObject = data;
    }

    @Override
    protected JSONObject packData() {
        // A missing payload packs as {} rather than null.
        return JSONObject != null ? JSONObject : new JSONObject();
    }

    public JSONObject getJson() {
        return JSONObject;
    }

    public void setJSONObject(JSONObject JSONObject) {
        this.JSONObject = JSONObject;
    }
}
