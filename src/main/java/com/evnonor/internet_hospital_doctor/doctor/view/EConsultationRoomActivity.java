/*
 * Runs the e-consultation room screen: this month's hour totals at the top and a paged order list
 * below, both loaded through ERoomPresenter. initData requests the hours info and page 1 of
 * orders; pull-to-refresh calls initData again, and pull-up asks for the next page while
 * currentPage is below totalPage. The presenter answers with showHoursInfo, showRefreshOrderList
 * (replace), showLoadMoreOrderList (append) or showLoadError. Both list callbacks update the
 * paging state. A RefreshingTaskList event on the main thread starts a refresh, and header buttons
 * open the scheduling and working-hours record screens.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.event.RefreshingTaskList;
import com.evnonor.internet_hospital_doctor.common.global.DoctorSchedulingActivity;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHoursInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyOrderBean;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.doctor.contract.ERoomContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.ERoomPresenter;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.EOrderAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.MissionDetailsActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.view.ExtendedOrderActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EConsultationRoomActivity extends MVPActivityImpl<ERoomPresenter> implements ERoomContract.View {

    @BindView(R.id.refreshLayout_orders)
    SmartRefreshLayout refreshLayoutOrders;
    @BindView(R.id.rv_eroom_orders)
    RecyclerView rvOrders;
    @BindView(R.id.st_eroom_layout)
    StateLayout stLayout;
    @BindView(R.id.tv_be_confirm_hour)
    TextView tvBeConfirmHour;
    @BindView(R.id.tv_confirmed_hour)
    TextView tvConfirmedHour;
    @BindView(R.id.st_record)
    SuperTextView stRecord;
    /**
     * Paging state from the last pagination received; load-more compares the two before
     * requesting.
     */
    private int currentPage;
    private int totalPage;
    private EOrderAdapter adapter;
    private View headView;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_e_room;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Starts this screen with a plain intent carrying no extras.
     */
    public static void launcher(Context context) {
        Intent intent = new Intent(context, EConsultationRoomActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ERoomPresenter createPresenter() {
        return new ERoomPresenter();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to this activity's layout.
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        tvTitle.setText("e诊室");
        tvHeadRightText.setVisibility(View.VISIBLE);
        tvHeadRightText.setText("排班");
        /*-------------操作refreshLayoutOrders对象开始------------*/
        //设置SmartRefreshLayout在内容不足一页时，是否仍然允许上拉操作加载更多
        refreshLayoutOrders.setEnableLoadMoreWhenContentNotFull(false);
        /*-------------操作refreshLayoutOrders对象结束------------*/

        /*-------------数据表格列表框开始------------*/
        rvOrders.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new EOrderAdapter(new ArrayList<>());
        rvOrders.setAdapter(adapter);
        // Row taps go through orderClick with the adapter's data list.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            EConsultationRoomActivity.this.orderClick(quickAdapter, position);
        });
        /*-------------数据表格列表框结束------------*/

        refreshLayoutOrders.setOnRefreshListener(refreshLayout -> initData(null));
        refreshLayoutOrders.setOnLoadMoreListener(refreshLayout -> {
            // Skips the request while a previous load is finishing or on the last page; with
            // currentPage 3 of totalPage 3 it only finishes, with 1 of 3 it requests "2".
            if (refreshLayout.getState().isFinishing || currentPage >= totalPage) {
                refreshLayout.finishLoadMore();
                return;
            }
            requestData(currentPage + 1 + "");
        });

    }

    /**
     * itemType 1 rows ignore taps. Chronic prescription orders open ExtendedOrderActivity; all
     * others open MissionDetailsActivity with the id as a string and the inquiry type.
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
    protected void initData(Intent savedInstanceState) {
        // Both requests run on every refresh, so the hour totals reload together with page 1 of
        // the list.
        mPresenter.getHoursInfo();
        mPresenter.getEdoctorOrder("", "1");

    }


    /**
     * Used only for pages after the first, with the same empty first argument as initData.
     */
    private void requestData(String page) {
        mPresenter.getEdoctorOrder("", page);
    }

    @OnClick({R.id.iv_back, R.id.tv_head_right_text, R.id.st_record})
    public void onClick(View view) {
        // Taps that CheckDoubleClick judges too fast are ignored.
        if (CheckDoubleClick.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_head_right_text:
                DoctorSchedulingActivity.launcher(this);
                break;
            case R.id.st_record:
                WorkingHoursRecordActivity.launcher(this);
                break;
        }
    }

    @Override
    public void showHoursInfo(ResHoursInfo.DataBean dataBean) {
        // A null bean leaves the previous texts; both values come from the same getTotalgetMonth
        // object.
        if (dataBean != null) {
            tvBeConfirmHour.setText(dataBean.getTotalgetMonth().getBe_confirm_hour());
            tvConfirmedHour.setText(dataBean.getTotalgetMonth().getConfirmed_hour());
        }
    }

    @Override
    public void getHoursError(int code, String msg) {
        // A null or empty message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    @Override
    public void showRefreshOrderList(List<ResMyOrderBean.DataBean> list, ResMyOrderBean.Pagination pagination) {
        stLayout.showContentView();
        refreshLayoutOrders.finishRefresh();
        // A refresh always replaces the whole list, whatever page the pagination reports.
        adapter.setNewData(list);
        updatePageInfo(pagination);
    }

    private void updatePageInfo(ResMyOrderBean.Pagination pagination) {
        if (pagination != null) {
            currentPage = pagination.getCurrent_page();
            totalPage = pagination.getTotal_page();
            // On the last page the footer shows no-more-data; otherwise it is reset so pull-up can
            // request again.
            if (currentPage == totalPage) {
                refreshLayoutOrders.finishLoadMoreWithNoMoreData();
            } else {
                // 将“没有更多数据”的状态还原为正常，调用resetNoMoreData()后，下次还能触发上拉加载的回调
                refreshLayoutOrders.resetNoMoreData();

            }
        }
    }

    @Override
    public void showLoadMoreOrderList(List<ResMyOrderBean.DataBean> list, ResMyOrderBean.Pagination pagination) {
        stLayout.showContentView();
        refreshLayoutOrders.finishLoadMore();
        // Appends the page, then updates the paging state from it.
        adapter.addData(list);
        updatePageInfo(pagination);
    }

    @Override
    public void showLoadError() {
        // Both refresh and load-more are finished because the failed request could have come from
        // either gesture.
        stLayout.showNoNetworkView();
        refreshLayoutOrders.finishRefresh();
        refreshLayoutOrders.finishLoadMore();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshingTaskList(RefreshingTaskList event) {
        // autoRefresh fires the refresh listener, which calls initData and reloads both hours and
        // page 1.
        refreshLayoutOrders.autoRefresh();
    }
}
