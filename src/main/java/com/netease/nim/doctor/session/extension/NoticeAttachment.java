/*
 * Represents the nine notice-style messages under whichever type code it is given. It starts with
 * a default payload holding an empty messageId, a title chosen by the code, and a create_time
 * string from TimeUtil.getCurrentTimeString(). parseData replaces that payload with a received
 * object.
 */
package com.netease.nim.doctor.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.common.util.string.TimeUtil;

public class NoticeAttachment extends CustomAttachment {
    private JSONObject JSONObject;

    public NoticeAttachment(int type) {
        super(type);
        String title = "";
        // Only four codes get a fixed title; the other notice codes, e.g. ClinicInfo (15), keep an
        // empty title.
        switch (type) {
            case CustomAttachmentType.FreeChatEnd:
                title = "医生赠送的免费3次交流机会已用完";
                break;
            case CustomAttachmentType.FreeClinicSent:
                title = "医生已送您24小时义诊包，点击使用即可与医生继续交流";
                break;
            case CustomAttachmentType.FreeClinicUsed:
                title = "义诊包使用成功，问诊开始，可持续24小时。";
                break;
            case CustomAttachmentType.PatientRegistration:
                title = "赠送免费3次交流机会， 医生均在临床一线工作，请耐心等待";
                break;
        }
        JSONObject object = new JSONObject();
        object.put("messageId", "");
        object.put("title", title);
        object.put("create_time", TimeUtil.getCurrentTimeString());
        // Set in the constructor so packData returns this default instead of {} until a payload is
        // parsed or set.
        setJSONObject(object);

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
        return JSONObject;
    }

    public void setJSONObject(JSONObject JSONObject) {
        this.JSONObject = JSONObject;
    }
}
