/*
 * Holds a follow-up consent confirmation (type 29) as an untyped JSON object that passes through
 * parse and pack without being inspected.
 */
package com.netease.nim.doctor.session.extension;

import com.alibaba.fastjson.JSONObject;

public class QuestionnaireConfirmAttachment extends CustomAttachment {
    private JSONObject JSONObject;
    public QuestionnaireConfirmAttachment() {
        super(CustomAttachmentType.QuestionConfirm);
    }


    @Override
    protected void parseData(JSONObject data) {
        JSONObject = data;
    }

    @Override
    protected JSONObject packData() {
        // Each call while unset builds a fresh empty object.
        return JSONObject != null ? JSONObject : new JSONObject();
    }

    public JSONObject getJson() {
        return JSONObject;
    }

    public void setJSONObject(JSONObject JSONObject) {
        this.JSONObject = JSONObject;
    }
}
