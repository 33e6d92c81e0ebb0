/*
 * Wraps the free three-consultation notice (type 12) as a raw JSON payload that is stored on parse
 * and returned as-is on pack.
 */
package com.netease.nim.doctor.session.extension;

import com.alibaba.fastjson.JSONObject;

//免费三次问诊
public class FreeClinicAttachment extends CustomAttachment {
    private JSONObject JSONObject;

    public FreeClinicAttachment() {
        super(CustomAttachmentType.FreeClinic);
    }


    @Override
    protected void parseData(JSONObject data) {
        JSONObject = data;
    }

    @Override
    protected JSONObject packData() {
        return JSONObject != null ? JSONObject : new JSONObject();
    }

    /**
     * Null until parseData or setJSONObject has run.
     */
    public JSONObject getJson() {
        return JSONObject;
    }

    public void setJSONObject(JSONObject JSONObject) {
        this.JSONObject = JSONObject;
    }
}
