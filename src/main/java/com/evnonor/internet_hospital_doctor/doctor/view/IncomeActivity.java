/*
 * Shows the doctor's income screen: overall totals from getAll, monthly point counts and a notice
 * line, and the month's breakdown as a pie chart with a matching legend list. initView requests
 * income with no date. Each month picked in the date picker requests it again for that date.
 * showIncomeInfo fills the text views, then either shows the no-data message or hands the month's
 * income list to showPieChart. The header's right text opens bank card management, and the
 * statement icon opens a settlement explanation page.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.evnonor.framework.util.DateUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.global.CommonWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.IncomeBean;
import com.evnonor.internet_hospital_doctor.common.util.NumUtils;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogDatePickerMultifunction;
import com.evnonor.internet_hospital_doctor.doctor.adapter.PieChartDescriptionAdapter;
import com.evnonor.internet_hospital_doctor.doctor.contract.IncomeContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.IncomePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收入
 */
public class IncomeActivity extends MVPActivityImpl<IncomePresenter> implements IncomeContract.View {


    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;
    @BindView(R.id.vg_income_detail)
    RelativeLayout vgIncomeDetail;
    @BindView(R.id.tv_income_history)
    TextView tvIncomeHistory;
    @BindView(R.id.tv_income_not_settlement)
    TextView tvIncomeNotSettlement;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_income_all)
    TextView tvIncomeAll;
    @BindView(R.id.tv_income_service)
    TextView tvIncomeService;
    @BindView(R.id.tv_income_unsettlement)
    TextView tvIncomeUnsettlement;
    @BindView(R.id.tv_income_integral)
    TextView tvIncomeIntegral;
    @BindView(R.id.mPieChart)
    PieChart mPieChart;
    @BindView(R.id.rv_description)
    RecyclerView rvDescription;

    @Override
    protected IncomePresenter createPresenter() {
        return new IncomePresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        tvHeadRightText.setText("银行卡");
        tvHeadRightText.setVisibility(View.VISIBLE);

        tvTitle.setText(R.string.my_income);
        setupBackBtn();

        // The first request passes null for the date. The month actually shown is taken from the
        // response and put into tvSelectDate.
        mPresenter.getIncomeInfo(null);

        // The picker is built here with the day column hidden, so only year and month are picked.
        // onViewClicked shows it, so this must run before tv_select_date can be clicked.
        mDialogDatePicker = new DialogDatePickerMultifunction();
        mDialogDatePicker.setShowDay(false);
        mDialogDatePicker.setOnTimeSelectListener((date, v) -> {
            // Formats the chosen date with DateUtil.getYMDate and reloads income for it; each pick
            // starts a new request.
            String txtTime = DateUtil.getYMDate(date.getTime());

            mPresenter.getIncomeInfo(txtTime);
        });
    }

    public static void launcher(Context context) {
        Intent intent = new Intent(context, IncomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showIncomeInfo(IncomeBean.DataBean res) {

        // Money amounts pass through NumUtils.getNumWith2Decimal, while point counts are shown as
        // is with String.valueOf.
        tvIncomeHistory.setText(NumUtils.getNumWith2Decimal(res.getAll().getTotal_fee()));
        tvIncomeNotSettlement.setText(NumUtils.getNumWith2Decimal(res.getAll().getNot_settlement()));//待结算

        tvIncomeAll.setText(String.valueOf(res.getSome().getIntegral_all()));//积分总计
        tvIncomeService.setText(String.valueOf(res.getSome().getTask_integral()));//服务积分
        tvIncomeIntegral.setText(String.valueOf(res.getSome().getService_integral()));
        tvIncomeUnsettlement.setText(String.valueOf(res.getSome().getActive_integral()));//活动积分

        // An empty or null notice hides the line with INVISIBLE, which keeps its space in the
        // layout.
        if (TextUtils.isEmpty(res.getAll().getNotice())) {
            tvNotice.setVisibility(View.INVISIBLE);
        } else {
            tvNotice.setVisibility(View.VISIBLE);
            tvNotice.setText(res.getAll().getNotice());//提示信息
        }

        tvSelectDate.setText(res.getSome().getMonth());//日期
        tvMonth.setText("收入总额：￥" + res.getSome().getTotal_fee());//该月份收入

        // A zero monthly total skips the chart entirely. Otherwise showPieChart can still fall
        // back to the no-data state if every slice value is zero.
        if(res.getSome().getTotal_fee() == 0){
            tvNoData.setVisibility(View.VISIBLE);
            mPieChart.setVisibility(View.INVISIBLE);
            rvDescription.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            mPieChart.setVisibility(View.VISIBLE);
            rvDescription.setVisibility(View.VISIBLE);
            showPieChart(res.getSome().getIncome_list());
        }
    }

    /**
     * Builds three parallel lists (names, values, colors) for the items with a nonzero value, plus
     * one legend row for every item, zero or not. Example: items A=30, B=0, C=10 give two slices,
     * A at 75% and C at 25%, while the legend lists all three.
     */
    private void showPieChart(List<IncomeBean.DataBean.SomeBean.IncomeListBean> incomeList) {

        List<PieChartDescription> desList = new ArrayList<>();

        List<String> names = new ArrayList<>();
        List<Float> values = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();

        float total = 0;

        for (int i = 0; i < incomeList.size(); i++) {
            IncomeBean.DataBean.SomeBean.IncomeListBean data = incomeList.get(i);

            String hexColor = data.getColor();

            // The item's color comes without the leading #, so one is prepended; for example,
            // FF8800 becomes #FF8800. A malformed value makes Color.parseColor throw.
            int color = Color.parseColor("#" + hexColor);

            float value = data.getValue();

            // Zero values are left out of the slice lists, so the chart draws no empty slices. The
            // color is parsed before this check, so the legend row still gets it.
            if (value != 0) {
                total += value;
                names.add(data.getName());

                values.add(value);
                colors.add(color);
            }

            PieChartDescription description = new PieChartDescription();
            description.color = color;
            description.description = data.getName() + "\t\t￥" + NumUtils.getNumWith2Decimal(data.getValue());

            desList.add(description);

        }

        // Reached when the list is empty, or when every value is zero even though the monthly
        // total was not. In both cases there is nothing to draw.
        if (total == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            mPieChart.setVisibility(View.INVISIBLE);
            rvDescription.setVisibility(View.GONE);
            return;
        }

        // A fresh adapter is created on every call, so the legend always reflects only the latest
        // month.
        PieChartDescriptionAdapter descriptionAdapter = new PieChartDescriptionAdapter();
        rvDescription.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDescription.setAdapter(descriptionAdapter);
        descriptionAdapter.setNewData(desList);

        ArrayList<PieEntry> entries = new ArrayList<>();
        // Indexes line up across names, values and colors because all three were appended
        // together. The index is also stored as the entry's data.
        for (int i = 0; i < names.size(); i++) {
            entries.add(new PieEntry(values.get(i),
                    names.get(i),
                    i));
        }

        PieDataSet pieDataSet = new PieDataSet(entries, "星级评定");
        pieDataSet.setSliceSpace(3f);
        pieDataSet.setSelectionShift(10f);

        pieDataSet.setValueTextColor(Color.GRAY);
        pieDataSet.setColors(colors);
        // With setUsePercentValues enabled below, the chart converts each value to its share of
        // the total, and PercentFormatter labels it with a percent sign.
        pieDataSet.setValueFormatter(new PercentFormatter(mPieChart));


        PieData pieData = new PieData(pieDataSet);
        pieData.setValueTextSize(15f);
        mPieChart.setData(pieData);
        mPieChart.setEntryLabelColor(Color.DKGRAY);
        mPieChart.animateX(800);

        mPieChart.setUsePercentValues(true);
        mPieChart.getDescription().setEnabled(false);


        Legend legend = mPieChart.getLegend();

        //不显示legend
        legend.setEnabled(false);

        mPieChart.setRotationEnabled(true);

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_income;
    }

    @OnClick({R.id.iv_statement, R.id.tv_head_right_text, R.id.tv_select_date})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_statement:
                //收入说明
                CommonWebViewActivity.start(this, CommonWebViewActivity.TYPE_SETTLEMENT_INTRO);
                break;
            case R.id.tv_head_right_text:
                //银行卡管理
                MyBankCardActivity.launcher(getContext());
                break;
            case R.id.tv_select_date:
                //选择时间
                mDialogDatePicker.show(this, vgIncomeDetail);
                break;
            default:
                break;
        }
    }

    /**
     * Holder for one legend row, read by PieChartDescriptionAdapter. color is a packed ARGB int
     * from Color.parseColor, and description is the name followed by the two-decimal amount.
     */
    public static class PieChartDescription {
        public int color;
        public String description;
    }

    private DialogDatePickerMultifunction mDialogDatePicker;
}
