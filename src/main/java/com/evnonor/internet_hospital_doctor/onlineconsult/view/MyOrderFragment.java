/*
 * Shows a paged, pull-to-refresh list of orders for the order state passed to newInstance, with
 * every load going through MyOrderPresenter.getOrderListByScreen using the current state, page,
 * search key, type and is_free. Results come back through showRefreshOrderList, which replaces the
 * rows, or showLoadMoreOrderList, which appends them. Both record the pagination, so load-more
 * only asks for the next page while pages remain. EventBus handlers running on the main thread
 * update the filters and reload, and tapping a row opens a detail screen chosen by inquiry type.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.event.ChangeOrderTypeEvent;
import com.evnonor.internet_hospital_doctor.common.event.RefreshingTaskList;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResOrdersToday;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyOrderBean;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.MyOrderAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.MyOrderContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.MyOrderPresenter;
import com.evnonor.internet_hospital_doctor.pharmacist.view.ExtendedOrderActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc        功能描述：我的处方
 */
public class MyOrderFragment extends MVPCompatFragmentImpl<MyOrderPresenter> implements MyOrderContract.View {

    /**
     * Bundle key under which newInstance stores the order state and onCreate reads it back.
     */
    private static final String ARG_PARAM_STATE = "param_state";
    @BindView(R.id.st_doctor_my_orders)
    StateLayout stDoctorMyOrders;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;
    Unbinder unbinder;

    private MyOrderAdapter adapter;
    /**
     * Null until search or a ChangeOrderTypeEvent sets it, and sent as is on every request.
     */
    private String searchKey;
    /**
     * 订单状态
     */
    private String state;
    /**
     * Filters set only by ChangeOrderTypeEvent; both are 0 until the first event arrives.
     */
    private int type;
    private int is_free;
    /**
     * Both start at 0, so before a page with pagination arrives the load-more check 0 < 0 fails
     * and only finishLoadMore runs.
     */
    private int totalPage;
    private int currentPage;

    public static MyOrderFragment newInstance(String param1) {
        MyOrderFragment fragment = new MyOrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_STATE, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            state = getArguments().getString(ARG_PARAM_STATE);
        }
    }

    /**
     * 请求订单列表数据
     * @param page
     */
    public void requestData(String page) {
        // page is a decimal string; refresh paths pass "1".
        mPresenter.getOrderListByScreen(state, page, searchKey, type, is_free);
    }

    @Override
    protected void initView() {
        super.initView();

        stDoctorMyOrders.setRefreshListener(new StateLayout.OnErrorClickListener() {
            @Override
            public void refreshClick() {
                // Retrying from the error view always restarts at the first page.
                requestData("1");
            }
        });

        // 刷新
        srLayout.setEnableLoadMoreWhenContentNotFull(false);
        srLayout.setOnRefreshListener(refreshLayout -> requestData("1"));
        // 加载
        srLayout.setOnLoadMoreListener(refreshLayout -> {
            // Example: after page 2 of 5, 2 < 5 so "3" is requested; on the last page or while
            // finishing, the spinner is just stopped.
            if (!refreshLayout.getState().isFinishing && currentPage < totalPage) {
                String nextPage = String.valueOf(currentPage + 1);
                requestData(nextPage);
            } else {
                refreshLayout.finishLoadMore();
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyOrderAdapter(new ArrayList<>());
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> orderClick(adapter, position));
    }

    private void orderClick(BaseQuickAdapter adapter, int position) {
        // The adapter holds DataBean rows, including section headers marked by itemType 1.
        ResMyOrderBean.DataBean bean = (ResMyOrderBean.DataBean) adapter.getData().get(position);
        if (bean.itemType == 1) {
            // sectionheadview 不做响应
            return;
        }

        // Chronic prescription orders open ExtendedOrderActivity with the numeric id; all others
        // open MissionDetailsActivity with the id as a string plus the inquiry type.
        if (Mapping.INQUIRY_TYPE.CHRONIC_PRESCRIPTION.getCode() == bean.getInquiry_type()) {
            // 随访处方详情
            ExtendedOrderActivity.launcher(getContext(), bean.getId());
        } else {
            MissionDetailsActivity.launcher(getContext(), String.valueOf(bean.getId()), bean.getInquiry_type());
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // First load is page 1 with the default filters.
        mPresenter.getOrderListByScreen(state, "1", searchKey, type, is_free);
    }

    @Override
    protected MyOrderPresenter createPresenter() {
        return new MyOrderPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_my_order_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    /**
     * Left empty because the first load happens in initData.
     */
    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected boolean useEventBus() {
        // Registers this fragment for the two @Subscribe handlers below.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showRefreshOrderList(List<ResMyOrderBean.DataBean> dataBeans, ResMyOrderBean.Pagination pagination) {
        stDoctorMyOrders.showContentView();

        srLayout.finishRefresh();
        // Replaces all rows, unlike addData in the load-more path.
        adapter.setNewData(dataBeans);
        updatePageInfo(pagination);
    }

    private void updatePageInfo(ResMyOrderBean.Pagination pagination) {
        if (pagination != null) {
            currentPage = pagination.getCurrent_page();
            totalPage = pagination.getTotal_page();
            // Example: current 3 of total 3 shows the no-more-data footer; otherwise
            // resetNoMoreData re-enables loading after an earlier end. A null pagination leaves
            // paging unchanged.
            if (currentPage == totalPage) {
                srLayout.finishLoadMoreWithNoMoreData();
            } else {
                srLayout.resetNoMoreData();
            }
        }
    }

    @Override
    public void showLoadMoreOrderList(List<ResMyOrderBean.DataBean> dataBeans, ResMyOrderBean.Pagination pagination) {
        stDoctorMyOrders.showContentView();

        srLayout.finishLoadMore();
        adapter.addData(dataBeans);
        updatePageInfo(pagination);
    }

    @Override
    public void setLoadMoreFail() {

    }

    @Override
    public void showLoadError() {
        // Both spinners are stopped, since the failed request may have been either a refresh or a
        // load-more.
        stDoctorMyOrders.showNoNetworkView();

        srLayout.finishRefresh();
        srLayout.finishLoadMore();
    }

    @Override
    public void showGrabOrders(List<ResOrdersToday.DataBean> dataBeans, int currentPage, int totalPage, String msg) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshingTaskList(RefreshingTaskList event){
        // autoRefresh fires the refresh listener, which requests page 1.
        srLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshOrderList(ChangeOrderTypeEvent event) {
        searchKey = event.getSearch();
        is_free = event.isFree();
        type = event.getType();

        // An empty search reloads through the animated refresh; a non-empty one requests page 1
        // directly without the refresh animation.
        if (TextUtils.isEmpty(searchKey)) {
            srLayout.autoRefresh();
        } else {
            mPresenter.getOrderListByScreen(state, "1", searchKey, type, is_free);
        }

    }

    /**
     * 主界面搜索后回调
     * @param key
     */
    public void search(String key) {
        searchKey = key;
        // The current type and is_free filters are kept.
        mPresenter.getOrderListByScreen(state, "1", searchKey, type, is_free);
    }

    /**
     * 刷新
     */
    public void refresh() {
        try {
            // Any exception from the request is only printed, so refresh never throws to its
            // caller.
            mPresenter.getOrderListByScreen(state, "1", searchKey, type, is_free);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
