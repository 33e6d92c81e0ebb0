/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served by the registry here): only the members this app calls. */
package com.netease.nimlib.sdk.msg.attachment;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** A file carried by a message: local path, remote url, md5, size and display name. */
public class FileAttachment implements MsgAttachment {
    protected String path;
    protected String md5;
    protected String url;
    protected long size;
    protected String displayName;

    public FileAttachment() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMd5() {
        return md5;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /** The local path is written only when not sending. */
    @Override
    public String toJson(boolean send) {
        JSONObject object = new JSONObject();
        try {
            if (!send && !TextUtils.isEmpty(path)) {
                object.put("path", path);
            }
            object.put("md5", md5);
            object.put("url", url);
            object.put("size", size);
            object.put("name", displayName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
