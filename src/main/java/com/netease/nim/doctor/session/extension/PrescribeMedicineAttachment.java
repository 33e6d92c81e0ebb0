/*
 * Stores a prescribed-medicine, lab or exam order message (type 31) as a raw JSON object that is
 * kept and returned unchanged.
 */
package com.netease.nim.doctor.session.extension;

import com.alibaba.fastjson.JSONObject;

public class PrescribeMedicineAttachment extends CustomAttachment {
    private JSONObject JSONObject;
    public PrescribeMedicineAttachment() {
        super(CustomAttachmentType.UsePrescribeMedicine);
    }


    @Override
    protected void parseData(JSONObject data) {
        JSONObject = data;
    }

    @Override
    protected JSONObject packData() {
        // Falls back to an empty object, which is not stored back into the field.
        return JSONObject != null ? JSONObject : new JSONObject();
    }

    public JSONObject getJson() {
        return JSONObject;
    }

    public void setJSONObject(JSONObject JSONObject) {
        this.JSONObject = JSONObject;
    }
}
