/*
 * Keeps a medical record card (type 13) as an untyped JSON object, stored on parse and returned
 * as-is on pack.
 */
package com.netease.nim.doctor.session.extension;

import com.alibaba.fastjson.JSONObject;

public class MedicalRecordAttachment extends CustomAttachment {
    private JSONObject JSONObject;

    public MedicalRecordAttachment() {
        super(CustomAttachmentType.MedicalRecord);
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
     * May return null when no payload was parsed or set, unlike packData.
     */
    public JSONObject getJson() {
        return JSONObject;
    }

    public void setJSONObject(JSONObject JSONObject) {
        this.JSONObject = JSONObject;
    }
}
