/*
 * Shows the consulting platform screen with two dropdown panels, a department list and a
 * sort-order list, under two toggle tabs. Tab clicks go through onViewClicked, which picks the
 * next state from the shared mode field and passes it to switchMode. switchMode shows at most one
 * panel and flips the tab arrows to match. The sort panel is filled once in initView with four
 * fixed options, and the first one is preselected.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.doctor.adapter.TimeSortAdapter;
import com.evnonor.internet_hospital_doctor.doctor.contract.ConsultingPlatformContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.ConsultingPlatformPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询平台
 */
public class ConsultingPlatformActivity  extends MVPActivityImpl<ConsultingPlatformPresenter> implements ConsultingPlatformContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.rv_dept)
    RecyclerView rvDept;
    @BindView(R.id.fl_dept)
    FrameLayout flDept;
    @BindView(R.id.fl_sort)
    FrameLayout flSort;
    @BindView(R.id.iv_dept)
    ImageView ivDept;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.rv_sort)
    RecyclerView rvSort;

    /**
     * Starts the screen with no extras, which fits initData reading nothing from the intent.
     */
    public static void launcher(Context context) {
        Intent intent = new Intent(context, ConsultingPlatformActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields after the base onCreate; until this runs they are null.
        ButterKnife.bind(this);
    }

    @Override
    protected ConsultingPlatformPresenter createPresenter() {
        return new ConsultingPlatformPresenter();
    }

    @Override
    protected void initData(Intent intent) {

    }

    @Override
    protected void initView() {
        tvTitle.setText("咨询平台");

        rvDept.setVisibility(View.VISIBLE);

        rvDept.setVisibility(View.GONE);

        // The sort adapter gets a vertical layout and four option beans. setNewData replaces the
        // adapter's list with them in display order.
        TimeSortAdapter timeSortAdapter = new TimeSortAdapter();
        rvSort.setLayoutManager(new LinearLayoutManager(this));
        rvSort.setAdapter(timeSortAdapter);

        List<TimeSortAdapter.SortBean> sortBeans = new ArrayList<>();
        TimeSortAdapter.SortBean sortBean = new TimeSortAdapter.SortBean();
        sortBean.setSelect(true);
        sortBean.setMode("时间顺序");
        sortBeans.add(sortBean);

        TimeSortAdapter.SortBean sortBean2 = new TimeSortAdapter.SortBean();
        sortBean2.setSelect(false);
        sortBean2.setMode("时间倒序");
        sortBeans.add(sortBean2);

        TimeSortAdapter.SortBean sortBean3 = new TimeSortAdapter.SortBean();
        sortBean3.setSelect(false);
        sortBean3.setMode("回答数从多到少");
        sortBeans.add(sortBean3);

        TimeSortAdapter.SortBean sortBean4 = new TimeSortAdapter.SortBean();
        sortBean4.setSelect(false);
        sortBean4.setMode("回答数从少到多");
        sortBeans.add(sortBean4);

        timeSortAdapter.setNewData(sortBeans);

        timeSortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /**
     * Which panel is open: 0 means none, 1 the department list, 2 the sort list. switchMode is the
     * only writer.
     */
    private int mode = 0;
    @OnClick({R.id.iv_back, R.id.fl_dept, R.id.fl_sort})
    public void onViewClicked(View view) {

        // Clicks that CheckDoubleClick reports as a fast repeat are dropped before any state
        // changes.
        if(CheckDoubleClick.isFastDoubleClick()) return;

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The department tab closes its panel when it is already open (mode 1) and otherwise
            // opens it. If the sort panel was showing, this replaces it; for example, mode 2 goes
            // to 1.
            case R.id.fl_dept:
                //科室
                if(mode == 1){
                    switchMode(0);
                } else if(mode == 2){
                    switchMode(1);
                } else {
                    switchMode(1);
                }
                break;
            // Mirror of the department case: mode 2 closes to 0, and any other mode opens the sort
            // panel. For example, mode 1 goes to 2 and hides the department list.
            case R.id.fl_sort:
                //排序
                if(mode == 1){
                    switchMode(2);
                } else if(mode == 2){
                    switchMode(0);
                } else {
                    switchMode(2);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Records the new mode first, then sets both lists' visibility and both arrow icons for it.
     * Each branch writes all four views, so no stale state from the previous mode survives. Any
     * value other than 1 or 2 is treated as 0, which closes both panels.
     */
    private void switchMode(int m) {
        mode = m;
        if(1 == m){
            //科室
            rvDept.setVisibility(View.VISIBLE);
            rvSort.setVisibility(View.GONE);

            // The open tab shows the pack-up icon and the other tab shows the unfold icon.
            ivDept.setImageResource(R.mipmap.icon_packup);
            ivSort.setImageResource(R.mipmap.icon_unfold);


        } else if(2 == m){
            //筛选排序
            rvDept.setVisibility(View.GONE);
            rvSort.setVisibility(View.VISIBLE);

            ivDept.setImageResource(R.mipmap.icon_unfold);
            ivSort.setImageResource(R.mipmap.icon_packup);
        } else {
            rvDept.setVisibility(View.GONE);
            rvSort.setVisibility(View.GONE);
            ivDept.setImageResource(R.mipmap.icon_unfold);
            ivSort.setImageResource(R.mipmap.icon_unfold);
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_consulting_platform;
    }

    @Override
    public void showRequestError(int requestCode, String msg) {

    }
}
