/*
 * Keeps a vision screening report (type 34) as raw JSON; the parser picks it only when face_to is
 * absent or equals 1.
 */
package com.netease.nim.doctor.session.extension;

import com.alibaba.fastjson.JSONObject;

public class VisionReportAttachment extends CustomAttachment {
    private JSONObject JSONObject;

    public VisionReportAttachment() {
        super(CustomAttachmentType.VisionReport);
    }


    @Override
    protected void parseData(JSONObject data) {
        JSONObject = data;
    }

    @Override
    protected JSONObject packData() {
        // The {} fallback is not stored, so getJson stays null.
        return JSONObject != null ? JSONObject : new JSONObject();
    }

    public JSONObject getJson() {
        return JSONObject;
    }

    public void setJSONObject(JSONObject JSONObject) {
        this.JSONObject = JSONObject;
    }
}
