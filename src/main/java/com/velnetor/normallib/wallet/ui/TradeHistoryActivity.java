/*
 * Shows a swipeable transaction list with three pages (all, income, expense), a tab row, and an
 * indicator line that slides under the tabs. initData builds three TradeListFragment pages with
 * category codes 0, 1 and 2 in page order, gives them to the adapter and sizes the indicator to
 * one tab. onPageScrolled moves the indicator as the pager scrolls. onPageSelected records the
 * page, refreshes it and highlights its tab label. A title-bar toggle appears only when the stored
 * "freezeExist" flag is true; tapping it flips freezeMode between 0 and 1, changes the title and
 * refreshes the current page. initViews must run before initListeners and initData, since both use
 * the views it finds.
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
import com.velnetor.normallib.base.manager.DialogManager;
import com.velnetor.normallib.base.utils.ClickUtil;
import com.velnetor.normallib.base.utils.ScreenUtil;
import com.velnetor.normallib.base.utils.SpUtils;
import com.velnetor.normallib.base.view.TitleBar;
import com.velnetor.normallib.wallet.adapter.TradeFragmentAdapter;
import com.velnetor.normallib.wallet.fragment.TradeListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：交易记录界面
 */

public class TradeHistoryActivity extends BaseActivity implements
        ViewPager.OnPageChangeListener {

    /**
     * Width in pixels of one tab; set in initTabLine and used to place the indicator
     * line.
     */
    private int tabWidth;

    /**
     * The position of each fragment in this list is also its category code and its tab index: 0
     * all, 1 income, 2 expense. The list size divides the screen width for the indicator.
     */
    private List<Fragment> fragments = new ArrayList();
    private TradeFragmentAdapter adapter;

    private TradeListFragment allFragment;
    private TradeListFragment inFragment;
    private TradeListFragment outFragment;

    private ImageView tabLine;
    private ViewPager viewPager;
    private TextView allTabText, inTabText, outTabText;
    private LinearLayout allTabLayout, inTabLayout, outTabLayout;
    private ImageView freezeToggle;
    /**
     * The list mode, 0 or 1. The title-bar toggle flips it, and every fragment refresh receives
     * it, so a page selected later loads in the same mode.
     */
    private int freezeMode = 0;

    /**
     * The index last reported by onPageSelected, starting at 0. The toggle refreshes only this
     * page.
     */
    private int currentPosition;

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_w_activity_trade_history;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.titleBar);
        allTabText = findViewById(R.id.tv_all);
        inTabText = findViewById(R.id.tv_in);
        outTabText = findViewById(R.id.tv_out);

        tabLine = findViewById(R.id.id_tab_line_iv);
        allTabLayout = findViewById(R.id.ll_all);
        inTabLayout = findViewById(R.id.ll_in);
        outTabLayout = findViewById(R.id.ll_out);
        freezeToggle = findViewById(R.id.titleBar_tv_right);
        viewPager = findViewById(R.id.viewPager);
    }

    @Override
    public void initListeners() {
        // The activity is the single click listener for the back icon, the three tabs and the
        // toggle, and onClick tells them apart by view id.
        titleBar.getIvBack().setOnClickListener(this);
        allTabLayout.setOnClickListener(this);
        inTabLayout.setOnClickListener(this);
        outTabLayout.setOnClickListener(this);
        viewPager.setOnPageChangeListener(this);
        freezeToggle.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        titleBar.setTitle(getString(R.string.jrmf_w_detail_title));

        //是否展示冻结开关按钮
        boolean freeze = SpUtils.getInstance().getBoolean(this, "freezeExist", false);
        // The flag defaults to false when nothing is stored, so the toggle stays hidden unless the
        // flag was saved as true.
        if (freeze) {
            freezeToggle.setVisibility(View.VISIBLE);
        } else {
            freezeToggle.setVisibility(View.GONE);
        }

        //类别：0全部，1收入，2支出
        allFragment = TradeListFragment.newInstance(userId, thirdToken, 0, freezeMode);
        inFragment = TradeListFragment.newInstance(userId, thirdToken, 1, freezeMode);
        outFragment = TradeListFragment.newInstance(userId, thirdToken, 2, freezeMode);

        // The add order must match the indexes that onClick passes to setCurrentItem and that
        // onPageSelected checks.
        fragments.add(allFragment);
        fragments.add(inFragment);
        fragments.add(outFragment);

        adapter = new TradeFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

        // Runs after the list is filled because it divides by fragments.size(). An empty list
        // would throw an ArithmeticException from the integer division.
        initTabLine();
        viewPager.setCurrentItem(0);

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();

        } else if (i == R.id.ll_all) {
            viewPager.setCurrentItem(0);

        } else if (i == R.id.ll_in) {
            viewPager.setCurrentItem(1);

        } else if (i == R.id.ll_out) {
            viewPager.setCurrentItem(2);

        } else if (i == R.id.titleBar_tv_right) {
            // Repeated fast taps are dropped. A null adapter means initData has not built the
            // pages yet, so there is nothing to refresh.
            if(ClickUtil.isFastClick()){
                return;
            }
            if (adapter == null) {
                return;
            }
            DialogManager.getInstance().showLoading(this);
            //冻结到账
            if (0 == freezeMode) {
                // Mode 0 becomes 1 and shows the freeze title; any other value goes back to 0 and
                // the default title.
                freezeMode = 1;
                titleBar.setTitle(getString(R.string.jrmf_w_detail_title_freeze));
            } else {
                freezeMode = 0;
                titleBar.setTitle(getString(R.string.jrmf_w_detail_title));
            }
            ((TradeListFragment) adapter.getItem(currentPosition)).refresh(this, currentPosition, freezeMode);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        // Recomputes the indicator's left margin on every scroll callback, so the line follows the
        // user's finger.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabLine
                .getLayoutParams();
        // Example: three pages on a 1080-pixel screen give tabWidth 360. On page 0, a pager as
        // wide as the screen swiped halfway reports 540 pixels, so the margin is 0 + 540 / 3 =
        // 180, half a tab. The offset is divided by the page count because each tab is one third
        // as wide as a page.
        lp.leftMargin = tabWidth * position + positionOffsetPixels / fragments.size();
        tabLine.setLayoutParams(lp);
    }

    @Override
    public void onPageSelected(int position) {
        // Storing the position first makes both this refresh and any later toggle target the newly
        // selected page.
        currentPosition = position;
        ((TradeListFragment) adapter.getItem(currentPosition)).refresh(this, currentPosition, freezeMode);
        // All labels turn grey first, then only the selected one is recoloured; a position outside
        // 0 to 2 leaves all three grey.
        resetTabColors();

        if (position == 0) {
            allTabText.setTextColor(getResources().getColor(R.color
                    .jrmf_b_title_bar_color));

        } else if (position == 1) {
            inTabText.setTextColor(getResources().getColor(R.color
                    .jrmf_b_title_bar_color));

        } else if (position == 2) {
            outTabText.setTextColor(getResources().getColor(R.color
                    .jrmf_b_title_bar_color));
        }
    }

    private void initTabLine() {
        //初始化tab的宽度
        int screenWidth = ScreenUtil.getScreenWidth(activity);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabLine
                .getLayoutParams();
        // Integer division drops the remainder: 1080 / 3 gives 360, and 1081 / 3 also gives 360,
        // leaving one pixel uncovered.
        tabWidth = screenWidth / fragments.size();
        lp.width = screenWidth / fragments.size();
        tabLine.setLayoutParams(lp);
    }

    // 重置标签文字颜色
    private void resetTabColors() {
        // Sets all three tab labels to the unselected grey before onPageSelected highlights one.
        allTabText.setTextColor(this.getResources().getColor(
                R.color.jrmf_w_color_959595));
        inTabText.setTextColor(this.getResources().getColor(
                R.color.jrmf_w_color_959595));
        outTabText.setTextColor(this.getResources().getColor(
                R.color.jrmf_w_color_959595));
    }

    /**
     * Starts the screen with no extras; the data it needs comes from fields the base class
     * supplies.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, TradeHistoryActivity.class));
    }

}
