package com.evnonor.internet_hospital_doctor.common.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.evnonor.internet_hospital_doctor.R;

/** Load-more row of the app's lists: "loading", "failed, tap to retry" and "no more". */
public class ListLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_list_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
