/*
 * Main screen for users who are not logged in. A four-tab bottom bar drives a pager, and only the
 * first and last tabs have real pages. Tapping either middle tab opens the privacy agreement
 * dialog and then puts the bar back on the last real tab. Agreeing in that dialog opens
 * GuideActivity and closes this screen. Cancelling only closes the dialog.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp2.view.QyActivityImpl;
import com.evnonor.internet_hospital_doctor.common.util.StatusBarUtil;
import com.evnonor.internet_hospital_doctor.common.widget.CustomTabView;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.UserPrivacyAgreementDialog;
import com.evnonor.internet_hospital_doctor.doctor.adapter.AdapterFragment;

import java.util.ArrayList;
import java.util.List;

public class NoLoginMainActivity extends QyActivityImpl implements CustomTabView.OnTabCheckListener, UserPrivacyAgreementDialog.PrivacyAgreementListener{
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_no_login_main;
    }



    @BindView(R.id.v_bar)
    View vBar;

    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    private CustomTabView navView;

    private StudioNoLoginFragment studioFragment;
    private MineNoLoginFragment mineFragment;
    /**
     * Last real tab shown, either 0 or 3. The middle tabs never change it, so it is the tab the
     * bar falls back to.
     */
    private int currentPosition = 0;
    private UserPrivacyAgreementDialog dialog;
    @Override
    protected void initView() {
        super.initView();
        // Adds the tabs before the pager gets its pages. Tab positions must match the fragment
        // list indexes set up next.
        configNavView();
        configAdapter();
    }


    private void configAdapter() {
        List<Fragment> fragmentList = new ArrayList<>();
        mineFragment = MineNoLoginFragment.newInstance();
        studioFragment = StudioNoLoginFragment.newInstance();

        fragmentList.add(studioFragment);
        // Empty fragments fill pager indexes 1 and 2. This keeps the mine page at index 3,
        // matching the tab position used in onTabSelected.
        fragmentList.add(new Fragment());
        fragmentList.add(new Fragment());
        fragmentList.add(mineFragment);

        AdapterFragment adapter = new AdapterFragment(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // A limit of 4 covers all four pages, so the pager keeps every page instead of tearing
        // down the ones off screen.
        viewPager.setOffscreenPageLimit(4);


        //水平滚动,true  关闭滚动动画

        viewPager.setDisableScrollAnimator(false);
    }
    private void configNavView() {
        navView = findViewById(R.id.nav_view);
        navView.setOnTabCheckListener(this);

        CustomTabView.Tab workTab = new CustomTabView.Tab()
                .setText(getString(R.string.title_work))
                .setColor(ContextCompat.getColor(this, R.color.color_adb3be))
                .setCheckedColor(ContextCompat.getColor(this, R.color.color_1c1c1c))
                .setNormalIcon(R.mipmap.icon_home_task_nol)
                .setPressedIcon(R.mipmap.icon_home_task_sel);

        CustomTabView.Tab healthTab = new CustomTabView.Tab()
                .setText(getString(R.string.title_patient))
                .setColor(ContextCompat.getColor(this, R.color.color_adb3be))
                .setCheckedColor(ContextCompat.getColor(this, R.color.color_1c1c1c))
                .setNormalIcon(R.mipmap.icon_home_workbench_nol)
                .setPressedIcon(R.mipmap.icon_home_workbench_nol);

        CustomTabView.Tab fileTab = new CustomTabView.Tab()
                .setText(getString(R.string.title_message))
                .setColor(ContextCompat.getColor(this, R.color.color_adb3be))
                .setCheckedColor(ContextCompat.getColor(this, R.color.color_1c1c1c))
                .setNormalIcon(R.mipmap.icon_homedoc_news_nol)
                .setPressedIcon(R.mipmap.icon_homedoc_news_nol);

        CustomTabView.Tab mineTab = new CustomTabView.Tab()
                .setText(getString(R.string.title_dashboard))
                .setColor(ContextCompat.getColor(this, R.color.color_adb3be))
                .setCheckedColor(ContextCompat.getColor(this, R.color.color_1c1c1c))
                .setNormalIcon(R.mipmap.icon_home_mine_nol)
                .setPressedIcon(R.mipmap.icon_home_mine_sel);


        navView.addTab(workTab);
        navView.addTab(healthTab);
        navView.addTab(fileTab);
        navView.addTab(mineTab);
        // Selects the starting tab, 0 when the activity is first built.
        navView.setCurrentItem(currentPosition);
    }
    /**
     * Colors the bar view above the pager. Takes a color resource id, not a color value.
     */
    private void initBarColor(int color) {
        vBar.setBackgroundColor(getResources().getColor(color));
    }
    @Override
    public void onTabSelected(View tabView, int position, boolean isDoubleTap) {
        // Tabs 0 and 3 switch the page, the bar color and the status bar style only when the pager
        // is on a different page. A repeat tap on the current tab, including a double tap, does
        // nothing.
        switch (position) {
            case 0:
                currentPosition = 0;
                if (viewPager.getCurrentItem() != 0) {
                    initBarColor(R.color.home_top_bg);
                    vBar.setVisibility(View.VISIBLE);

                    viewPager.setCurrentItem(0);
                    StatusBarUtil.setStatusBarDarkTheme(this,false);
                }

                break;
            case 1:
            case 2:
                // The middle tabs lead only to the agreement dialog. Their placeholder pages are
                // never shown.
                showPrivacyDialog();
                break;
            case 3:
                currentPosition = 3;
                if (viewPager.getCurrentItem() != 3) {
                    vBar.setVisibility(View.VISIBLE);

                    viewPager.setCurrentItem(3);
                    initBarColor(R.color.color_1773FC);

                    StatusBarUtil.setStatusBarDarkTheme(this,false);
                }
                break;
        }

        // The bar has already moved to the tapped middle tab, so it is set back to the last real
        // tab, for example 3 if the mine page was open.
        if (position == 1 || position ==2){

            //恢复之前选中的tab
            navView.setCurrentItem(currentPosition);
        }
    }



    /**
     * Builds a new dialog on every call and keeps it so the listener callbacks can close it.
     */
    public void showPrivacyDialog() {
        dialog = new UserPrivacyAgreementDialog(this,R.style.ACP_Permission_Dialog);
        dialog.setOnDialogClick(this);
        dialog.show();
    }

    @Override
    public void onPositive() {
        if (dialog != null) {
            dialog.dismiss();
        }

        // After the user agrees, the guide screen opens. This screen then finishes so back does
        // not return to it.
        startToActivity(new Intent(this, GuideActivity.class));

        finish();
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
