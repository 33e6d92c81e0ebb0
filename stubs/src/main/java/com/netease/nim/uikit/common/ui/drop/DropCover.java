/* Stand-in for the NetEase IM UI kit (com.netease.nim.uikit, the parts not in this repo; not served by the registry here): only the members this app calls. */
package com.netease.nim.uikit.common.ui.drop;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Overlay on which an unread badge is dragged; here a plain container. */
public class DropCover extends FrameLayout {
    public DropCover(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
