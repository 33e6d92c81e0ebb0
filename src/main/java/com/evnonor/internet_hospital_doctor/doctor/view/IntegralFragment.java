/*
 * Lists monthly work-point summaries, delivered page by page by the presenter owned by the host
 * IntegralActivity, and lets the user narrow them to one month. showIntegral keeps the raw month
 * records in mIntegralList and flattens them through getIntegralItemList into adapter rows: a
 * month header, then one row per non-zero category, or a placeholder when the month's total is
 * zero. Scrolling to the end calls back into the presenter for the next page. The month picker
 * re-filters mIntegralList locally without a request. Tapping a category row opens
 * IntegralDetailActivity with that row's type and month.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.listener.OnCancelListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fingdo.statelayout.StateLayout;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.evnonor.framework.util.DateUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.global.CommonWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.global.HttpLogoutObserver;
import com.evnonor.internet_hospital_doctor.common.global.TaskDetailActivity;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResIntegral;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResIntegralItem;
import com.evnonor.internet_hospital_doctor.common.widget.ListLoadMoreView;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogDatePickerMultifunction;
import com.evnonor.internet_hospital_doctor.doctor.adapter.IntegralAdapter;
import com.evnonor.internet_hospital_doctor.doctor.presenter.IntegralPresenter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IntegralFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {
    Unbinder unbinder;
    @BindView(R.id.tv_integral)
    TextView                   tvIntegral;
    @BindView(R.id.tv_unfinished_integral)
    TextView                   tvUnfinishedIntegral;
    @BindView(R.id.rv_integral)
    RecyclerView               rvIntegral;
    @BindView(R.id.stateLayout)
    StateLayout                stateLayout;
    @BindView(R.id.rootView)
    ViewGroup                  rootView;
    private IntegralPresenter  mPresenter;
    private IntegralAdapter    mIntegralAdapter;
    private DialogDatePickerMultifunction mDialogDatePicker;
    /**
     * Every month record loaded so far, across all pages; the month filter rebuilds rows from this
     * list, so it must keep every page.
     */
    private List<ResIntegral.DataBean.InfoBean> mIntegralList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_integral, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();

    }

    private void init() {
        // Requires the host activity to be IntegralActivity. The presenter is shared with the
        // activity rather than created here, and init runs from onActivityCreated so the activity
        // is attached.
        mPresenter = ((IntegralActivity) getActivity()).getPresenter();
        mIntegralAdapter = new IntegralAdapter();
        mIntegralAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_knowledge_data, null, false));
        mIntegralAdapter.setLoadMoreView(new ListLoadMoreView());
        mIntegralAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Month headers are InfoBean rows and are ignored. Type 0 marks the zero-month
                // placeholder and opens nothing, while types 1 to 3 match IntegralDetailActivity's
                // title switch.
                Object o = mIntegralAdapter.getData().get(position);
                if (o instanceof ResIntegralItem) {
                    ResIntegralItem integralItem = (ResIntegralItem) o;
                    if (integralItem.type == 0) {
                        return;
                    }
                    IntegralDetailActivity.launcher(getActivity(), integralItem.type, integralItem.month);
                }
            }
        });
        rvIntegral.setAdapter(mIntegralAdapter);
        rvIntegral.setHasFixedSize(false);
        rvIntegral.setLayoutManager(new LinearLayoutManager(getActivity()));
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry reloads through the shared presenter's getIntegral.
                mPresenter.getIntegral();
            }

            @Override
            public void loginClick() {

            }
        });

        mDialogDatePicker = new DialogDatePickerMultifunction();
        // The picker shows year and month only. Its cancel callback clears the filter. A chosen
        // date filters to that date's year-month string, which must equal InfoBean.getMonth()
        // exactly to match.
        mDialogDatePicker.setShowDay(false);
        mDialogDatePicker.setLeftBtnText("全部");
        mDialogDatePicker.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel() {
                filterIntegral(null);
            }
        });
        mDialogDatePicker.setOnTimeSelectListener(new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                filterIntegral(DateUtil.getYMDate(date.getTime()));
            }
        });
    }

    /**
     * pageIndex is the page just received and lastPage the total page count. A missing
     * first-and-only page shows the no-network view. Example: pageIndex 1 with lastPage 3 replaces
     * the rows, turns on load-more and marks loading complete; pageIndex 3 with lastPage 3 appends
     * and calls loadMoreEnd(false). loadMoreEnd gets true only when the first page is also the
     * last.
     */
    public void showIntegral(ResIntegral.DataBean dataBean, int pageIndex, int lastPage) {
        List<ResIntegral.DataBean.InfoBean> info = dataBean.getInfo();
        if (lastPage == 1 && info == null) {
            stateLayout.showNoNetworkView();
            return;
        }
        tvIntegral.setText(dataBean.getCurrent_month_integral());
        tvUnfinishedIntegral.setText(dataBean.getUnfinished_integral());
        stateLayout.showContentView();
        if (pageIndex == 1) {
            // The first page replaces the stored list, and later pages append to this same list
            // object.
            mIntegralList = info;
            mIntegralAdapter.replaceData(getIntegralItemList(info, null));
            if (pageIndex < lastPage) {
                mIntegralAdapter.setOnLoadMoreListener(this, rvIntegral);
                mIntegralAdapter.setEnableLoadMore(true);
            }
            if (info.size() > 0) {
                rvIntegral.scrollToPosition(0);
            }
        } else {
            // Later pages are converted without a month filter; filterIntegral turns load-more off
            // while a month is selected.
            mIntegralList.addAll(info);
            mIntegralAdapter.addData(getIntegralItemList(info, null));
        }
        if (pageIndex < lastPage) {
            mIntegralAdapter.loadMoreComplete();
        } else {
            mIntegralAdapter.loadMoreEnd(pageIndex == 1);
        }
    }

    private void filterIntegral(String month) {
        // Load-more stays on only for the unfiltered view. Rows are rebuilt from mIntegralList, so
        // selecting a month shows only pages already loaded.
        mIntegralAdapter.setEnableLoadMore(month == null);
        mIntegralAdapter.replaceData(getIntegralItemList(mIntegralList, month));
    }

    /**
     * Builds each month's rows in this order: header, task (type 3, carrying its unfinished
     * amount), order (type 1), active (type 2), skipping zero categories. Example: month total 10
     * with task 6, order 0 and active 4 gives a header, a type 3 row and a type 2 row. A month
     * total of 0 gives a header plus a type 0 placeholder, whatever the categories hold.
     */
    private List<MultiItemEntity> getIntegralItemList(List<ResIntegral.DataBean.InfoBean> info, String month) {
        List<MultiItemEntity> list = new ArrayList<>();
        for (ResIntegral.DataBean.InfoBean infoBean : info) {
            if (month != null && !month.equals(infoBean.getMonth())) {
                continue;
            }
            list.add(infoBean);
            if (infoBean.getMonth_integral().floatValue() == 0.0F) {
                //空数据
                list.add(new ResIntegralItem(0, 0.0F, 0.0F, infoBean.getMonth()));
                continue;
            }
            if (infoBean.getTask_integral().floatValue() != 0.0F) {
                list.add(new ResIntegralItem(3, infoBean.getTask_integral().floatValue(), infoBean.getTask_unfinished().floatValue(), infoBean.getMonth()));
            }
            if (infoBean.getOrder_integral().floatValue() != 0.0F) {
                list.add(new ResIntegralItem(1, infoBean.getOrder_integral().floatValue(), infoBean.getMonth()));
            }
            if (infoBean.getActive_integral().floatValue() != 0.0F) {
                list.add(new ResIntegralItem(2, infoBean.getActive_integral().floatValue(), infoBean.getMonth()));
            }
        }
        // When nothing matched, or the input was empty, a blank header carrying the filter month
        // and a default item are added, so the result always holds at least two rows.
        if (list.isEmpty()) {
            ResIntegral.DataBean.InfoBean infoBean = new ResIntegral.DataBean.InfoBean();
            infoBean.setMonth(month);
            list.add(infoBean);
            list.add(new ResIntegralItem());
        }
        return list;
    }

    /**
     * IntegralFragment_ViewBinding routes clicks on all three views to this method.
     */
    @OnClick({R.id.tv_do, R.id.tv_statement, R.id.tv_select_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_do:
                //去做任务
                TaskDetailActivity.launcher(getActivity());
                break;
            case R.id.tv_statement:
                //工分说明
                CommonWebViewActivity.start(getActivity(), CommonWebViewActivity.TYPE_SETTLEMENT_INTRO);
                break;
            case R.id.tv_select_date:
                //只选择年月
                mDialogDatePicker.show(getActivity(), rootView);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The adapter calls this only after the first page has registered this fragment with
        // setOnLoadMoreListener; fetching the next page is left to the presenter.
        mPresenter.filterLoadMore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings, which nulls the bound view fields; anything touching them after
        // this finds null views.
        this.unbinder.unbind();
    }

    public void setLoadMoreFail() {
        // Marks the pending page load as failed in the adapter's load-more footer.
        mIntegralAdapter.loadMoreFail();
    }

    public void showNetErrorView(int code, String msg) {
        stateLayout.showNoNetworkView();
        // As in the detail screen, the status code is passed to HttpLogoutObserver after the error
        // view is shown.
        HttpLogoutObserver.get().onInterceptHttpStatusCode(code);
    }

    /**
     * These lifecycle overrides keep the normal Fragment behaviour and also forward each event to
     * the analytics FragmentTrackHelper.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
