/*
 * Lists interactive messages page by page, with pull-to-refresh and load-more, driven by an
 * InterActiveMsgListPresenter. refresh loads page 1, loadMore loads the following pages, and each
 * page comes back through setData. After page 1 arrives, the presenter is asked to mark the
 * messages read. Once it confirms through setMessageRead, the adapter's read marking is applied on
 * the next onResume, such as on return from the answer screen that any row opens.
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
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResInteractiveMessage;
import com.evnonor.internet_hospital_doctor.doctor.view.DoctorMyAnswerActivity;
import com.evnonor.internet_hospital_doctor.im.adapter.InterActiveMsgListAdapter;
import com.evnonor.internet_hospital_doctor.im.contract.InterActiveMsgListContract;
import com.evnonor.internet_hospital_doctor.im.presenter.InterActiveMsgListPresenter;

import java.util.List;

/**
 * 互动消息列表
 */
public class InterActiveMsgListActivity
        extends MVPActivityImpl<InterActiveMsgListPresenter>
        implements InterActiveMsgListContract.View,
        BaseQuickAdapter.RequestLoadMoreListener,
        OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    private InterActiveMsgListAdapter mAdapter;

    /**
     * Set only by the presenter's setMessageRead callback.
     */
    private boolean isMessageRead;

    /**
     * Set once page 1 has been shown. It keeps onResume from applying read marking before the
     * first load.
     */
    private boolean needMarkRead;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_notice_list;
    }

    @Override
    protected InterActiveMsgListPresenter createPresenter() {
        return new InterActiveMsgListPresenter();
    }

    @Override
    protected void initView() {
        super.initView();

        tvTitle.setText(R.string.inter_active_message);

        setupBackBtn();

        refreshLayout.setOnRefreshListener(this);

        mAdapter = new InterActiveMsgListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        // Shown whenever the adapter holds no data, including when the first page comes back
        // empty.
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_message_data,null,false));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Every row opens the same screen; neither the clicked item nor its position is passed
            // on.
            startActivity(new Intent(getActivity(), DoctorMyAnswerActivity.class));
        });
        mPresenter.refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needMarkRead && isMessageRead) {
            mAdapter.setMarkMessageRead(true);
        }
    }

    @Override
    public void setData(List<ResInteractiveMessage.DataBean> data, int pageNo, int pageCount) {
        // For example, page 1 of 3 replaces the list, enables load-more and ends with
        // loadMoreComplete. Page 3 of 3 appends and calls loadMoreEnd(false), which shows the end
        // footer. Page 1 of 1 calls loadMoreEnd(true), which hides it.
        if (pageNo == 1) {
            mAdapter.replaceData(data);
            if (pageNo < pageCount) {
                // The load-more listener is attached only when the first page reports more pages,
                // so a one-page result never triggers onLoadMoreRequested.
                mAdapter.setOnLoadMoreListener(this, recyclerView);
                mAdapter.setEnableLoadMore(true);
            }
            if (data.size() > 0) {
                recyclerView.scrollToPosition(0);
            }
            needMarkRead = true;
            // Marking read is requested after every page-1 load, pull-to-refresh included.
            mPresenter.markMessageRead();
        } else {
            mAdapter.addData(data);
        }
        if (pageNo < pageCount) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd(pageNo == 1);
        }
    }

    @Override
    public void setLoadMoreFail() {
        // Puts the footer into its failed state so the page can be requested again.
        mAdapter.loadMoreFail();
    }

    @Override
    public void hideLoadingTextDialog() {
        super.hideLoadingTextDialog();
        // Every load, failed or not, ends here, so a pull-to-refresh is finished as well.
        refreshLayout.finishRefresh();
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
