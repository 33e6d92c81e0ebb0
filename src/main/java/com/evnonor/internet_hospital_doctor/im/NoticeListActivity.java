/*
 * Shows a paged notice list with pull-to-refresh and load-more, driven by NoticeListPresenter.
 * initView sets up the adapter and requests page 1, and the presenter returns each page through
 * setData. Page 1 replaces the data and asks the presenter to mark notices read; the presenter
 * then calls setMessageRead. Tapping a notice that has an H5 url opens it in
 * CommonWebViewActivity. When the user returns, onResume tells the adapter to show the notices as
 * read, but only if both a tap and the read confirmation have happened.
 */
package com.evnonor.internet_hospital_doctor.im;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.global.CommonWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMessage;
import com.evnonor.internet_hospital_doctor.im.adapter.NoticeAdapter;
import com.evnonor.internet_hospital_doctor.im.contract.NoticeListContract;
import com.evnonor.internet_hospital_doctor.im.presenter.NoticeListPresenter;

import java.util.List;

public class NoticeListActivity extends MVPActivityImpl<NoticeListPresenter> implements NoticeListContract.View, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private NoticeAdapter mAdapter;

    @Override
    protected NoticeListPresenter createPresenter() {
        return new NoticeListPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.notice_list);
        setupBackBtn();
        refreshLayout.setOnRefreshListener(this);

        mAdapter = new NoticeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        // Items without an H5 url do nothing on tap; any exception while building or starting the
        // intent is printed and swallowed.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ResMessage.DataBean dataBean = (ResMessage.DataBean) adapter.getData().get(position);
            try{
                if ((dataBean.getH5_url()) != null && !dataBean.getH5_url().isEmpty()){
                    Intent intent = new Intent();
                    intent.setClass(NoticeListActivity.this, CommonWebViewActivity.class);
                    intent.putExtra("url", dataBean.getH5_url());
                    intent.putExtra("show_title", true);
                    intent.putExtra("title","公告详情");
                    startActivity(intent);
                    // Set only after a notice is opened, so onResume updates read state on return
                    // from the web page, not on first display.
                    needMarkRead = true;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        });
        // The first load is requested here, after the adapter exists, since setData writes into
        // mAdapter.
        mPresenter.refresh();
    }

    /**
     * needMarkRead records that a notice was opened; isMessageRead records that the presenter
     * confirmed the mark-read request.
     */
    private boolean needMarkRead;
    private boolean isMessageRead;

    @Override
    protected void onResume() {
        super.onResume();
        if (needMarkRead && isMessageRead){
           mAdapter.setMarkMessageRead(true);
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_notice_list;
    }

    @Override
    public void setData(List<ResMessage.DataBean> list, int page, int totalPages) {
        // Pages count from 1: page 1 replaces the list, and any later page is appended.
        if (1 == page) {
            mAdapter.replaceData(list);
            refreshLayout.finishRefresh();
            // The load-more listener is attached only when page 1 reports more pages, so a
            // single-page result never triggers loadMore.
            if (page < totalPages) {
                mAdapter.setOnLoadMoreListener(this, recyclerView);
                mAdapter.setEnableLoadMore(true);
            }
            if (list.size() > 0) {
                recyclerView.scrollToPosition(0);
            }
            // Only a fresh first page triggers the mark-read request; appended pages do not.
            mPresenter.markMessageRead();
        } else {
            mAdapter.addData(list);
        }

        // With totalPages 3, pages 1 and 2 call loadMoreComplete and page 3 calls
        // loadMoreEnd(false). With totalPages 1, loadMoreEnd(true) hides the end footer.
        if (page < totalPages) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd(1 == page);
        }
    }

    @Override
    public void setLoadMoreFail() {
        mAdapter.loadMoreFail();
    }

    @Override
    public void setMessageRead() {
        isMessageRead = true;
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.refresh();
    }
}
