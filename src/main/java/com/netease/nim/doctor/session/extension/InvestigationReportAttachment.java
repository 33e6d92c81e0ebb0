/*
 * Keeps an examination and lab report (type 35) as raw JSON; CustomAttachParser picks it only when
 * data lacks face_to or face_to is 1.
 */
package com.netease.nim.doctor.session.extension;

import com.alibaba.fastjson.JSONObject;

public class InvestigationReportAttachment extends CustomAttachment {
    private JSONObject JSONObject;

    public InvestigationReportAttachment() {
        super(CustomAttachmentType.InvestigationReport);
    }


    @Override
    protected void parseData(JSONObject data) {
        // The same object is kept, so later changes to it show up in getJson and packData.
        JSONObject = data;
    }

    @Override
    protected JSONObject packData() {
        return JSONObject != null ? JSONObject : new JSONObject();
    }

    public JSONObject getJson() {
        return JSONObject;
    }

    public void setJSONObject(JSONObject JSONObject) {
        this.JSONObject = JSONObject;
    }
}
