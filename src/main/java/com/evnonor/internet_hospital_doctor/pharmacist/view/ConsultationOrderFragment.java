/*
 * Shows a paged list of consultation orders for one state string, given when the fragment is
 * created, and uses MyOrderPresenter to fetch pages, whose results come back through the
 * MyOrderContract.View callbacks. Page 1 is requested on first load, on pull-to-refresh, on the
 * state layout's retry tap and when a RefreshMedicationConsultation event arrives. Load-more asks
 * for currentPage + 1 while that is below totalPage. A refresh replaces the adapter's rows, a
 * load-more appends to them, and both update the page counters from the returned pagination.
 * Tapping a non-header row opens MedicationConsultationActivity with that order's id.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.RefreshMedicationConsultation;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResOrdersToday;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyOrderBean;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.MyOrderAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.MyOrderContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.MyOrderPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConsultationOrderFragment extends MVPCompatFragmentImpl<MyOrderPresenter> implements MyOrderContract.View {

    /**
     * Bundle key under which newInstance stores the state filter and onCreate reads it back.
     */
    private static final String ARG_PARAM_STATE = "param_state";

    /**
     * State filter sent with every list request; it stays null if the fragment was created without
     * arguments.
     */
    private String state;

    /**
     * Putting the state in the arguments rather than a field lets it survive re-creation, because
     * Android restores fragment arguments but not fields.
     */
    public static ConsultationOrderFragment newInstance(String state) {
        ConsultationOrderFragment fragment = new ConsultationOrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_STATE, state);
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

    @Override
    protected void lazyLoadData() {
        requestData("1");
    }

    /**
     * Requests one page in descending order for the current state; the page number travels as a
     * decimal string such as "1" or "3", and the last argument is left null.
     */
    public void requestData(String page) {
        mPresenter.getOrderList(state,page,"desc",null);
    }

    @BindView(R.id.st_doctor_my_orders)
    StateLayout stDoctorMyOrders;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Page counters copied from the last pagination received; both start at 0, so before any
     * response the load-more check 0 < 0 fails and no page is requested.
     */
    private int totalPage;
    private int currentPage;
    private MyOrderAdapter adapter;

    @Override
    protected void initView() {
        super.initView();
        stDoctorMyOrders.setRefreshListener(new StateLayout.OnErrorClickListener() {
            @Override
            public void refreshClick() {
                requestData("1");
            }
        });
        // Load-more does not trigger until the list is long enough to fill the screen.
        srLayout.setEnableLoadMoreWhenContentNotFull(false);
        srLayout.setOnRefreshListener(refreshLayout -> requestData("1"));
        srLayout.setOnLoadMoreListener(refreshLayout -> {
            // If the footer is already finishing, this load-more ends at once instead of sending
            // another request.
            if (refreshLayout.getState().isFinishing) {
                refreshLayout.finishLoadMore();
                return;
            }
            // Example: after page 2 of 5, currentPage is 2 and page "3" is requested; at 5 of 5
            // the footer just closes.
            if (currentPage < totalPage) {
                requestData((currentPage + 1) + "");
            } else {
                refreshLayout.finishLoadMore();
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyOrderAdapter(new ArrayList<>());
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            ResMyOrderBean.DataBean dataBean = (ResMyOrderBean.DataBean) adapter.getData().get(position);
            // header rows are not clickable
            if (dataBean.itemType == 1) {
                return;
            }

            MedicationConsultationActivity.launcher(getContext(),dataBean.getId());
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter.getOrderList(state,"1","desc",null);
    }

    @Override
    protected MyOrderPresenter createPresenter() {
        return new MyOrderPresenter();
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_consultation_order_list;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Holds the ButterKnife binding made in onCreateView so that onDestroyView can release it.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment no longer holds the destroyed view
        // hierarchy.
        unbinder.unbind();
    }

    @Override
    public void setLoadMoreFail() {

    }

    @Override
    public void showGrabOrders(List<ResOrdersToday.DataBean> data, int currentPage, int total,
            String recentOrderType) {

    }

    @Override
    public void showRefreshOrderList(List<ResMyOrderBean.DataBean> data, ResMyOrderBean.Pagination pagination) {
        // Closes the pull-to-refresh header and replaces the whole list with the first page.
        stDoctorMyOrders.showContentView();
        srLayout.finishRefresh();
        adapter.setNewData(data);

        updatePageInfo(pagination);
    }

    /**
     * A null pagination leaves the old counters as they were. When current equals total, the
     * footer goes to no-more-data; otherwise that state is reset so load-more works again after a
     * refresh. Example: current 1 of 1 shows no-more-data, current 1 of 3 resets it.
     */
    private void updatePageInfo(ResMyOrderBean.Pagination pagination) {
        if (pagination!=null){
            currentPage = pagination.getCurrent_page();
            totalPage = pagination.getTotal_page();

            if (currentPage == totalPage) {
                srLayout.finishLoadMoreWithNoMoreData();
            } else {
                srLayout.resetNoMoreData();
            }
        }
    }

    @Override
    public void showLoadMoreOrderList(List<ResMyOrderBean.DataBean> data, ResMyOrderBean.Pagination pagination) {
        stDoctorMyOrders.showContentView();
        srLayout.finishLoadMore();
        adapter.addData(data);
        updatePageInfo(pagination);
    }

    @Override
    public void showLoadError() {
        // Ends both the header and the footer so neither keeps spinning after a failure; the
        // no-network view's retry requests page 1.
        stDoctorMyOrders.showNoNetworkView();
        srLayout.finishRefresh();
        srLayout.finishLoadMore();
    }


    /**
     * Runs on the main thread because it touches views; autoRefresh shows the header and fires the
     * same refresh listener, which requests page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshingTaskList(RefreshMedicationConsultation event) {
        srLayout.autoRefresh();
    }

    /**
     * Requests page 1 directly, without the refresh header animation.
     */
    public void refresh() {
        mPresenter.getOrderList(state,"1","desc",null);
    }
}
