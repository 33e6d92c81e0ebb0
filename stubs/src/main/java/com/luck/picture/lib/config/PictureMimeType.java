/* Stand-in for the com.luck.picture.lib classes this app imports (PictureSelector and its permission helpers; the served artifact is not used): only the members this app calls. */
package com.luck.picture.lib.config;

/** Which media a PictureSelector opens. */
public final class PictureMimeType {
    private PictureMimeType() {
    }

    /** Images and videos. */
    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static int ofAudio() {
        return 3;
    }
}
