/*
 * Shows three income totals and a line chart of per-month settlement income, with a tab that
 * switches the chart between the last six entries and the whole list. Views are bound in
 * onCreateView, and then onActivityCreated runs init to add the two tabs, restore the show-or-hide
 * preference and configure the chart axes. Data arrives later through showIncomeInfo. It caches
 * the totals, reverses the settlement list and draws the chart for the selected tab. The tab
 * listener and showIncomeInfo both go through showLineCart, which stores the plotted slice in
 * mOnShowLineData. The x-axis formatter and the point-label formatter read that same field, so it
 * must always match the data last set on the chart.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fingdo.statelayout.StateLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.RefreshMineEvent;
import com.evnonor.internet_hospital_doctor.common.global.CommonWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.repo.task.IncomeBean;
import com.evnonor.internet_hospital_doctor.common.util.NumUtils;
import com.evnonor.internet_hospital_doctor.common.util.TabLayoutUtils;
import com.evnonor.internet_hospital_doctor.common.widget.MyMarkerView;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogConfirm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IncomeFragment extends Fragment {

    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_all_unreleased)
    TextView tvAllUnreleased;
    @BindView(R.id.tv_issued)
    TextView tvIssued;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.stateLayout)
    StateLayout stateLayout;
    @BindView(R.id.iv_captcha)
    ImageView ivCaptcha;
    @BindView(R.id.line_chart)
    LineChart lineChart;
    Unbinder unbinder;
    /**
     * Index 0 is the half-year tab and index 1 the one-year tab; these positions are the values
     * showLineCart receives as its type.
     */
    private final String[] tabFirstList = {"近半年", "近一年"};
    /**
     * Whether the amounts are shown in clear text. init restores it from the "mine_show_income"
     * preference, and the eye icon flips it.
     */
    private boolean mIsShowIncome = true;
    /**
     * Totals cached as strings from the last showIncomeInfo call, so showIncome can put them back
     * after they were masked; they stay null until data arrives.
     */
    private String mIncome;
    private String mSettlementIncome;
    private String mNotSettlementIncome;
    private String mNotice;
    /**
     * Last data passed to showIncomeInfo; null means nothing has loaded yet, and showLineCart
     * returns early in that case.
     */
    private IncomeBean.DataBean mIncomeData;
    /**
     * Slice of the settlement list currently plotted; each chart entry's x value is an index into
     * this list.
     */
    private List<IncomeBean.DataBean.SettlementListBean> mOnShowLineData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_income, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    /**
     * Runs from onActivityCreated, after the views were bound in onCreateView, so every bound
     * field is set here.
     */
    private void init() {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (String s : tabFirstList) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(s);
            tabLayout.addTab(tab);
        }
        TabLayoutUtils.setTabLineWidth(tabLayout, 50);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Redraws the chart for the new tab; before any data has loaded, showLineCart does
                // nothing.
                showLineCart(tab.getPosition());
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Defaults to showing the amounts when no preference was stored.
        mIsShowIncome = SharedPreUtil.getBoolean(getActivity(), "mine_show_income", true);
        // Only the icon is set here; the amounts are written later by showIncome once data exists.
        if (mIsShowIncome) {
            ivCaptcha.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_login_open_grey));
        } else {
            ivCaptcha.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_login_hide_grey));
        }
        // lineChart
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawGridBackground(false);
        // set the marker to the lineChart
        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view);
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv); // Set the marker to the lineChart
        Legend l = lineChart.getLegend();
        l.setEnabled(false);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.app_color));
        xAxis.setAxisLineWidth(3);
        // Half an x unit of padding at both ends keeps the first and last points off the chart
        // edges.
        xAxis.setSpaceMin(.5f);
        xAxis.setSpaceMax(.5f);
        // Entries use whole positions 0, 1, 2 and so on as x, so the label for x value 2.0 is the
        // month of the third item in mOnShowLineData.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return mOnShowLineData.get((int) value).getMonth();
            }
        });
        xAxis.setLabelCount(3);
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.app_color));
        // The y axis starts at zero rather than at the smallest income.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisLineWidth(3);
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the view fields are null after this.
        unbinder.unbind();
    }

    /**
     * One handler serves all five clickable views and tells them apart by id.
     */
    @OnClick({R.id.iv_captcha, R.id.tv_notice, R.id.tv_all_unreleased_title, R.id.tv_statement, R.id.tv_issued_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_captcha:
                // Flips the flag, redraws the amounts, persists the new choice, and then posts an
                // event so other listeners can follow the change.
                mIsShowIncome = !mIsShowIncome;
                showIncome();
                SharedPreUtil.putBoolean(getActivity(), "mine_show_income", mIsShowIncome);
                //发送EventBus
                EventBus.getDefault().post(new RefreshMineEvent(RefreshMineEvent.UPDATE_SHOW_INCOME));
                break;
            case R.id.tv_issued_title:
                // The issued title passes 5 to the detail screen and the unreleased title passes
                // 4.
                IntegralDetailActivity.launcher(getActivity(), 5);
                break;
            case R.id.tv_all_unreleased_title:
                IntegralDetailActivity.launcher(getActivity(), 4);
                break;
            case R.id.tv_notice:
                // Shows the notice from the last showIncomeInfo call in a dialog that has only a
                // "确定" button.
                CommonDialogConfirm.Builder builder=new CommonDialogConfirm.Builder()
                        .content(mNotice)
                        .negativeMenuText("确定");
                builder.build().show(getFragmentManager(), DialogConfirm.class.getSimpleName());
                break;
            case R.id.tv_statement:
                CommonWebViewActivity.start(getActivity(), CommonWebViewActivity.TYPE_SALARY_STATEMENT);
                break;
        }
    }
    /**
     * Writes the cached totals, or "****" into all three amount views, and sets the matching eye
     * icon.
     */
    private void showIncome() {
        if (mIsShowIncome) {
            ivCaptcha.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_login_open_grey));
            tvIncome.setText(mIncome);
            tvIssued.setText(mSettlementIncome);
            tvAllUnreleased.setText(mNotSettlementIncome);
        } else {
            ivCaptcha.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_login_hide_grey));
            tvIncome.setText("****");
            tvAllUnreleased.setText("****");
            tvIssued.setText("****");
        }
    }

    /**
     * Fields are cached before showIncome reads them, and mIncomeData is set before showLineCart
     * checks it; reordering these steps would show stale or empty values.
     */
    public void showIncomeInfo(IncomeBean.DataBean data) {
        mNotice = data.getAll().getNotice();
        // A null or empty notice hides the notice view entirely.
        if (TextUtils.isEmpty(mNotice)) {
            tvNotice.setVisibility(View.GONE);
        } else {
            tvNotice.setVisibility(View.VISIBLE);
            tvNotice.setText(mNotice);
        }
        mIncomeData = data;
        mIncome = data.getAll().getExpect_income();
        mSettlementIncome = data.getAll().getSettlement_income();
        mNotSettlementIncome = data.getAll().getNot_settlement_income();
        // Reverses the server list in place. The half-year tab then reads the last six positions
        // of the reversed order.
        if (data.getSettlement_list() != null) {
            Collections.reverse(data.getSettlement_list());
        }
        showIncome();
        // Draws the view matching the currently selected tab.
        showLineCart(tabLayout.getSelectedTabPosition());
    }

    /**
     * A type of 0 plots the last six entries; any other value plots the whole list. For example,
     * with 12 entries subList(6, 12) keeps indexes 6 to 11, and with 4 entries max(0, -2) = 0
     * keeps all four.
     */
    private void showLineCart(int type) {
        // a tab may be selected before the income data has arrived
        if (mIncomeData == null) {
            return;
        }
        // A null or empty list hides the chart with INVISIBLE, so its layout space is kept.
        if (mIncomeData.getSettlement_list() == null || mIncomeData.getSettlement_list().isEmpty()) {
            lineChart.setVisibility(View.INVISIBLE);
            return;
        }
        lineChart.setVisibility(View.VISIBLE);
        if (type == 0) {
            // Keeps the last six entries, or all of them when there are fewer than six.
            int size = mIncomeData.getSettlement_list().size();
            mOnShowLineData = mIncomeData.getSettlement_list().subList(Math.max(0, size - 6), size);
        } else {
            mOnShowLineData = mIncomeData.getSettlement_list();
        }
        // The chart's data is replaced on each call, and then the 200 ms animation replays along
        // the x axis.
        lineChart.setData(generateDataLine(mOnShowLineData));
        lineChart.animateX(200);
    }

    /**
     * Builds one line whose x is the item's position in the given list and whose y is its income.
     */
    private LineData generateDataLine(List<IncomeBean.DataBean.SettlementListBean> settlement_list) {
        int app_color = getResources().getColor(R.color.color_18C69E);
        ArrayList<Entry> values1 = new ArrayList<>();
        for (int i = 0; i < settlement_list.size(); i++) {
            IncomeBean.DataBean.SettlementListBean y = settlement_list.get(i);
            values1.add(new Entry(i, y.getIncome()));
        }
        LineDataSet d = new LineDataSet(values1, "Merry Christmas");
        d.setLineWidth(2.5f);
        d.setCircleRadius(3f);
        d.setColor(app_color);
        d.setCircleColor(app_color);
        d.setDrawCircleHole(false);
        d.setValueTextColor(Color.BLACK);
        d.setValueTextSize(10f);
        // only the last point gets a value label
        d.setValueFormatter(new ValueFormatter() {
            @Override
            public String getPointLabel(Entry entry) {
                // The entry's x value is its list index, so for six points only index 5 passes the
                // check below.
                int index = (int) entry.getX();
                if (index == mOnShowLineData.size() - 1) {
                    float income = mOnShowLineData.get(index).getIncome();
                    // A zero income prints as "0"; any other value goes through
                    // NumUtils.getNumWith2Decimal.
                    if (income == 0f) {
                        return "0";
                    }
                    return NumUtils.getNumWith2Decimal(income);
                }
                return "";
            }
        });
        ArrayList<ILineDataSet> sets = new ArrayList<>();
        sets.add(d);
        return new LineData(sets);
    }

    /**
     * Each of these lifecycle callbacks calls super first and then reports the event to the
     * analytics helper.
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
