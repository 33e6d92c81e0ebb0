/*
 * Withdrawal screen that pages between one or two DepositFragment instances in a ViewPager. start
 * passes isSupportQuickRedeem, and initData always adds fragment type 0 but adds type 1 and shows
 * the tab strip only when that value is 1. An underline one page-count fraction of the screen wide
 * follows the scroll offset, onPageSelected colors the active tab label, and tab clicks move the
 * pager. Both fragments get the shared userId and thirdToken from BaseActivity.
 */
package com.velnetor.normallib.wallet.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.utils.ScreenUtil;
import com.velnetor.normallib.base.view.TitleBar;
import com.velnetor.normallib.wallet.adapter.TradeFragmentAdapter;
import com.velnetor.normallib.wallet.callback.DepositCallback;
import com.velnetor.normallib.wallet.fragment.DepositFragment;
import com.velnetor.normallib.wallet.widget.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class GetDepositActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private ImageView tabLine;
    /**
     * Underline width in pixels, equal to screen width divided by page count; set in initTabLine
     * and used in onPageScrolled to place the underline.
     */
    private int tabWidth;
    private TextView depositText;
    private TextView depositFeeText;
    private LinearLayout depositLayout;
    private LinearLayout depositFeeLayout;
    private LinearLayout tabLayout;
    private MyViewPager viewPager;
    private DepositFragment depositFragment;
    private DepositFragment depositFeeFragment;
    private TradeFragmentAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * 1 enables the second page and the tab strip; any other value keeps a single page.
     */
    private int supportQuickRedeem = 0;


    /**
     * Pass 1 to get both tabs; the value travels in the extras under "isSupportQuickRedeem" and is
     * read back in initData.
     */
    public static void start(Activity activity, int isSupportQuickRedeem) {
        Intent intent = new Intent(activity, GetDepositActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("isSupportQuickRedeem", isSupportQuickRedeem);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_w_activity_getdeposit;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.titleBar);
        depositLayout = findViewById(R.id.ll_deposit);
        depositFeeLayout = findViewById(R.id.ll_deposit_fee);
        tabLayout = findViewById(R.id.id_switch_tab_ll);
        depositText = findViewById(R.id.tv_deposit);
        depositFeeText = findViewById(R.id.tv_deposit_fee);
        tabLine = findViewById(R.id.id_tab_line_iv);
        viewPager = findViewById(R.id.viewPager);
    }

    @Override
    public void initListeners() {
        titleBar.getIvBack().setOnClickListener(this);
        depositLayout.setOnClickListener(this);
        depositFeeLayout.setOnClickListener(this);
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    protected void initData(Bundle bundle) {
        titleBar.setTitle("提现");
        // Both fragments are created even when only one page is shown, so refreshFragments and
        // setDepositCallback always find depositFeeFragment non-null.
        depositFragment = DepositFragment.newInstance(0,userId,thirdToken);
        depositFeeFragment = DepositFragment.newInstance(1,userId,thirdToken);
        tabLayout.setVisibility(View.GONE);

        // bundle is the intent extras handed on by BaseActivity.onCreate, which start always fills
        // with this key.
        supportQuickRedeem = bundle.getInt("isSupportQuickRedeem");
        fragments.add(depositFragment);
        if (supportQuickRedeem == 1) {
            // With quick redeem on, the plain fragment sits at index 0 and the fee one at index 1.
            fragments.add(depositFeeFragment);
            tabLayout.setVisibility(View.VISIBLE);
        }
        pagerAdapter = new TradeFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Must come after the fragments list is filled, because the underline width is divided by
        // its size.
        initTabLine();
        // Colors the labels for page 0 directly rather than waiting for a page-change callback.
        onPageSelected(0);
        viewPager.setCurrentItem(0);
    }

    public void refreshFragments() {
        depositFragment.refresh();
        depositFeeFragment.refresh();
    }

    /**
     * Only the second fragment receives the callback; the first is left without one.
     */
    public void setDepositCallback(DepositCallback callback) {
        depositFeeFragment.setDepositCallback(callback);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.ll_deposit) {
            // Tab clicks only move the pager; the label colors change when the pager reports the
            // new page to onPageSelected.
            viewPager.setCurrentItem(0);
        } else if (id == R.id.ll_deposit_fee) {
            viewPager.setCurrentItem(1);
        }
    }
    /**
     * 初始化显示tab标签
     */
    private void initTabLine() {
        int width = ScreenUtil.getScreenWidth(activity);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabLine.getLayoutParams();
        // For example, a 1080 px screen with two pages gives a 540 px underline, and with one page
        // the underline spans the full 1080 px.
        lp.width = width / fragments.size();
        tabWidth = lp.width;
        tabLine.setLayoutParams(lp);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabLine.getLayoutParams();
        // positionOffsetPixels counts the scroll across a full page, so dividing by page count
        // maps it onto the underline; with two pages on a 1080 px screen, position 0 at 540 px
        // gives a leftMargin of 0 + 270 = 270, halfway to the second tab.
        lp.leftMargin = position * tabWidth + positionOffsetPixels / fragments.size();
        tabLine.setLayoutParams(lp);
    }

    @Override
    public void onPageSelected(int position) {
        // Position 0 highlights the first label; every other position highlights the second.
        if (position == 0) {
            depositText.setTextColor(getResources().getColor(R.color.jrmf_b_title_bar_color));
            depositFeeText.setTextColor(getResources().getColor(R.color.jrmf_w_color_959595));
        } else {
            depositText.setTextColor(getResources().getColor(R.color.jrmf_w_color_959595));
            depositFeeText.setTextColor(getResources().getColor(R.color.jrmf_b_title_bar_color));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
