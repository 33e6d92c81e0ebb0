/*
 * Shows a paged list of referral records. initView builds the list with an empty-state view and a
 * load-more footer, then asks the presenter for data. The presenter answers through showData or
 * setLoadMoreFail. Reaching the list end calls onLoadMoreRequested and a refresh gesture calls
 * onRefresh, and both hand control back to the presenter.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRerralRecordBean;
import com.evnonor.internet_hospital_doctor.common.widget.DataEmptyView;
import com.evnonor.internet_hospital_doctor.common.widget.ListLoadMoreView;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.ReferralRecordAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.ReferralRecordContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.ReferralRecordPresenter;

import java.util.List;

/**
 * 转诊记录
 */
public class ReferralRecordActivity extends MVPActivityImpl<ReferralRecordPresenter> implements ReferralRecordContract.View, BaseQuickAdapter.RequestLoadMoreListener,
        OnRefreshListener {

    /**
     * Created in initView, so showData and setLoadMoreFail must not run before initView has
     * finished.
     */
    private ReferralRecordAdapter adapter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl)
    RecyclerView rl;

    public ReferralRecordActivity() {
    }

    /**
     * Starts this screen with the given id stored under the "order_id" extra; the other overload
     * starts it with no extra at all.
     */
    public static void launcher(Context activity, String orderId) {
        Intent intent = new Intent(activity, ReferralRecordActivity.class);
        intent.putExtra("order_id", orderId);
        activity.startActivity(intent);
    }

    public static void launcher(Context activity) {
        Intent intent = new Intent(activity, ReferralRecordActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected ReferralRecordPresenter createPresenter() {
        return new ReferralRecordPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("转诊记录");
        DataEmptyView dataEmptyView = new DataEmptyView(getContext());
        dataEmptyView.setText("暂无转诊记录");
        dataEmptyView.setIcon(R.mipmap.icon_no_transfer);
        adapter = new ReferralRecordAdapter();
        adapter.setEmptyView(dataEmptyView);
        adapter.setLoadMoreView(new ListLoadMoreView());
        rl.setLayoutManager(new LinearLayoutManager(getContext()));
        rl.setAdapter(adapter);
        // The first request is made only after the adapter is attached, because showData writes
        // straight into it.
        mPresenter.refresh();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        onBackPressed();
    }


    /**
     * Page index 1 replaces the list and enables load-more only when more pages exist; later pages
     * are appended. Example: index 1 of 3 replaces the list, enables load-more, scrolls to the top
     * and marks loading complete. Index 3 of 3 appends the page and ends loading with false. Index
     * 1 of 1 ends loading with true, which hides the end footer.
     */
    @Override
    public void showData(List<ResRerralRecordBean.DataBean> data, int index, int totalPage) {
        if (index == 1)
        {
            adapter.replaceData(data);
            if (index < totalPage)
            {
                adapter.setOnLoadMoreListener(this, rl);
                adapter.setEnableLoadMore(true);
            }
            if (data.size() > 0)
            {
                // Returns to the top so the new first page is in view; this is skipped when the
                // page is empty.
                rl.scrollToPosition(0);
            }
        } else
        {
            adapter.addData(data);
        }
        if (index < totalPage)
        {
            adapter.loadMoreComplete();
        } else
        {
            adapter.loadMoreEnd(index == 1);
        }
    }

    @Override
    public void setLoadMoreFail() {
        // Puts the load-more footer into its failed state so that page can be requested again.
        adapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.refresh();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_referral_record;
    }
}
