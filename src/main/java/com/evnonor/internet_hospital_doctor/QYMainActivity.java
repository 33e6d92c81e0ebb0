package com.evnonor.internet_hospital_doctor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.LoginInvalidEvent;
import com.evnonor.internet_hospital_doctor.common.event.VerifySucceedEvent;
import com.evnonor.internet_hospital_doctor.common.global.WebViewActivity;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ApkUpdateInfo;
import com.evnonor.internet_hospital_doctor.common.widget.CustomTabView;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.doctor.adapter.AdapterFragment;
import com.evnonor.internet_hospital_doctor.doctor.contract.MainContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.MainPresenter;
import com.evnonor.internet_hospital_doctor.doctor.view.AuthenticationActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.MineFragment;
import com.evnonor.internet_hospital_doctor.doctor.view.QYLoginActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.StudioFragment;
import com.evnonor.internet_hospital_doctor.doctor.view.TaskFragment;
import com.evnonor.internet_hospital_doctor.im.MessageListFragment;
import com.netease.nim.doctor.hospital.IMLoginManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The doctor's home: task, workbench, message and mine tabs. Until the doctor's qualification is
 * verified, the task and workbench tabs ask for verification instead of opening.
 */
public class QYMainActivity extends MVPActivityImpl<MainPresenter> implements MainContract.View,
        CustomTabView.OnTabCheckListener, StudioFragment.OnFragmentInteractionListener {

    private static final String KEY_URL = "url";

    /**
     * @param url a page to open over the home screen once it is shown, or empty for none
     */
    public static void launcher(Context context, String url) {
        Intent intent = new Intent(context, QYMainActivity.class);
        intent.putExtra(KEY_URL, url);
        context.startActivity(intent);
    }

    private NoScrollViewPager viewPager;
    private CustomTabView navView;
    private boolean isQualification;
    private TaskFragment taskFragment;
    private MessageListFragment messageListFragment;

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opened from a message notification (through BridgingActivity): open that message's chat.
        IMLoginManager.get().handleIntent(this, getIntent(), savedInstanceState);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        viewPager = findViewById(R.id.view_pager);
        configNavView();
        List<Fragment> list = new ArrayList<>();
        taskFragment = TaskFragment.newInstance();
        list.add(taskFragment);
        list.add(StudioFragment.newInstance());
        messageListFragment = new MessageListFragment();
        list.add(messageListFragment);
        list.add(MineFragment.newInstance());
        viewPager.setAdapter(new AdapterFragment(getSupportFragmentManager(), list));
        viewPager.setOffscreenPageLimit(list.size());
        viewPager.setDisableScrollAnimator(false);
        isQualification = UserManager.isIsQualification();
        if (isQualification) {
            navView.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(3);
            navView.setCurrentItem(3);
            navView.setInterceptPosition(Arrays.asList(0, 1));
        }
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mPresenter.getFreq();
        mPresenter.getUsage();
        mPresenter.getUnit();
        mPresenter.getUserConfig();
        String url = intent.getStringExtra(KEY_URL);
        if (!TextUtils.isEmpty(url)) {
            Intent web = new Intent(this, WebViewActivity.class);
            web.putExtra(KEY_URL, url);
            startActivity(web);
        }
    }

    private void configNavView() {
        navView = findViewById(R.id.nav_view);
        addTab(getString(R.string.title_task), R.mipmap.icon_home_task_nol, R.mipmap.icon_home_task_sel);
        addTab(getString(R.string.title_work), R.mipmap.icon_home_workbench_nol, R.mipmap.icon_home_workbench_sel);
        addTab(getString(R.string.title_message), R.mipmap.icon_homedoc_news_nol, R.mipmap.icon_homedoc_news_sel);
        addTab(getString(R.string.title_dashboard), R.mipmap.icon_home_mine_nol, R.mipmap.icon_home_mine_sel);
        navView.setOnTabCheckListener(this);
        // The task tab loads nothing by itself (TaskFragment.update): load it once it shows and
        // whenever it comes back without its data.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                if (f == taskFragment) {
                    taskFragment.update();
                }
            }

            // The message tab embeds its chat list by itself only on the pharmacist's home.
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle state) {
                if (f == messageListFragment) {
                    messageListFragment.addRecentContactsFragment(QYMainActivity.this);
                }
            }
        }, false);
    }

    private void addTab(String text, int normalIcon, int pressedIcon) {
        navView.addTab(new CustomTabView.Tab().setText(text)
                .setColor(ContextCompat.getColor(this, R.color.color_adb3be))
                .setCheckedColor(ContextCompat.getColor(this, R.color.color_1c1c1c))
                .setNormalIcon(normalIcon)
                .setPressedIcon(pressedIcon));
    }

    public void setUpdateDotShow(boolean isShow) {
        navView.setUpdateDotRead(isShow);
    }

    @Override
    public void onTabSelected(View view, int position, boolean isChanged) {
        if (position < 2 && !isQualification) {
            showUserCertificationDialog();
            return;
        }
        viewPager.setCurrentItem(position);
        if (position == 0) {
            taskFragment.update();
        }
    }

    private void showUserCertificationDialog() {
        new CommonDialogConfirm.Builder()
                .title("身份认证未完成")
                .content("您的个人资料尚未通过审核，请\n尽快完成身份认证。")
                .positiveMenuText("前往认证")
                .negativeMenuText("暂不认证")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        AuthenticationActivity.launcher(getContext(), false, UserManager.getQualificationId());
                    }
                })
                .build().show(getSupportFragmentManager(), "showUserCertificationDialog");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVerifySucceedEvent(VerifySucceedEvent event) {
        isQualification = true;
        navView.setInterceptPosition(new ArrayList<>());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginInvalidEvent(LoginInvalidEvent event) {
        QYLoginActivity.launcherAndClear(this);
        finish();
    }

    @Override
    public void onFragmentInteraction() {
        navView.setCurrentItem(0);
    }

    @Override
    public void checkUpdateResult(ApkUpdateInfo updateInfo) {
        setUpdateDotShow(updateInfo.getData().isIs_update());
    }
}
