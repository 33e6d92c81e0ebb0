/* Stand-in for the NetEase NERTC SDK (com.netease.lava.nertc, not served by the registry here; video needs a camera and servers): only the members this app uses. */
package com.netease.lava.nertc.sdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/** The surface a call's video is drawn on; here it stays empty. */
public class NERtcVideoView extends SurfaceView {
    public NERtcVideoView(Context context) {
        super(context);
    }

    public NERtcVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
