/* Stand-in for the com.luck.picture.lib classes this app imports (PictureSelector and its permission helpers; the served artifact is not used): only the members this app calls. */
package com.luck.picture.lib.entity;

import java.io.Serializable;

/** One picked media item: its path (a file path or content:// URI) and duration in ms. */
public class LocalMedia implements Serializable {
    private String path;
    private long duration;
    private String mimeType;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    @Override
    public String toString() {
        return "LocalMedia{path='" + path + "', duration=" + duration + ", mimeType='" + mimeType + "'}";
    }
}
