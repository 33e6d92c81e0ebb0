/*
 * Shows one paged order list for the workbench, filtered by the state string given to newInstance.
 * It asks MyOrderPresenter for pages in ascending order, and the presenter answers through the
 * view callbacks. A refresh result replaces or appends rows and a load-more result appends rows.
 * Both store the current and total page and push the total count to the hosting
 * DoctorWorkPlatformActivity's badge. For state "3" a radio group sets tagSearch and reloads page
 * 1, a RefreshingTaskList event starts a pull-to-refresh, and tapping a row opens a detail screen
 * chosen by inquiry type.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.evnonor.internet_hospital_doctor.common.event.RefreshingTaskList;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResOrdersToday;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyOrderBean;
import com.evnonor.internet_hospital_doctor.doctor.adapter.DoctorWorkPlatformContentAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.MyOrderContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.MyOrderPresenter;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.MissionDetailsActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.view.ExtendedOrderActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DoctorWorkPlatformContentFragment extends MVPCompatFragmentImpl<MyOrderPresenter> implements MyOrderContract.View {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.st_doctor_my_orders)
    StateLayout stDoctorMyOrders;
    Unbinder unbinder;
    @BindView(R.id.ll_order_tab)
    LinearLayout llOrderTab;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_has_opened)
    RadioButton rbOpened;
    @BindView(R.id.rb_no_open)
    RadioButton rbNoOpen;
    @BindView(R.id.rb_reject)
    RadioButton rbReject;

    private static final String ARG_PARAM_STATE = "param_state";
    /**
     * Order state read from arguments in onCreate. It picks which activity badge gets the count
     * and whether the filter tabs are shown.
     */
    private String state;
    /**
     * Paging state copied from the last pagination received; load-more compares the two to decide
     * whether another page exists.
     */
    private int currentPage;
    private int totalPage;

    private DoctorWorkPlatformContentAdapter adapter;
    /**
     * Filter tag sent with every request; null means no filter.
     */
    private String tagSearch;

    /**
     * Stores state in the arguments bundle, so onCreate can read it back, including after the
     * fragment is recreated.
     */
    public static DoctorWorkPlatformContentFragment newInstance(String state) {
        DoctorWorkPlatformContentFragment fragment = new DoctorWorkPlatformContentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_STATE, state);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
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
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Page is passed as a string, together with the current state and tagSearch filter, and
     * results are sorted ascending.
     */
    public void requestData(String page) {
        mPresenter.getOrderList(state, page, "asc",tagSearch);
    }

    @Override
    protected void initView() {
        super.initView();
        //初始化操作
        requestData("1");

        stDoctorMyOrders.setRefreshListener(new StateLayout.OnErrorClickListener() {
            @Override
            public void refreshClick() {
                requestData("1");
            }
        });

        /*-------------操作srLayout对象开始------------*/
        //设置SmartRefreshLayout在内容不足一页时，是否仍然允许上拉操作加载更多
        srLayout.setEnableLoadMoreWhenContentNotFull(false);
        //设置上下拉刷新的监听
        srLayout.setOnRefreshListener(refreshLayout -> requestData("1"));
        srLayout.setOnLoadMoreListener(refreshLayout -> {
            // Ends the gesture without a request when a previous load is still finishing or the
            // last page is reached. With currentPage 2 and totalPage 2 it just finishes; with 1 of
            // 3 it requests "2".
            if (refreshLayout.getState().isFinishing || currentPage >= totalPage) {
                refreshLayout.finishLoadMore();
                return;
            }
            requestData(currentPage + 1 + "");
        });
        /*-------------操作srLayout对象结束------------*/

        /*-------------数据表格列表框开始------------*/
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DoctorWorkPlatformContentAdapter(new ArrayList());
        rvList.setAdapter(adapter);
        // Row taps go through orderClick, which reads the bean from the adapter's data.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> orderClick(quickAdapter, position));
        /*-------------数据表格列表框结束------------*/
        llOrderTab.setVisibility(TextUtils.equals("3", state) ? View.VISIBLE : View.GONE);
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_all:
                        // "All" clears the filter, so requests carry a null tag.
                        tagSearch = null;
                        break;
                    case R.id.rb_has_opened:
                        tagSearch = "2";
                        break;
                    case R.id.rb_no_open:
                        tagSearch = "1";
                        break;
                    case R.id.rb_reject:
                        tagSearch = "3";
                        break;
                }
                // Every selection reloads page 1 with the new tag.
                refresh();
            }
        });
    }

    /**
     * Rows with itemType 1 do nothing. Chronic prescription orders open ExtendedOrderActivity with
     * the numeric id; all others open MissionDetailsActivity with the id as a string plus the
     * inquiry type.
     */
    private void orderClick(BaseQuickAdapter quickAdapter, int position) {
        ResMyOrderBean.DataBean dataBean = (ResMyOrderBean.DataBean) quickAdapter.getData().get(position);
        //判断是否点击
        if (dataBean.itemType == 1) return;
        //判断是否是慢病处方
        if (Mapping.INQUIRY_TYPE.CHRONIC_PRESCRIPTION.getCode() == dataBean.getInquiry_type()) {
            ExtendedOrderActivity.launcher(getContext(), dataBean.getId());
        } else {
            //跳转到诊单详情页面
            MissionDetailsActivity.launcher(getContext(), String.valueOf(dataBean.getId()), dataBean.getInquiry_type());
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Requests here only when state is empty or null, with no filter. With a state set,
        // initView has already asked for page 1.
        if (!TextUtils.isEmpty(state)) return;
        //初始化数据
        mPresenter.getOrderList(state, "1", "asc", null);
    }

    @Override
    protected MyOrderPresenter createPresenter() {
        return new MyOrderPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);//绑定布局控件和View属性
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void showGrabOrders(List<ResOrdersToday.DataBean> data, int current_page, int total_page, String total) {

    }

    /**
     * updatePageInfo runs first, so the page check below uses the page just received. Page 1
     * replaces the list, any later page appends. If pagination is null, the previous currentPage
     * decides.
     */
    @Override
    public void showRefreshOrderList(List<ResMyOrderBean.DataBean> list, ResMyOrderBean.Pagination pagination) {
        stDoctorMyOrders.showContentView();
        srLayout.finishRefresh();
        updatePageInfo(pagination);
        if (currentPage == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
    }

    private void updatePageInfo(ResMyOrderBean.Pagination pagination) {
        if (pagination != null) {
            currentPage = pagination.getCurrent_page();
            totalPage = pagination.getTotal_page();
            // State "2" feeds the waiting badge and any other state feeds the in-progress badge,
            // using total_pieces as the count. The cast needs this fragment to be hosted by
            // DoctorWorkPlatformActivity.
            if (state.equals("2")) {
                ((DoctorWorkPlatformActivity) getActivity()).setOrderCountWait(pagination.getTotal_pieces());
            } else {
                ((DoctorWorkPlatformActivity) getActivity()).setOrderCountProcess(pagination.getTotal_pieces());
            }
            // On the last page the footer switches to no-more-data, which blocks further pull-up;
            // otherwise it is reset so pull-up fires again.
            if (currentPage == totalPage) {
                srLayout.finishLoadMoreWithNoMoreData();
            } else {
                // 将“没有更多数据”的状态还原为正常，调用resetNoMoreData()后，下次还能触发上拉加载的回调
                srLayout.resetNoMoreData();
            }
        }
    }

    @Override
    public void showLoadMoreOrderList(List<ResMyOrderBean.DataBean> list, ResMyOrderBean.Pagination pagination) {
        stDoctorMyOrders.showContentView();
        srLayout.finishLoadMore();
        // Rows are appended before the paging state is updated from this response.
        adapter.addData(list);
        updatePageInfo(pagination);
    }

    @Override
    public void showLoadError() {
        // Both refresh and load-more are finished because the failed request could be either one;
        // this stops either indicator from spinning.
        stDoctorMyOrders.showNoNetworkView();
        srLayout.finishRefresh();
        srLayout.finishLoadMore();
    }

    @Override
    public void setLoadMoreFail() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshingTaskList(RefreshingTaskList event) {
        // autoRefresh fires the refresh listener, which reloads page 1 with the current filter.
        srLayout.autoRefresh();
    }

    /**
     * Reloads page 1 with the current state and tagSearch; any exception thrown while starting the
     * request is printed and not rethrown.
     */
    public void refresh() {
        try {
            mPresenter.getOrderList(state, "1", "asc", tagSearch);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
