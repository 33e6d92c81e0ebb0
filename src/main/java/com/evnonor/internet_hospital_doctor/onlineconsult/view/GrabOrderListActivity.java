/*
 * Shows a paged list of consultation orders that a doctor can grab, together with a count of
 * untreated orders, and opens GrabOrderActivity for a tapped order. initView builds the list and
 * asks GrabOrderListPresenter for data. The presenter answers through showGrabOrders with a page
 * number and pagination totals, or through setLoadMoreFail. Pull-to-refresh and a
 * RefreshingTaskList event both re-run filterData. Scrolling to the list footer calls
 * filterLoadMore. The adapter field is shared by every one of these callbacks, so it has to exist
 * before any result arrives.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.RefreshingTaskList;
import com.evnonor.internet_hospital_doctor.common.global.CommonWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResOrdersToday;
import com.evnonor.internet_hospital_doctor.common.widget.DataEmptyView;
import com.evnonor.internet_hospital_doctor.common.widget.ListLoadMoreView;
import com.evnonor.internet_hospital_doctor.doctor.adapter.GrabOrderAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.GrabOrderListContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.GrabOrderListPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GrabOrderListActivity extends MVPActivityImpl<GrabOrderListPresenter> implements GrabOrderListContract.View, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rv_rob)
    RecyclerView rvRob;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    private GrabOrderAdapter grabOrderAdapter;


    /**
     * Starts this screen from any Context without extras.
     */
    public static void launcher(Context context) {
        Intent intent = new Intent(context, GrabOrderListActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected GrabOrderListPresenter createPresenter() {
        return new GrabOrderListPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_grab_order_list;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("问诊抢单");
        tvHeadRightText.setText("规则");
        tvHeadRightText.setVisibility(View.VISIBLE);
        refreshLayout.setOnRefreshListener(this);
        // The data request is sent before the adapter is created below. showGrabOrders uses
        // grabOrderAdapter, so its result must arrive after this method has finished.
        mPresenter.filterData();
        DataEmptyView emptyView = new DataEmptyView(getContext());
        emptyView.setText("暂无诊单");
        grabOrderAdapter = new GrabOrderAdapter(new ArrayList<>());
        grabOrderAdapter.setEmptyView(emptyView);
        grabOrderAdapter.setLoadMoreView(new ListLoadMoreView());
        rvRob.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRob.setAdapter(grabOrderAdapter);
        // Reads the tapped row's order and passes its id to GrabOrderActivity as a string.
        grabOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            ResOrdersToday.DataBean item = (ResOrdersToday.DataBean) adapter.getItem(position);
            GrabOrderActivity.launcher(getContext(), item.getId() + "");
        });
    }

    @Override
    public void showGrabOrders(List<ResOrdersToday.DataBean> apply, int page, ResOrdersToday.PaginationBean total) {
        refreshLayout.finishRefresh();
        // Puts the total number of items into a string resource and renders it as HTML, so markup
        // in that resource formats the count.
        String countString = getString(R.string.grab_order_untreated, total.getTotal_pieces());
        tvCount.setText(Html.fromHtml(countString));
        if (page == 1) {
            grabOrderAdapter.replaceData(apply);
            if (apply.size() > 0) {
                // Jumps back to the top after a refresh, but only when there is at least one row
                // to scroll to.
                rvRob.scrollToPosition(0);
            }
            if (page >= total.getTotal_page()) {
                grabOrderAdapter.setOnLoadMoreListener(this, rvRob);
                grabOrderAdapter.setEnableLoadMore(true);
                // Passing false keeps the adapter's end-of-list footer visible rather than hiding
                // it.
                grabOrderAdapter.loadMoreEnd(false);
                return;
            } else {
                grabOrderAdapter.setOnLoadMoreListener(this, rvRob);
                grabOrderAdapter.setEnableLoadMore(true);
            }
        } else {
            grabOrderAdapter.addData(apply);
        }
        if (page < total.getTotal_page()) {
            grabOrderAdapter.loadMoreComplete();
        } else {
            // Page 1 never reaches here, because it either returns at 343 or has page <
            // total_page, so the argument is always false in practice.
            grabOrderAdapter.loadMoreEnd(page == 1);
        }
    }

    @Override
    public void setLoadMoreFail() {
        refreshLayout.finishRefresh();
        grabOrderAdapter.loadMoreFail();
    }


    @OnClick({R.id.iv_back, R.id.tv_head_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_head_right_text:
                // The header's right-hand text opens the grab rules page in the shared web view.
                CommonWebViewActivity.start(this, CommonWebViewActivity.GRAB_RULE);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshingTaskList(RefreshingTaskList event) {
        onRefresh(null);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.filterData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Called by the adapter when the footer comes into view. The result appends rows through
        // showGrabOrders when the page is not 1, or arrives as setLoadMoreFail.
        mPresenter.filterLoadMore();
    }

}
