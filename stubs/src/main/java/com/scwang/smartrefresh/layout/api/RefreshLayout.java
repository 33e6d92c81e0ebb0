/* Stand-in for SmartRefreshLayout 1.x (not served by the registry here): only the members this app calls. */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** What listeners and screens may do with a refresh layout. */
public interface RefreshLayout {
    void setOnRefreshListener(OnRefreshListener listener);

    /** Also turns load-more on. */
    void setOnLoadMoreListener(OnLoadMoreListener listener);

    void setEnableRefresh(boolean enabled);

    /** When false, no load-more starts while the content does not fill the layout. */
    void setEnableLoadMoreWhenContentNotFull(boolean enabled);

    /** Starts a refresh as if pulled; false when one is already running or refresh is off. */
    boolean autoRefresh();

    void finishRefresh();

    void finishLoadMore();

    /** Ends the load and stops further load-more until resetNoMoreData. */
    void finishLoadMoreWithNoMoreData();

    void resetNoMoreData();

    RefreshState getState();
}
