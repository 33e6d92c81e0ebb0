/*
 * Shows prescription templates in two tabs, common and platform. Each tab is a
 * DoctorPrescriptionTemplateFragment inside a ViewPager, and a search box filters the tab that is
 * currently shown. The fragments list is indexed by pager position, and the tab and event handlers
 * depend on that. Both fragments are refreshed on every resume after the first one. A MessageEvent
 * of type 0 refreshes the first tab or the current tab, depending on its id. The two launchers
 * differ only in that the for-result one puts 1 under KEY_FROM_PAGE and is started with a request
 * code.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.MessageEvent;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionsTemplateList;
import com.evnonor.internet_hospital_doctor.doctor.adapter.DoctorWorkPlatformAdapter;
import com.evnonor.internet_hospital_doctor.doctor.contract.DoctorPrescriptionTemplateContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.DoctorPrescriptionTemplatePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 处方模板
 */
public class DoctorPrescriptionTemplateActivity extends MVPActivityImpl<DoctorPrescriptionTemplatePresenter> implements DoctorPrescriptionTemplateContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tableLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.search_temp)
    EditText searchEdit;

    /**
     * Filled once in initView; every handler casts its entries to
     * DoctorPrescriptionTemplateFragment and indexes it by pager position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private final String[] titles = {"常用处方","平台处方"};
    public static String COME_TYPE = "come_type";
    /**
     * Lets onResume skip the resume that follows the first creation and refresh only on later
     * returns to the screen.
     */
    private boolean isFirstResume = true;

    @Override
    protected void onResume() {
        super.onResume();
        //刷新处方
        if (!isFirstResume) {
            // Both tabs are refreshed, not just the visible one.
            for (Fragment fragment : fragments) {
                ((DoctorPrescriptionTemplateFragment) fragment).refresh();
            }
        }
        isFirstResume = false;
    }

    public static void launcher(Context context) {
        Intent intent = new Intent(context, DoctorPrescriptionTemplateActivity.class);
        context.startActivity(intent);
    }

    public static void launcher(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, DoctorPrescriptionTemplateActivity.class);
        // Only this launcher sets KEY_FROM_PAGE, to 1; the plain launcher leaves it out.
        intent.putExtra(KEY_FROM_PAGE, 1);
        activity.startActivityForResult(intent, requestCode);
    }

    public static final String KEY_FROM_PAGE = "KEY_FROM_PAGE";

    @Override
    protected DoctorPrescriptionTemplatePresenter createPresenter() {
        return new DoctorPrescriptionTemplatePresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_doctor_template;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("处方模板");

        // List order must match titles: index 0 is 常用处方 and index 1 is 平台处方. ViewPager positions
        // are used directly as indexes into fragments.
        fragments.add(DoctorPrescriptionTemplateFragment.newInstance(0, 0));
        fragments.add(DoctorPrescriptionTemplateFragment.newInstance(0, 1));// 平台处方

        DoctorWorkPlatformAdapter adapter = new DoctorWorkPlatformAdapter(getSupportFragmentManager(), titles);
        adapter.setFragments(fragments);
        viewPager.setAdapter(adapter);
        // With two pages, a limit of 1 keeps the other page's fragment alive, so casting either
        // list entry finds a live fragment to refresh or search.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setupWithViewPager(viewPager);
        // Tabs created by setupWithViewPager are replaced with custom-layout tabs, added in
        // titles order.
        tabLayout.removeAllTabs();
        for (String title : titles) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(R.layout.activity_doctor_work_platform_tab_item);
            TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_title);
            textView.setText(title);
            tabLayout.addTab(tab);
        }
        initSearch();
    }

    /**
     * Left empty: the list data is loaded and shown by the fragments, not by this activity.
     */
    @Override
    public void setListData(List<ResPrescriptionsTemplateList.DataBean> data) {
    }

    @Override
    public void refreshList() {
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealChatEvent(MessageEvent event) {
        //刷新界面
        if (event.getType() == 0) {
            // For a type-0 event, any id other than -1 always refreshes the common tab (index 0),
            // even when the platform tab is showing; an id of -1 refreshes whichever tab is
            // current.
            if (event.getId() != -1) {
                ((DoctorPrescriptionTemplateFragment) fragments.get(0)).refresh();
            } else {
                ((DoctorPrescriptionTemplateFragment) fragments.get(viewPager.getCurrentItem())).refresh();
            }

        }
    }

    /**
     * Both listeners search only the fragment at the current pager position.
     */
    private void initSearch(){
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ((DoctorPrescriptionTemplateFragment) fragments.get(viewPager.getCurrentItem())).searchList(s.toString().trim());
            }
        });
        searchEdit.setOnEditorActionListener((v, actionId, keyEvent) -> {
            // IME actions can arrive with a null KeyEvent, so the Enter key check is null-guarded.
            // This path passes the text untrimmed, unlike afterTextChanged.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                ((DoctorPrescriptionTemplateFragment) fragments.get(viewPager.getCurrentItem())).searchList(searchEdit.getText().toString());
                // Returning true consumes the action, so the IME does not handle it as well.
                return true;
            }
            return false;
        });
    }

}
