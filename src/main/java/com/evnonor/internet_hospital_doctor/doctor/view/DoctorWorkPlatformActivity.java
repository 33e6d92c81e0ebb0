/*
 * Builds a doctor workbench screen with two tabs, "待接诊" and "问诊中". Each tab holds a
 * DoctorWorkPlatformContentFragment created with state "2" or "3". initView attaches the ViewPager
 * adapter to the TabLayout, then swaps the default tabs for custom ones and keeps each tab's badge
 * TextView in views, in the same order as titles. The fragments later call setOrderCountWait and
 * setOrderCountProcess, which update those badges by index, so views must be filled before any
 * count arrives. An intent extra "type" of 1 opens the second tab.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp2.view.QyActivityImpl;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.FlutterJumpUtil;
import com.evnonor.internet_hospital_doctor.doctor.adapter.DoctorWorkPlatformAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:医生工作台页面
 */

public class DoctorWorkPlatformActivity extends QyActivityImpl {

    @BindView(R.id.tableLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Badge views, index 0 for the waiting tab and index 1 for the in-progress tab, filled in
     * initView in the order of titles.
     */
    List<TextView> views = new ArrayList<>();

    /**
     * Tab titles; their order must match the fragment order in initView and the badge indexes used
     * by the two setters.
     */
    private String[] titles = {"待接诊", "问诊中"};

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_doctor_work_platform;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @BindView(R.id.tv_head_right_text)
    TextView rightText;
    @BindView(R.id.tv_title)
    TextView titleText;


    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent, which keeps the first tab selected.
        int type = intent.getIntExtra("type", 0);
        rightText.setText("全部诊单");
        titleText.setText("医生工作台");
        rightText.setVisibility(View.VISIBLE);

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(DoctorWorkPlatformContentFragment.newInstance("2"));
        fragmentList.add(DoctorWorkPlatformContentFragment.newInstance("3"));
        DoctorWorkPlatformAdapter adapter = new DoctorWorkPlatformAdapter(getSupportFragmentManager(), titles);
        adapter.setFragments(fragmentList);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager creates default tabs from the adapter; they are removed so that the
        // custom tabs added below take their place, one per title.
        tabLayout.removeAllTabs();
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tabOne = tabLayout.newTab();
            tabOne.setCustomView(R.layout.activity_doctor_work_platform_tab_item);
            TextView tv = tabOne.getCustomView().findViewById(R.id.tv_tab_title);
            // Each tab's badge is collected here, so views.get(i) belongs to titles[i].
            TextView tvr = tabOne.getCustomView().findViewById(R.id.iv_tab_red);
            views.add(tvr);
            tv.setText(titles[i]);
            tabLayout.addTab(tabOne);
        }

        if (type == 1) {
            viewPager.setCurrentItem(1);
        }
    }

    //待接诊的个数
    public void setOrderCountWait(int total) {
        // Zero hides the badge; any other value is shown as text, so 5 shows "5".
        if (total == 0) {
            views.get(0).setVisibility(View.GONE);
        } else {
            views.get(0).setVisibility(View.VISIBLE);
            views.get(0).setText(total + "");
        }

    }

    //问诊中的个数
    public void setOrderCountProcess(int total) {
        // Same rule as the waiting badge, applied to index 1.
        if (total == 0) {
            views.get(1).setVisibility(View.GONE);
        } else {
            views.get(1).setVisibility(View.VISIBLE);
            views.get(1).setText(total + "");
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_head_right_text})
    public void onViewClicked(View view) {
        // Taps that CheckDoubleClick judges too fast are ignored.
        if (CheckDoubleClick.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_head_right_text:
                // Opens the "my_order" route through FlutterJumpUtil with no arguments.
                FlutterJumpUtil.nativeJumpToFlutter("my_order", null);
                break;

        }
    }


}
