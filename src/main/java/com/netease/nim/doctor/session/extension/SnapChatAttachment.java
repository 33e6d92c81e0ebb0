/*
 * Describes a burn-after-reading file message by extending the SDK's FileAttachment rather than
 * CustomAttachment. The data-taking constructor fills path, md5, url and size from a JSON object,
 * and toJson writes them back inside the type-2 envelope from CustomAttachParser.packData.
 */
package com.netease.nim.doctor.session.extension;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

/**
 * 阅后即焚消息附件
 */
public class SnapChatAttachment extends FileAttachment {
    private static final String KEY_PATH = "path";
    private static final String KEY_MD5 = "md5";
    private static final String KEY_URL = "url";
    private static final String KEY_SIZE = "size";

    public SnapChatAttachment() {
        super();
    }

    public SnapChatAttachment(JSONObject object) {
        super();
        load(object);
    }

    @Override
    public String toJson(boolean send) {
        JSONObject attach = new JSONObject();
        try {
            if (!send) {
                if (!TextUtils.isEmpty(path)) {
                    attach.put(KEY_PATH, path);
                }
            }
            if (!TextUtils.isEmpty(md5)) {
                attach.put(KEY_MD5, md5);
            }
            // url and size are put unconditionally, unlike path and md5, which are skipped when
            // empty.
            attach.put(KEY_URL, url);
            attach.put(KEY_SIZE, size);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return CustomAttachParser.packData(CustomAttachmentType.SnapChat, attach);
    }

    private void load(JSONObject jsonObject) {
        path = jsonObject.getString(KEY_PATH);
        md5 = jsonObject.getString(KEY_MD5);
        url = jsonObject.getString(KEY_URL);
        // A missing size becomes 0, while the string keys simply read as null when absent.
        size = jsonObject.containsKey(KEY_SIZE) ? jsonObject.getLong(KEY_SIZE) : 0;
    }
}
