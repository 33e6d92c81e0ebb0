/*
 * Shows a screen of six order-list tabs, each a MyOrderFragment created with a status code string,
 * in a ViewPager driven by a sliding tab strip. Selecting a page refreshes that page's list.
 * Coming back to the activity after it was stopped refreshes the tab that is showing.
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

public class DoctorOrderActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.sl_prescription)
    SlidingTabLayout slPrescription;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Must stay index-aligned with the fragments list built in onCreate: title i labels fragment
     * i.
     */
    private String[] tabTitleArray = new String[]{"全部", "待处理", "问诊中", "已完成", "已拒绝", "已退款"};
    private List<Fragment> fragments; //存放Frag集合

    public static void launcher(Context context) {
        Intent intent = new Intent(context, DoctorOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        tvTitle.setText("我的诊单");

        fragments = new ArrayList<>();
        // Position decides the pairing. The first tab ("全部") passes an empty code, "已完成" at index
        // 3 gets "5", and "已拒绝" at index 4 gets "4".
        fragments.add(MyOrderFragment.newInstance(""));
        fragments.add(MyOrderFragment.newInstance("2"));
        fragments.add(MyOrderFragment.newInstance("3"));
        fragments.add(MyOrderFragment.newInstance("5"));
        fragments.add(MyOrderFragment.newInstance("4"));
        fragments.add(MyOrderFragment.newInstance("6"));

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, tabTitleArray);

        viewPager.setAdapter(viewPagerAdapter);
        // The limit equals the tab count, so all six pages stay alive; onPageSelected still forces
        // a reload on every switch.
        viewPager.setOffscreenPageLimit(tabTitleArray.length);
        // Called after setAdapter, since the tab strip takes its tabs from the pager's adapter.
        slPrescription.setViewPager(viewPager);
        viewPager.setNoScroll(false);
        viewPager.setDisableScrollAnimator(false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // The cast requires every entry in fragments to be a MyOrderFragment.
            @Override
            public void onPageSelected(int position) {
                ((MyOrderFragment) fragments.get(position)).refresh();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Closes without setting a result.
        finish();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        ((MyOrderFragment) fragments.get(slPrescription.getCurrentTab())).refresh();
    }
}
