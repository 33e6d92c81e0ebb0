/* Stand-in for the NetEase IM UI kit (com.netease.nim.uikit, the parts not in this repo; not served by the registry here): only the members this app calls. */
package com.netease.nim.uikit.common.ui.barrage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/** Surface that chat room comments scroll across; nothing scrolls here. */
public class BarrageSurfaceView extends SurfaceView {
    public BarrageSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
