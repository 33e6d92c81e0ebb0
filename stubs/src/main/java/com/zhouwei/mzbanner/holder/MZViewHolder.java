/* Stand-in for MZBannerView (com.zhouwei.mzbanner, not served by the registry here): only the members this app calls. */
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

/** Makes one banner page and binds the page's data to it. */
public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
