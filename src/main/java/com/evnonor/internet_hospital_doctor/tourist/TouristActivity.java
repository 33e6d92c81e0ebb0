/*
 * Home screen for a user who has not registered: a four-tab bottom bar over a pager that holds one
 * TouristFragment. onCreate binds the views, registers with EventBus, then builds the tabs and the
 * pager. Only the fourth tab is enabled and selected. Checking any other tab asks the fragment to
 * show its register prompt. A posted ExitRegisterActivityEvent closes the activity, and the
 * EventBus subscription is dropped in onDestroy.
 */
package com.evnonor.internet_hospital_doctor.tourist;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.ExitRegisterActivityEvent;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.widget.CustomTabView;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;
import com.evnonor.internet_hospital_doctor.doctor.adapter.AdapterFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TouristActivity extends AppCompatActivity {

    /**
     * Intent extra holding the phone number that the fragment shows and later hands to
     * registration.
     */
    public static final String KEY_PHONE = "phone";
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.nav_view)
    CustomTabView navView;

    private TouristFragment touristFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tourist);
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);

        this.configNavView();
        this.configAdapter();
    }

    private void configNavView() {
        navView = findViewById(R.id.nav_view);
        // Tabs are indexed in the order they are added: patient 0, work 1, message 2, dashboard 3.
        // The disable calls, setCurrentItem and the check listener all rely on these indices.
        CustomTabView.Tab patientTab = new CustomTabView.Tab()
                .setText(getString(R.string.title_patient))
                .setColor(ContextCompat.getColor(this, R.color.color_adb3be))
                .setCheckedColor(ContextCompat.getColor(this, R.color.color_adb3be))
                .setNormalIcon(R.mipmap.icon_home_task_nol)
                .setPressedIcon(R.mipmap.icon_home_task_nol);

        CustomTabView.Tab workTab = new CustomTabView.Tab()
                .setText(getString(R.string.title_work))
                .setColor(ContextCompat.getColor(this, R.color.color_adb3be))
                .setCheckedColor(ContextCompat.getColor(this, R.color.color_adb3be))
                .setNormalIcon(R.mipmap.icon_home_workbench_nol)
                .setPressedIcon(R.mipmap.icon_home_workbench_nol);
        navView.addTab(patientTab);
        navView.addTab(workTab);

        CustomTabView.Tab messageTab = new CustomTabView.Tab()
                .setText(getString(R.string.title_message))
                .setColor(ContextCompat.getColor(this, R.color.color_adb3be))
                .setCheckedColor(ContextCompat.getColor(this, R.color.color_adb3be))
                .setNormalIcon(R.mipmap.icon_homedoc_news_nol)
                .setPressedIcon(R.mipmap.icon_homedoc_news_nol);
        navView.addTab(messageTab);

        // The dashboard tab uses the darker color and the selected icon in both states, so it
        // looks active while the other three look inactive.
        CustomTabView.Tab dashboardTab = new CustomTabView.Tab()
                .setText(getString(R.string.title_dashboard))
                .setColor(ContextCompat.getColor(this, R.color.color_1c1c1c))
                .setCheckedColor(ContextCompat.getColor(this, R.color.color_1c1c1c))
                .setNormalIcon(R.mipmap.icon_home_mine_sel)
                .setPressedIcon(R.mipmap.icon_home_mine_sel);
        navView.addTab(dashboardTab);
        // Disabling tabs 0 to 2 and selecting 3 leaves only the dashboard tab usable. How a
        // disabled tab reacts to touch is up to CustomTabView.
        navView.setTabDisable(0, true);
        navView.setTabDisable(1, true);
        navView.setTabDisable(2, true);
        navView.setCurrentItem(3);
    }

    private void configAdapter() {
        // A new fragment is built from the intent's phone. After the activity is recreated,
        // though, the fragment manager already holds a restored TouristFragment, and the loop
        // switches to it (the last one found if there are several). That way displayRegisterDialog
        // runs on the fragment that is actually attached.
        touristFragment = TouristFragment.newInstance(getIntent().getStringExtra(KEY_PHONE));
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TouristFragment) {
                touristFragment = (TouristFragment) fragment;
            }
        }
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(touristFragment);
        AdapterFragment fragmentAdapter = new AdapterFragment(this.getSupportFragmentManager(), fragmentList);
        // The pager holds just this one fragment, so setOffscreenPageLimit gets 1.
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setDisableScrollAnimator(false);

        navView.setOnTabCheckListener((view, index, isChecked) -> {
            // Taps that CheckDoubleClick judges too close to the previous one are dropped.
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            // only the "mine" tab (index 3) is available to tourists
            if (3 == index) {
                return;
            }
            // Any index other than 3 opens the fragment's register prompt instead of switching
            // pages.
            touristFragment.displayRegisterDialog();
        });
    }

    @Override
    protected void onDestroy() {
        // This matches the register call in onCreate. Without it, EventBus would keep a reference
        // to the destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread whenever an ExitRegisterActivityEvent is posted, closing the tourist
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitActivityEvent(ExitRegisterActivityEvent event) {
        finish();
    }
}
