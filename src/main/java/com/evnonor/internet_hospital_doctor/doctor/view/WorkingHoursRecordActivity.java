/*
 * Lets the doctor browse working-hour days, optionally filtered by a start and end date, and shows
 * totals of hours awaiting confirmation and hours confirmed. On open, initData asks the presenter
 * for the totals and for page 1 of the list. Search, pull-to-refresh and the error-view retry all
 * go through refreshData into checkSearchStatusAndRequest. That method reads the two date
 * TextViews and either rejects a half-filled range or sends both strings with the page number.
 * Results arrive through showRefreshList (replace) or showLoadMoreList (append), and both call
 * updatePageInfo to keep currentPage and totalPage in step with the server. The two date pickers
 * limit each other: start cannot go past the chosen end, and end cannot go before the chosen
 * start.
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
import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHoursInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.WorkingHourList;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogHourSearchDateTimePicker;
import com.evnonor.internet_hospital_doctor.doctor.adapter.WorkingHoursListAdapter;
import com.evnonor.internet_hospital_doctor.doctor.contract.WorkingHoursRecordContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.WorkingHoursRecordPresenter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WorkingHoursRecordActivity extends MVPActivityImpl<WorkingHoursRecordPresenter> implements WorkingHoursRecordContract.View {

    /**
     * The number of parts a picked date string must split into on "-" (year, month, day) before it
     * is turned into a Calendar bound.
     */
    public static final int KEY_DATE_LEN = 3;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.st_search)
    SuperTextView stSearch;
    @BindView(R.id.tv_be_confirm_hour)
    TextView tvBeConfirmHour;
    @BindView(R.id.tv_confirmed_hour)
    TextView tvConfirmedHour;
    @BindView(R.id.rv_eroom_orders)
    RecyclerView rvEroomOrders;
    @BindView(R.id.refreshLayout_orders)
    SmartRefreshLayout refreshLayoutOrders;
    @BindView(R.id.st_eroom_layout)
    StateLayout stEroomLayout;
    @BindView(R.id.tv_empty_txt)
    TextView tvEmptyTxt;

    private WorkingHoursListAdapter workingHoursListAdapter;

    public static void launcher(Context context) {
        Intent intent = new Intent(context, WorkingHoursRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected WorkingHoursRecordPresenter createPresenter() {
        return new WorkingHoursRecordPresenter();
    }


    @Override
    protected void initView() {
        tvTitle.setText("工时记录");
        // 列表设置
        rvEroomOrders.setLayoutManager(new LinearLayoutManager(this));
        workingHoursListAdapter = new WorkingHoursListAdapter();
        rvEroomOrders.setAdapter(workingHoursListAdapter);

        // Days with an empty time_slot list do not open the details screen, so that screen only
        // receives days that have slots.
        workingHoursListAdapter.setOnItemClickListener((adapter, view, position) -> {
            WorkingHourList.DataBean dataBean = workingHoursListAdapter.getData().get(position);
            if (!dataBean.getTime_slot().isEmpty()){
                WorkingHoursDetailsActivity.launcher(this,dataBean);
            }
        });

        // Stops a short first page from immediately requesting the next one.
        refreshLayoutOrders.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayoutOrders.setOnRefreshListener(refreshLayout -> {
            refreshData();
        });
        refreshLayoutOrders.setOnLoadMoreListener(refreshLayout -> {
            // currentPage holds the last page the server reported. For example, after page 1 of 4
            // this asks for page 2, using whatever dates are in the two fields at that moment.
            checkSearchStatusAndRequest(currentPage + 1);
        });

        stEroomLayout.setRefreshListener(new StateLayout.OnErrorClickListener() {
            @Override
            public void refreshClick() {
                refreshData();
            }
        });
    }

    @Override
    protected void initData(Intent data) {
        // The totals request does not depend on the date fields. The list request starts at page 1
        // with the fields as they are, normally empty, which means unfiltered.
        mPresenter.getHoursInfo();
        checkSearchStatusAndRequest(1);
    }

    /**
     * 下拉刷新
     */
    private void refreshData() {
        checkSearchStatusAndRequest(1);
    }

    @Override
    public void showHoursInfo(ResHoursInfo.DataBean dataBean){
        if (dataBean!=null){
            // The totals text is shown exactly as the server's strings. getTotal() must not be
            // null whenever dataBean is present.
            tvBeConfirmHour.setText(dataBean.getTotal().getBe_confirm_hour());
            tvConfirmedHour.setText(dataBean.getTotal().getConfirmed_hour());
        }
    }

    @Override
    public void getHoursError(int code, String msg){
        if (!TextUtils.isEmpty(msg)){
            showToast(msg);
        }
    }

    @Override
    public void showLoadMoreList(List<WorkingHourList.DataBean> orderList, WorkingHourList.PaginationBean paginationBean){
        // A null or empty extra page adds nothing, but the indicator is still stopped and the
        // paging state still updated.
        if (orderList != null && !orderList.isEmpty()) {
            workingHoursListAdapter.addData(orderList);
            stEroomLayout.showContentView();
            rvEroomOrders.setVisibility(View.VISIBLE);
            tvEmptyTxt.setVisibility(View.GONE);
        }
        refreshLayoutOrders.finishLoadMore();
        updatePageInfo(paginationBean);
    }

    @Override
    public void getWorkhourListError(int code, String msg){
        refreshLayoutOrders.finishRefresh();
        refreshLayoutOrders.finishLoadMore();
        // The no-network view covers the screen even when rows from earlier pages are loaded.
        stEroomLayout.showNoNetworkView();
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    @Override
    public void showRefreshList(List<WorkingHourList.DataBean> orderList, WorkingHourList.PaginationBean paginationBean){
        // A non-empty first page replaces all rows and makes sure the list is visible again after
        // an earlier empty result.
        if (orderList != null && !orderList.isEmpty()) {
            workingHoursListAdapter.setNewData(orderList);
            stEroomLayout.showContentView();
            rvEroomOrders.setVisibility(View.VISIBLE);
            tvEmptyTxt.setVisibility(View.GONE);

        } else {
            // An empty or null first page hides the list and shows the empty text plus a toast.
            // The adapter keeps its previous rows, only hidden.
            rvEroomOrders.setVisibility(View.GONE);
            tvEmptyTxt.setVisibility(View.VISIBLE);
            showToast("暂无该日期排班");
        }
        refreshLayoutOrders.finishRefresh();
        updatePageInfo(paginationBean);
    }

    /**
     * Null pagination leaves both counters unchanged. For example, page 2 of 2 locks the footer,
     * while page 1 of 2 calls resetNoMoreData to re-enable loading after an earlier lock.
     */
    private void updatePageInfo(WorkingHourList.PaginationBean paginationBean){
        if (paginationBean != null) {
            currentPage = paginationBean.getCurrent_page();
            totalPage = paginationBean.getTotal_page();
            if (currentPage == totalPage) {
                refreshLayoutOrders.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayoutOrders.resetNoMoreData();
            }
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_working_hours_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Read by the load-more listener in initView. Both are 0 until the first paginated response.
     */
    private int currentPage;
    private int totalPage;

    @OnClick({R.id.st_search, R.id.iv_back, R.id.tv_start_date, R.id.tv_end_date})
    public void onViewClicked(View view) {
        // A repeat tap that CheckDoubleClick judges too fast is ignored for all four buttons.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.st_search:
                // Search is simply a page-1 reload using the dates currently in the fields.
                refreshData();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_start_date:
                DialogHourSearchDateTimePicker orderStartPicker = new DialogHourSearchDateTimePicker();
                String end = tvEndDate.getText().toString().trim();
                // With no end date chosen, the start picker opens on today and no range is set
                // here.
                if (TextUtils.isEmpty(end)) {
                    orderStartPicker.setDateTime(new Date());
                } else {
                    Calendar start = Calendar.getInstance();
                    // Lower bound for the start date is the first day of 2000. Calendar months are
                    // zero-based, so 0 means January.
                    start.set(2000, 0, 1);
                    Calendar endDate = Calendar.getInstance();
                    String[] ends = end.split("-");
                    // A month part of 3 becomes index 2 (March). If the text does not split into
                    // three parts, endDate keeps the current moment.
                    if (ends.length == 3) {
                        endDate.set(Integer.valueOf(ends[0]), Integer.valueOf(ends[1]) - 1, Integer.valueOf(ends[2]));
                    }
                    orderStartPicker.setDateTime(endDate.getTime());
                    // The start can only be picked between the 2000 lower bound and the chosen end
                    // date.
                    orderStartPicker.setRangeDate(start, endDate);
                }
                orderStartPicker.setCyclic(false);
                // The confirmed text is both the startTime sent to the presenter and the string
                // that the end picker splits on "-".
                orderStartPicker.setOnConfirmListener((text, date, time) -> tvStartDate.setText(text));
                orderStartPicker.show(getSupportFragmentManager(), "start_date");
                break;
            case R.id.tv_end_date:
                DialogHourSearchDateTimePicker orderEndPicker = new DialogHourSearchDateTimePicker();
                String start = tvStartDate.getText().toString().trim();
                if (TextUtils.isEmpty(start)) {
                    orderEndPicker.setDateTime(new Date());
                } else {
                    Calendar mStartCalendar = Calendar.getInstance();
                    String[] starts = start.split("-");

                    // If the start text does not split into KEY_DATE_LEN parts, the lower bound
                    // stays at the current moment.
                    if (starts.length == KEY_DATE_LEN) {
                        mStartCalendar.set(Integer.valueOf(starts[0]), Integer.valueOf(starts[1]) - 1, Integer.valueOf(starts[2]));
                    }
                    Calendar mEndCalendar = Calendar.getInstance();
                    // Upper bound is the last day of 2098, because month index 11 means December.
                    mEndCalendar.set(2098, 11, 31);
                    orderEndPicker.setRangeDate(mStartCalendar,  mEndCalendar);
                    // The end picker opens on the chosen start date, which is also its earliest
                    // allowed value.
                    orderEndPicker.setDateTime(mStartCalendar.getTime());
                }
                orderEndPicker.setCyclic(false);
                orderEndPicker.setOnConfirmListener((text, date, time) -> tvEndDate.setText(text));
                orderEndPicker.show(getSupportFragmentManager(), "start_end");
                break;
        }
    }

    /**
     * 检查搜索状态，是搜索状态并请求数据
     *
     * @param page 页码
     */
    private void checkSearchStatusAndRequest(int page) {
        // 获取开始和结束时间
        String startTime = tvStartDate.getText().toString().trim();
        String endTime = tvEndDate.getText().toString().trim();
        // If both fields are empty, the query goes out unfiltered with empty strings. If both are
        // filled, it is filtered. If only one is filled, a toast names the missing field and no
        // request is sent. Both indicators must be stopped here because no presenter callback will
        // arrive to stop them.
        if (!TextUtils.isEmpty(startTime) || !TextUtils.isEmpty(endTime)) {
            if (TextUtils.isEmpty(startTime)) {
                refreshLayoutOrders.finishRefresh(); // 结束下拉刷新
                refreshLayoutOrders.finishLoadMore();
                showToast("请选择开始时间");
                return;
            }
            if (TextUtils.isEmpty(endTime)) {
                showToast("请选择结束时间");
                refreshLayoutOrders.finishRefresh(); // 结束下拉刷新
                refreshLayoutOrders.finishLoadMore();
                return;
            }
        }
        // The page number is passed as a string, for example "1" for a refresh or search.
        mPresenter.getWorkhourList(startTime, endTime, String.valueOf(page));
    }
}
