/*
 * Shows the pharmacist's prescription audits as four swipeable tabs, all the same
 * `AuditPrescriptionsFragment` with a different status argument. `onCreate` binds the views,
 * builds the four pages and hands them with their titles to a pager adapter. It then attaches the
 * tab strip to the pager, and the back arrow closes the screen.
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

public class PharmacistOrderActivity extends AppCompatActivity {

  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.sl_prescription)
  SlidingTabLayout slPrescription;
  @BindView(R.id.view_pager)
  NoScrollViewPager viewPager;

  /**
   * Titles are paired with pages by index, so this array and the fragment list in `onCreate` must
   * keep the same length and order.
   */
  private String[] tabTitleArray = new String[]{"全  部", "待审核", "已通过","未通过"};

  /**
   * Starts this screen with no extras; everything it shows is fixed in `onCreate`.
   */
  public static void launcher(Context context){
    Intent intent = new Intent(context, PharmacistOrderActivity.class);
    context.startActivity(intent);
  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pharmacist_order);
    // Binding must follow `setContentView`, or the annotated fields stay null and
    // `tvTitle.setText` fails.
    ButterKnife.bind(this);
    tvTitle.setText("我的审方");

    List<Fragment> fragments = new ArrayList<>();
    // An empty status for the first "全部" tab, then "1", "2" and "3" in the same positions as the
    // remaining titles.
    fragments.add(AuditPrescriptionsFragment.newInstance("",false));
    fragments.add(AuditPrescriptionsFragment.newInstance("1", false));
    fragments.add(AuditPrescriptionsFragment.newInstance("2", false));
    fragments.add(AuditPrescriptionsFragment.newInstance("3", false));

    ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments,tabTitleArray);
    viewPager.setAdapter(viewPagerAdapter);
    // A limit of 4 with 4 pages keeps every page alive, so switching tabs never recreates a
    // fragment or reloads its list.
    viewPager.setOffscreenPageLimit(tabTitleArray.length);
    // The tab strip reads titles and page count from the pager, so the adapter must be set before
    // this call.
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
  }
}
