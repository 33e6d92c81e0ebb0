/*
 * Shows a paged, pull-to-refresh list of system messages. The presenter fetches pages and reports
 * back through setData, setLoadMoreFail and setRefreshDone. initView marks the cached system
 * messages read and wires the refresh gesture. initData builds the adapter before asking the
 * presenter for page one, because every callback writes into that adapter. onResume re-checks read
 * state after the user has opened a message from the list.
 */
package com.evnonor.internet_hospital_doctor.im;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.push.ResSystemMsgListBean;
import com.evnonor.internet_hospital_doctor.common.widget.ListLoadMoreView;
import com.evnonor.internet_hospital_doctor.im.adapter.SysMsgListAdapter;
import com.evnonor.internet_hospital_doctor.im.contract.SystemMsgListContract;
import com.evnonor.internet_hospital_doctor.im.presenter.SystemMsgListPresenter;

import java.util.List;

public class SystemMsgListActivity extends MVPActivityImpl<SystemMsgListPresenter> implements SystemMsgListContract.View, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private SysMsgListAdapter adapter;

    @Override
    protected SystemMsgListPresenter createPresenter() {
        return new SystemMsgListPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_system_msg_list;
    }

    @Override
    protected void initView() {
        super.initView();
        //设置所有未读消息已读
        SysMsgCacheManager.get().onSystemMsgRead();
        setTitleText("系统消息");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A pull gesture lands in onRefresh, which asks the presenter for page one again.
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        adapter = new SysMsgListAdapter(this);
        adapter.setLoadMoreView(new ListLoadMoreView());
        // The empty view is shown by the adapter whenever it holds no rows.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_message_data, null, false);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        // The first load is requested only after the adapter is attached, since setData and
        // setLoadMoreFail dereference it.
        mPresenter.refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //回到该页面重新查询所有消息是否已读
        if (adapter != null && adapter.isHasClick() && mPresenter.isAllMessageRead()) {
            // setHasRead(true) makes every row's holder render as read and redraws the whole list.
            adapter.setHasRead(true);
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // The presenter answers with the next page through setData, or with setLoadMoreFail.
        mPresenter.loadMore();
    }

    @Override
    public void setData(List<ResSystemMsgListBean.DataBean> dataList, int cpage, int pagecount) {
        // The refresh spinner is stopped for every page result, whether it came from a refresh or
        // a load-more.
        refreshLayout.finishRefresh();
        // For example, cpage 1 of 3 replaces the rows, enables load-more and completes; cpage 3 of
        // 3 appends and ends with loadMoreEnd(false); cpage 1 of 1 ends with loadMoreEnd(true),
        // which hides the no-more footer for a single-page list.
        if (cpage == 1) {
            adapter.replaceData(dataList);
            if (cpage < pagecount) {
                // The load-more listener is attached only when a refresh reports more than one
                // page.
                adapter.setOnLoadMoreListener(this, recyclerView);
                adapter.setEnableLoadMore(true);
            }
            // After a refresh the list jumps back to the top, but only when the new page has rows.
            if (dataList.size() > 0) {
                recyclerView.scrollToPosition(0);
            }
        } else {
            adapter.addData(dataList);
        }

        if (cpage < pagecount) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd(cpage == 1);
        }
    }

    @Override
    public void setLoadMoreFail() {
        // This switches the load-more footer to its failure state without changing the rows
        // already loaded.
        adapter.loadMoreFail();
    }

    @Override
    public void setRefreshDone() {
        // This stops the spinner without touching the list, for a refresh that produced no data.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.refresh();
    }
}
