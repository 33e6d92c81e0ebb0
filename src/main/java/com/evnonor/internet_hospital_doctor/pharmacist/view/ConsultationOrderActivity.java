/*
 * Hosts a five-tab screen of consultation orders, each tab a ConsultationOrderFragment built with
 * its own status filter string. The empty string is used for the first tab and "3" to "6" for the
 * others. A sliding tab bar is linked to the pager, and every page stays alive. When the activity
 * restarts, only the visible tab's fragment refreshes.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ConsultationOrderActivity extends AppCompatActivity {
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.sl_prescription)
  SlidingTabLayout slPrescription;
  @BindView(R.id.view_pager)
  NoScrollViewPager viewPager;
  /**
   * The titles are matched to the fragments list by index, so both must keep the same order and
   * count.
   */
  private String[] mTabTitleArray = {"全 部","问诊中", "已拒绝", "已完成", "已退款"};
  private List<Fragment> fragments;

  public static void launcher(Context context) {
    Intent intent = new Intent(context, ConsultationOrderActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_consultation_order);
    ButterKnife.bind(this);
    tvTitle.setText("我的诊单");
    fragments = new ArrayList<>();
    fragments.add(ConsultationOrderFragment.newInstance(""));
    fragments.add(ConsultationOrderFragment.newInstance("3"));
    fragments.add(ConsultationOrderFragment.newInstance("4"));
    fragments.add(ConsultationOrderFragment.newInstance("5"));
    fragments.add(ConsultationOrderFragment.newInstance("6"));
    ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments,
        mTabTitleArray);
    viewPager.setAdapter(viewPagerAdapter);
    // The limit equals the tab count, so all five fragments are kept instead of being recreated on
    // swipe.
    viewPager.setOffscreenPageLimit(mTabTitleArray.length);
    slPrescription.setViewPager(viewPager);
    viewPager.setNoScroll(false);
    viewPager.setDisableScrollAnimator(false);


  }


  @OnClick(R.id.iv_back)
  public void onViewClicked() {
    finish();
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    ((ConsultationOrderFragment) fragments.get(slPrescription.getCurrentTab())).refresh();
  }
}
