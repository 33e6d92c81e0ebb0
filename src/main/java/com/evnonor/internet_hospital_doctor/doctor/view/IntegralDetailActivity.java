/*
 * Shows one category of work-point records, chosen by an integer type in the launching intent and
 * optionally scoped to a month. launcher stores the type and month as extras. initData reads them,
 * sets the title and empty-view content for the type, asks the presenter for data through getData,
 * and wires the list, retry and click handlers. The presenter answers through showData or
 * showNetErrorView, which switch the StateLayout between content and no-network views. Types 1 to
 * 3 share one presenter request, while 4 and 5 each have their own.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.global.CommonWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.global.HttpLogoutObserver;
import com.evnonor.internet_hospital_doctor.common.global.TaskDetailActivity;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.util.StatusBarUtil;
import com.evnonor.internet_hospital_doctor.common.widget.DataEmptyView;
import com.evnonor.internet_hospital_doctor.common.widget.ListLoadMoreView;
import com.evnonor.internet_hospital_doctor.doctor.adapter.IntegralDetailAdapter;
import com.evnonor.internet_hospital_doctor.doctor.contract.IntegralDetailContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.IntegralDetailPresenter;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailActivity extends MVPActivityImpl<IntegralDetailPresenter> implements IntegralDetailContract.View {
    /**
     * Intent extra keys written by both launcher overloads and read back in initData; the two
     * sides must use the same keys.
     */
    private static final String INTEGRAL_TYPE = "integral_type";
    private static final String MONTH         = "month";
    @BindView(R.id.stateLayout)
    StateLayout                     stateLayout;
    @BindView(R.id.tv_title)
    TextView                        tvTitle;
    @BindView(R.id.tv_do)
    TextView                        tvDo;
    @BindView(R.id.rv_integral_detail)
    RecyclerView                    rvIntegralDetail;
    private IntegralDetailAdapter   mIntegralDetailAdapter;
    private int                     mType;
    private String                  mMonth;

    /**
     * Starts the screen for a type and a month string; for types below 4 the month goes unchanged
     * to the presenter, and types 4 and 5 ignore it.
     */
    public static void launcher(Context context, int type, String month) {
        Intent intent = new Intent(context, IntegralDetailActivity.class);
        intent.putExtra(INTEGRAL_TYPE, type);
        intent.putExtra(MONTH, month);
        context.startActivity(intent);
    }

    /**
     * Month-less variant: initData then reads a null month, so types 1 to 3 are requested with a
     * null month.
     */
    public static void launcher(Context context, int type) {
        Intent intent = new Intent(context, IntegralDetailActivity.class);
        intent.putExtra(INTEGRAL_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_integral_detail;
    }

    @Override
    protected IntegralDetailPresenter createPresenter() {
        return new IntegralDetailPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        setupBackBtn();
        StatusBarUtil.setStatusColor(this, R.color.white);
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        DataEmptyView dataEmptyView = new DataEmptyView(this);
        // A missing type extra defaults to 0. That value matches no case, so the title is left
        // unchanged, but being below 4 it is still requested through getIntegralDetail.
        this.mType = intent.getIntExtra(INTEGRAL_TYPE, 0);
        switch (mType) {
            case 1:
                tvTitle.setText("服务工分详情");
                break;
            case 2:
                tvTitle.setText("活动工分详情");
                break;
            case 3:
                tvTitle.setText("任务工分详情");
                break;
            // Only the two cumulative types customise the empty view; the other types keep
            // whatever DataEmptyView sets up on its own.
            case 4:
                tvTitle.setText("累计未发放");
                dataEmptyView.setIcon(R.mipmap.icon_no_date_unreleased);
                dataEmptyView.setText("暂无累计未发放");
                break;
            case 5:
                tvTitle.setText("累计已发放");
                dataEmptyView.setIcon(R.mipmap.icon_no_date_issued);
                dataEmptyView.setText("暂无累计已发放");
                break;
            default:
                break;
        }
        this.mMonth = intent.getStringExtra(MONTH);
        getData();


        // Starts with an empty list; rows arrive through showData, which replaces the whole list
        // each time.
        mIntegralDetailAdapter = new IntegralDetailAdapter(new ArrayList<>());
        mIntegralDetailAdapter.setEmptyView(dataEmptyView);
        mIntegralDetailAdapter.setLoadMoreView(new ListLoadMoreView());
        rvIntegralDetail.setAdapter(mIntegralDetailAdapter);
        rvIntegralDetail.setHasFixedSize(false);
        rvIntegralDetail.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Retry on the no-network view repeats the same request for the current type and month;
        // the login callback does nothing here.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                IntegralDetailActivity.this.getData();
            }

            @Override
            public void loginClick() {

            }
        });
        // Handles taps on child views inside rows; child ids other than the two cases below are
        // ignored.
        mIntegralDetailAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_task_statement:
                    //任务说明
                    CommonWebViewActivity.start(getActivity(), CommonWebViewActivity.TYPE_INTEGRAL_DESCRIPTION);
                    break;
                case R.id.tv_task_do:
                    //去做任务
                    TaskDetailActivity.launcher(this);
                    break;
            }
        });
    }

    /**
     * Routes the request by type: anything below 4 goes to getIntegralDetail with the month, 4 to
     * getNotSettlement and 5 to getSettledIncome. A type above 5 sends nothing, so the current
     * view stays as it is.
     */
    private void getData() {
        if (mType < 4) {
            mPresenter.getIntegralDetail(this.mType, mMonth);
        } else if (mType == 4) {
            mPresenter.getNotSettlement();
        } else if (mType == 5) {
            mPresenter.getSettledIncome();
        }
    }

    /**
     * A null list counts as a failed load and shows the no-network view. An empty list still shows
     * content, which leaves the adapter to display the empty view set in initData.
     */
    @Override
    public void showData(List<IntegralDetailAdapter.IntegralAdapterBean> list) {
        if (list == null) {
            stateLayout.showNoNetworkView();
            return;
        }
        stateLayout.showContentView();
        mIntegralDetailAdapter.setNewData(list);
    }

    /**
     * Besides showing the error view, the HTTP status code is handed to the app-wide
     * HttpLogoutObserver for interception.
     */
    @Override
    public void showNetErrorView(int code, String msg) {
        stateLayout.showNoNetworkView();
        HttpLogoutObserver.get().onInterceptHttpStatusCode(code);
    }

    /**
     * The title-bar action opens the task detail screen.
     */
    @OnClick({R.id.tv_do})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_do:
                TaskDetailActivity.launcher(this);
                break;
            default:
                break;
        }
    }
}
