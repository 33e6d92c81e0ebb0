/*
 * Holds a prescription card (type 14) as opaque JSON: parseData keeps the given object and
 * packData hands it back.
 */
package com.netease.nim.doctor.session.extension;

import com.alibaba.fastjson.JSONObject;

public class PrescriptionAttachment extends CustomAttachment {
    private JSONObject JSONObject;

    public PrescriptionAttachment() {
        super(CustomAttachmentType.Prescription);
    }


    @Override
    protected void parseData(JSONObject data) {
        JSONObject = data;
    }

    @Override
    protected JSONObject packData() {
        // An unset payload packs as {}, while getJson still reports null.
        return JSONObject != null ? JSONObject : new JSONObject();
    }

    public JSONObject getJson() {
        return JSONObject;
    }

    public void setJSONObject(JSONObject JSONObject) {
        this.JSONObject = JSONObject;
    }
}
