/*
 * Carries a follow-up electronic consent message under type 33 as raw JSON, stored by reference
 * and packed back unchanged.
 */
package com.netease.nim.doctor.session.extension;

import com.alibaba.fastjson.JSONObject;

//随访电子确认书
public class QuestionnaireAttachment extends CustomAttachment {
    private JSONObject JSONObject;

    public QuestionnaireAttachment() {
        super(CustomAttachmentType.UseMedical);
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
        // Null until a payload has been parsed or set; packData covers that case with {}.
        return JSONObject;
    }

    public void setJSONObject(JSONObject JSONObject) {
        this.JSONObject = JSONObject;
    }
}
