package com.netease.nim.doctor.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * A message that is not shown on the doctor's side (reports meant for the patient only, the
 * patient's question details). Its payload is kept so it passes through unchanged.
 */
public class HiddenAttachment extends CustomAttachment {
    private JSONObject data;

    public HiddenAttachment() {
        super(CustomAttachmentType.QuestionDetailPatient);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.data = data;
    }

    @Override
    protected JSONObject packData() {
        return data != null ? data : new JSONObject();
    }
}
