/* Stand-in for the NetEase IM UI kit (com.netease.nim.uikit, the parts not in this repo; not served by the registry here): only the members this app calls. */
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

/** The kit's quick adapter; this app uses only its load-more listener. */
public abstract class BaseQuickAdapter {
    /** Called when the list reaches its end and more items should be loaded. */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
