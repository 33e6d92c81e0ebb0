/* Stand-in for SmartRefreshLayout 1.x (not served by the registry here): only the members this app calls. */
package com.scwang.smartrefresh.layout.constant;

/** Where a refresh layout is: idle, pulled, working, or just finishing a refresh / load-more. */
public enum RefreshState {
    None(false),
    PullDownToRefresh(false),
    PullUpToLoad(false),
    Refreshing(false),
    Loading(false),
    RefreshFinish(true),
    LoadFinish(true);

    public final boolean isFinishing;

    RefreshState(boolean isFinishing) {
        this.isFinishing = isFinishing;
    }
}
