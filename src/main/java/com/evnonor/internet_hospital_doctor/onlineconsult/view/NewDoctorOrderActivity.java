/*
 * Hosts the order management screen as a two-tab pager that cannot be swiped, so tabs change only
 * through the tab strip. The first tab holds a DoctorOrderFragment and the second a plain empty
 * Fragment. Titles and fragments are matched by index through ViewPagerAdapter, and the back icon
 * closes the screen.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 功能描述：新版--处方管理
 */
public class NewDoctorOrderActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sl_prescription)
    SlidingTabLayout slPrescription;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    /**
     * Entry i titles fragments.get(i), so both lists must keep the same order and length of two.
     */
    private String[] tabTitleArray = {"诊单", "统计"};
    private List<Fragment> fragments;

    public static void launcher(Context context) {
        Intent intent = new Intent(context, NewDoctorOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);

        // Binding must happen before tvTitle, viewPager and slPrescription are used below.
        ButterKnife.bind(this);

        tvTitle.setText("我的诊单");

        fragments = new ArrayList<>();
        fragments.add(new DoctorOrderFragment());
        fragments.add(new Fragment());

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, tabTitleArray);
        viewPager.setAdapter(adapter);
        // Called after setAdapter so the tab strip can read the titles from the adapter.
        slPrescription.setViewPager(viewPager);

        //设置不能左右滑动
        viewPager.setNoScroll(true);
        viewPager.setDisableScrollAnimator(false);

        // All three callbacks are empty, so page changes trigger nothing extra here.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        // Closes this screen and returns to the previous one.
        finish();
    }

}
