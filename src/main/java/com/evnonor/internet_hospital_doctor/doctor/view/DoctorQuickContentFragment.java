/*
 * Lists orders a doctor may grab, with pull-to-refresh and page-by-page loading. requestData
 * clears the list and asks MyOrderPresenter for page 1, or shows a notice instead when the user
 * lacks prescription authority. The presenter answers through showGrabOrders, which appends the
 * page and records currentPage and totalPage. The load-more listener uses those two values to
 * decide whether to ask for the next page. A failure goes to setLoadMoreFail, which shows the
 * no-network view, and the state layout's retry calls requestData again. A RefreshingTaskList
 * event starts a refresh, and tapping an order opens GrabOrderActivity with its id.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.RefreshingTaskList;
import com.evnonor.internet_hospital_doctor.common.global.WebViewActivity;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResOrdersToday;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyOrderBean;
import com.evnonor.internet_hospital_doctor.doctor.adapter.DoctorQuickAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.MyOrderContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.MyOrderPresenter;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.GrabOrderActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 抢单专区
 */
public class DoctorQuickContentFragment extends MVPCompatFragmentImpl<MyOrderPresenter> implements MyOrderContract.View {
    /**
     * Key read in onCreate. newInstance passes no arguments, so state stays null on that path.
     */
    private static final String ARG_PARAM_STATE = "param_state";

    private String state;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.st_doctor_my_orders)
    StateLayout stDoctorMyOrders;
    @BindView(R.id.top_tip_rl)
    RelativeLayout tipRl;
    @BindView(R.id.top_tip)
    TextView topTip;
    private DoctorQuickAdapter adapter;

    /**
     * The last page shown and the total page count from the presenter. Both stay 0 until the first
     * showGrabOrders, so load more only ends its animation before then.
     */
    private int currentPage;
    private int totalPage;
    @BindView(R.id.quick_rule)
    TextView ruleTv;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    public static DoctorQuickContentFragment newInstance() {
        return new DoctorQuickContentFragment();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            state = getArguments().getString(ARG_PARAM_STATE);
        }
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_my_order_list;
    }

    @Override
    protected void initView() {
        super.initView();

        stDoctorMyOrders.setRefreshListener(new StateLayout.OnErrorClickListener() {
            @Override
            public void refreshClick() {

                requestData();
            }
        });
        // Load more is not offered while the list does not fill the screen.
        srLayout.setEnableLoadMoreWhenContentNotFull(false);
        srLayout.setOnRefreshListener(refreshlayout -> {

            requestData();

        });
        srLayout.setOnLoadMoreListener(refreshlayout -> {
            // Asks for the next page only when the layout is not finishing and pages remain. For
            // example, page 2 of 3 requests page 3, while page 3 of 3 just ends the load-more
            // animation.
            if (!refreshlayout.getState().isFinishing && currentPage < totalPage) {
                mPresenter.filterData(currentPage + 1);
            } else {
                refreshlayout.finishLoadMore();
            }
        });
        ruleTv.setOnClickListener(v -> {

            String ruleUrl = "https://h5.hospital.example/v2//#/patient/dryeye/speedInquiryRule";
            Log.e("ahhh",ruleUrl);
            // Opens the rule page in WebViewActivity, passing its title and address as extras.
            Intent it = new Intent(getContext(), WebViewActivity.class);
            it.putExtra("title", "抢单规则");
            it.putExtra("url", ruleUrl);
            getContext().startActivity(it);
        });


        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DoctorQuickAdapter(new ArrayList<>());
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {

            orderClick(baseQuickAdapter, i);
        });

        // First load. It must come after the adapter is created, because requestData's
        // no-authority branch sets the adapter's empty view.
        requestData();


    }

    /**
     * Clears the old rows before asking for page 1; since showGrabOrders appends, skipping this
     * would duplicate rows. Without prescription authority no request is made, and the adapter's
     * empty view is replaced by a notice.
     */
    public void requestData() {
        if (UserManager.hasPrescriptionAuthority()) {
            if (adapter != null) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
            mPresenter.filterData(1);
        } else {
            adapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_template_data, null, false));
            TextView tv = adapter.getEmptyView().findViewById(R.id.tv_notice);
            tv.setText("抱歉，您暂不符合抢单条件！");

        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }

    /**
     * Does nothing when the adapter returns no item for the position; otherwise the order id is
     * passed on as a string.
     */
    private void orderClick(BaseQuickAdapter baseQuickAdapter, int i) {
        ResOrdersToday.DataBean ordersBeans = (ResOrdersToday.DataBean) baseQuickAdapter.getItem(i);
        if (ordersBeans == null) {

            return;
        }
        GrabOrderActivity.launcher(getContext(), ordersBeans.getId() + "");
    }

    /**
     * Ends both the refresh and load-more animations so the layout does not stay in a loading
     * state after a failure.
     */
    @Override
    public void setLoadMoreFail() {

        stDoctorMyOrders.showNoNetworkView();
        srLayout.finishRefresh();
        srLayout.finishLoadMore();
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected MyOrderPresenter createPresenter() {
        return new MyOrderPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showRefreshOrderList(List<ResMyOrderBean.DataBean> list, ResMyOrderBean.Pagination pagination) {

    }

    @Override
    public void showLoadMoreOrderList(List<ResMyOrderBean.DataBean> list, ResMyOrderBean.Pagination pagination) {

    }

    @Override
    public void showLoadError() {

    }

    /**
     * Page 1 also fills the top tip: topTipStr is inserted into the quick_top_tip string, which is
     * rendered as HTML. Page 1 with no rows shows the empty view; any other result shows the
     * content. Rows are appended, so a refresh relies on requestData having cleared the list. When
     * currentPage equals totalPage, load more closes with no more data. Otherwise that flag is
     * reset so later pages can still load.
     */
    @Override
    public void showGrabOrders(List<ResOrdersToday.DataBean> listData, int currentPage, int totalPage, String topTipStr) {
        this.totalPage = totalPage;
        this.currentPage = currentPage;
        if (currentPage == 1) {
            String tipStr = getString(R.string.quick_top_tip, topTipStr);
            topTip.setText(Html.fromHtml(tipStr));
            tipRl.setVisibility(View.VISIBLE);
        }
        if (currentPage == 1 && listData.size() == 0) {
            stDoctorMyOrders.showEmptyView();
        } else {
            stDoctorMyOrders.showContentView();
        }
        srLayout.finishRefresh();
        srLayout.finishLoadMore();
        adapter.addData(listData);

        if (currentPage == totalPage) {

            srLayout.finishLoadMoreWithNoMoreData();
        } else {
            srLayout.resetNoMoreData();


        }
    }

    /**
     * Runs on the main thread because it touches the view. autoRefresh triggers the refresh
     * listener, which calls requestData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshingTaskList(RefreshingTaskList taskList) {

        srLayout.autoRefresh();
    }
}
