/*
 * Shows a history list in three ViewPager pages, each a TradeHistoryFragment built with type 0, 1
 * or 2 to match the all, in and out tabs. onInitData reads the user id and token from the Bundle
 * it receives, builds the fragments in tab order and attaches them through TradePagerAdapter. Tab
 * clicks set the pager item by index. Page-change callbacks slide an indicator line and recolor
 * the three labels. The list order, the click indices and the color tests therefore have to stay
 * aligned.
 */
package com.velnetor.normallib.rp.ui;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.utils.ScreenUtil;
import com.velnetor.normallib.rp.adapter.TradePagerAdapter;
import com.velnetor.normallib.rp.fragment.TradeHistoryFragment;
import com.velnetor.normallib.rp.widget.ActionBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 收支明细
 */
public class TradeHistoryActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private LinearLayout allLayout;
    private LinearLayout inLayout;
    private LinearLayout outLayout;
    private TextView allTextView;
    private TextView inTextView;
    private TextView outTextView;
    private ImageView tabLineImage;
    private ViewPager viewPager;

    /**
     * Order here is the tab order: indices 0, 1 and 2 must match the ll_all, ll_in and ll_out
     * clicks and the checks in onPageSelected.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private TradePagerAdapter pagerAdapter;
    private TradeHistoryFragment allFragment;
    private TradeHistoryFragment inFragment;
    private TradeHistoryFragment outFragment;

    /**
     * One tab's width in pixels, set by updateTabLine and used by onPageScrolled to place the
     * indicator.
     */
    private int tabWidth;

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_rp_activity_trade_history;
    }

    @Override
    public void initViews() {
        actionBar = findViewById(R.id.actionbar);
        allTextView = findViewById(R.id.tv_all);
        inTextView = findViewById(R.id.tv_in);
        outTextView = findViewById(R.id.tv_out);
        tabLineImage = findViewById(R.id.id_tab_line_iv);
        allLayout = findViewById(R.id.ll_all);
        inLayout = findViewById(R.id.ll_in);
        outLayout = findViewById(R.id.ll_out);
        viewPager = findViewById(R.id.viewPager);
    }

    @Override
    public void initListeners() {
        actionBar.getIvBack().setOnClickListener(this);
        allLayout.setOnClickListener(this);
        inLayout.setOnClickListener(this);
        outLayout.setOnClickListener(this);
        viewPager.setOnPageChangeListener(this);

    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        // The credentials come from the Bundle passed to this method rather than from the Intent,
        // and both are forwarded to every fragment.
        String userId = savedInstanceState.getString("userId");
        String thirdToken = savedInstanceState.getString("thirdToken");

        allFragment = TradeHistoryFragment.newInstance(userId, thirdToken, 0);
        inFragment = TradeHistoryFragment.newInstance(userId, thirdToken, 1);
        outFragment = TradeHistoryFragment.newInstance(userId, thirdToken, 2);

        fragments.add(allFragment);
        fragments.add(inFragment);
        fragments.add(outFragment);
        pagerAdapter = new TradePagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);

        // updateTabLine divides the screen width by fragments.size(), so it has to run after the
        // three fragments are added; with an empty list the division would fail.
        updateTabLine();
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onClick(int id) {
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.ll_all) {
            // Each index matches the position at which onInitData added the fragment.
            viewPager.setCurrentItem(0);
        } else if (id == R.id.ll_in) {
            viewPager.setCurrentItem(1);
        } else if (id == R.id.ll_out) {
            viewPager.setCurrentItem(2);
        }
    }

    // 指示线宽度为屏幕宽度按页数均分
    private void updateTabLine() {
        int screenWidth = ScreenUtil.getScreenWidth(activity);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabLineImage.getLayoutParams();
        // Example: a 1080-pixel screen with three pages gives a tabWidth of 360, and integer
        // division drops any remainder.
        tabWidth = layoutParams.width = screenWidth / fragments.size();
        tabLineImage.setLayoutParams(layoutParams);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 指示线随滑动移动，每页移动一个tab宽度
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabLineImage.getLayoutParams();
        // Example: with a tabWidth of 360, position 1 and positionOffset 0.5, the margin is 540,
        // halfway between the second and third tabs.
        lp.leftMargin = (int) (tabWidth * (position + positionOffset));
        tabLineImage.setLayoutParams(lp);
    }

    @Override
    public void onPageSelected(int position) {
        // Only the label of the selected page gets the title bar color, and the other two get the
        // grey one.
        allTextView.setTextColor(getResources().getColor(position == 0 ? R.color.jrmf_rp_title_bar : R.color.color_959595));
        inTextView.setTextColor(getResources().getColor(position == 1 ? R.color.jrmf_rp_title_bar : R.color.color_959595));
        outTextView.setTextColor(getResources().getColor(position == 2 ? R.color.jrmf_rp_title_bar : R.color.color_959595));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
