/*
 * Shows a pharmacist's income: `initView` asks `IncomePresenter` for income data with no date, and
 * the presenter answers through `showIncomeInfo`. `showIncomeInfo` fills the total and unsettled
 * amounts, points, notice and month, then either shows a no-data state or calls `showPieChart`.
 * `showPieChart` draws the pie and a colour-keyed description list. Picking a month in the date
 * dialog calls the presenter again, so the screen redraws from the new response. The header's
 * right text opens the bank card screen.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.evnonor.framework.util.DateUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.IncomeBean;
import com.evnonor.internet_hospital_doctor.common.util.NumUtils;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogDatePickerMultifunction;
import com.evnonor.internet_hospital_doctor.doctor.adapter.PieChartDescriptionAdapter;
import com.evnonor.internet_hospital_doctor.doctor.contract.IncomeContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.IncomePresenter;

import java.util.ArrayList;
import java.util.List;

public class PharmacistIncomeActivity extends MVPActivityImpl<IncomePresenter> implements IncomeContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_integral_all)
    TextView tvIntegralAll;
    @BindView(R.id.tv_integral_audit)
    TextView tvIntegralAudit;
    @BindView(R.id.tv_integral_order)
    TextView tvIntegralOrder;
    @BindView(R.id.mPieChart)
    PieChart mPieChart;
    @BindView(R.id.rv_description)
    RecyclerView rvDescription;
    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;
    @BindView(R.id.vg_income_detail)
    RelativeLayout vgIncomeDetail;
    @BindView(R.id.tv_income_history)
    TextView tvIncomeHistory;
    @BindView(R.id.tv_income_not_settlement)
    TextView tvIncomeNotSettlement;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.rootView)
    ViewGroup rootView;

    /**
     * Created in `initView` and only shown from `onViewClicked`, so the date view's click must not
     * arrive before `initView` has run.
     */
    private DialogDatePickerMultifunction mDialogDatePicker;

    @Override
    protected IncomePresenter createPresenter() {
        return new IncomePresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_pharmacist_income;
    }

    @Override
    protected void initView() {
        super.initView();
        tvHeadRightText.setText("银行卡");
        tvHeadRightText.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.my_income);
        setupBackBtn();
        // No date is passed here; the month shown on screen always comes from the response
        // (`getSome().getMonth()`), not from local state.
        mPresenter.getPharmacistIncomeInfo(null);


        mDialogDatePicker = new DialogDatePickerMultifunction();
        // With the day column hidden, the picker chooses a month; the selected time in
        // milliseconds goes through `DateUtil.getYMDate` and starts a new request, whose answer
        // redraws every view.
        mDialogDatePicker.setShowDay(false);
        mDialogDatePicker.setOnTimeSelectListener((date, v) -> mPresenter.getPharmacistIncomeInfo(DateUtil.getYMDate(date.getTime())));
    }


    public static void launcher(Context context) {
        Intent intent = new Intent(context, PharmacistIncomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showIncomeInfo(IncomeBean.DataBean data) {
        // Figures from `getAll()` fill the total and unsettled amounts; figures from `getSome()`
        // fill the points, the month and the chart.
        tvIncomeHistory.setText(NumUtils.getNumWith2Decimal(data.getAll().getTotal_fee()));
        tvIncomeNotSettlement.setText(NumUtils.getNumWith2Decimal(data.getAll().getNot_settlement()));
        tvIntegralAll.setText(String.valueOf(data.getSome().getIntegral_all()));
        // A null or empty notice makes the view `INVISIBLE` rather than `GONE`, so the layout
        // keeps its space.
        if (TextUtils.isEmpty(data.getAll().getNotice())) {
            tvNotice.setVisibility(View.INVISIBLE);
        } else {
            tvNotice.setVisibility(View.VISIBLE);
            tvNotice.setText(data.getAll().getNotice());
        }
        tvSelectDate.setText(data.getSome().getMonth());

        // This is an exact zero comparison: a zero total shows the no-data text and returns before
        // the chart code runs. The old chart data is only hidden, not cleared.
        if (data.getSome().getTotal_fee() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            mPieChart.setVisibility(View.INVISIBLE);
            rvDescription.setVisibility(View.GONE);
            return;
        } else {
            tvNoData.setVisibility(View.GONE);
            mPieChart.setVisibility(View.VISIBLE);
            rvDescription.setVisibility(View.VISIBLE);
        }

        showPieChart(data.getSome().getIncome_list());
    }

    /**
     * Builds parallel label, value and colour lists for the slices, plus one description row per
     * item. Items worth zero get a row but no slice, so values 30, 0 and 70 give three rows and
     * two slices drawn as 30% and 70%.
     */
    private void showPieChart(List<IncomeBean.DataBean.SomeBean.IncomeListBean> incomes) {
        List<IncomeActivity.PieChartDescription> descriptions = new ArrayList<>();
        List<String> xDatas = new ArrayList<>();
        List<Float> yDatas = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();

        float allTotal = 0;
        for (int i = 0; i < incomes.size(); i++) {
            IncomeBean.DataBean.SomeBean.IncomeListBean dataBean = incomes.get(i);
            // `Color.parseColor` throws `IllegalArgumentException` unless the server colour is hex
            // such as RRGGBB or AARRGGBB.
            int color = Color.parseColor("#" + dataBean.getColor());
            float dataVaule = dataBean.getValue();
            if (dataVaule != 0.00f) {
                allTotal += dataVaule;
                xDatas.add(dataBean.getName());
                yDatas.add(dataVaule);
                colors.add(color);
            }
            IncomeActivity.PieChartDescription pieChartDescription = new IncomeActivity.PieChartDescription();
            pieChartDescription.color = color;
            pieChartDescription.description = dataBean.getName() + "\t\t￥" + NumUtils.getNumWith2Decimal(dataBean.getValue());
            descriptions.add(pieChartDescription);
        }

        // The month's total can be non-zero while every listed item is zero; this falls back to
        // the same no-data state.
        if (allTotal == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            mPieChart.setVisibility(View.INVISIBLE);
            rvDescription.setVisibility(View.GONE);
            return;
        }
        // Description list shown beside the pie chart
        PieChartDescriptionAdapter adapter = new PieChartDescriptionAdapter();
        // A new adapter is made on every call, so the list from the previous month is replaced,
        // not appended.
        rvDescription.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDescription.setAdapter(adapter);
        adapter.setNewData(descriptions);

        ArrayList<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < xDatas.size(); i++) {
            // Index `i` keeps labels, values and colours aligned, because all three lists were
            // filled together under the same non-zero check.
            entries.add(new PieEntry(yDatas.get(i), xDatas.get(i), i));
        }

        PieDataSet dataSet = new PieDataSet(entries, "星级评定");

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(10f);
        dataSet.setValueTextColor(Color.GRAY);

        dataSet.setColors(colors);

        // Together with `setUsePercentValues(true)`, each slice's label becomes its share of the
        // sum: 30 out of 100 reads as 30 %.
        dataSet.setValueFormatter(new PercentFormatter(mPieChart));
        PieData pieData = new PieData(dataSet);
        pieData.setValueTextSize(15f);

        mPieChart.setData(pieData);
        mPieChart.setEntryLabelColor(Color.DKGRAY);
        // 以动画的方式来显示
        mPieChart.animateX(800);
        mPieChart.setUsePercentValues(true);
        mPieChart.getDescription().setEnabled(false);
        mPieChart.getLegend().setEnabled(false);
        mPieChart.setRotationEnabled(true);
    }

    @OnClick({R.id.tv_head_right_text, R.id.tv_select_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_head_right_text:
                MyBankCardActivity.launcher(getContext());
                break;
            case R.id.tv_select_date:
                // The dialog is attached using `rootView` as its parent.
                mDialogDatePicker.show(this, rootView);
                break;
            default:
                break;
        }
    }
}
