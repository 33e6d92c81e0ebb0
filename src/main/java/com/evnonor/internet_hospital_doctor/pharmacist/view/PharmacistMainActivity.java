package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.face.api.ZIMFacade;
import com.luck.picture.lib.dialog.PermissionsTipPopUtil;
import com.luck.picture.lib.permissions.MPermission;
import com.luck.picture.lib.permissions.PermissionRequestUtil;
import com.luck.picture.lib.permissions.annotation.OnMPermissionDenied;
import com.luck.picture.lib.permissions.annotation.OnMPermissionGranted;
import com.luck.picture.lib.permissions.annotation.OnMPermissionNeverAskAgain;
import com.netease.nim.doctor.hospital.IMLoginManager;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.framework.util.StatusBarUtil;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.LoginInvalidEvent;
import com.evnonor.internet_hospital_doctor.common.event.UpdateRedDotEvent;
import com.evnonor.internet_hospital_doctor.common.event.VerifySucceedEvent;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ApkUpdateInfo;
import com.evnonor.internet_hospital_doctor.common.util.DownloadApkUtil;
import com.evnonor.internet_hospital_doctor.common.widget.CustomTabView;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.UpdateDialog;
import com.evnonor.internet_hospital_doctor.doctor.adapter.AdapterFragment;
import com.evnonor.internet_hospital_doctor.doctor.contract.MainContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.MainPresenter;
import com.evnonor.internet_hospital_doctor.doctor.view.AuthenticationActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.QYLoginActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.StudioFragment;
import com.evnonor.internet_hospital_doctor.im.MessageListFragment;
import com.evnonor.internet_hospital_doctor.im.SysMsgCacheManager;
import com.evnonor.internet_hospital_doctor.im.bean.LastSystemMsgBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PharmacistMainActivity extends MVPActivityImpl<MainPresenter> implements MainContract.View, CustomTabView.OnTabCheckListener, StudioFragment.OnFragmentInteractionListener{

    /**
     * Milliseconds allowed between two back presses for the app to exit.
     */
    private static final int KEY_PRESS_BACK_TIME = 3000;

    public static void launcher(Context context){
        context.startActivity(new Intent(context,PharmacistMainActivity.class));
    }

    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    @BindView(R.id.container)
    ConstraintLayout container;

    CustomTabView navView;
    private PharmacistTaskFragment mPharmacistTaskFragment;
    private PharmacistMineFragment mineFragment;

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IMLoginManager.get().handleIntent(this, getIntent(), savedInstanceState);
        ZIMFacade.install(this);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_pharmacist_main;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls return this newer one.
        setIntent(intent);
        // Passes a null saved state because this intent arrives while the activity is already
        // running.
        IMLoginManager.get().handleIntent(this, intent, null);
    }

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        // Both the tabs and the pager must exist before setCurrentItem is called below.
        configNavView();
        configAdapter();
        // Unqualified users start on the "mine" tab, and tabs 0 and 1 are intercepted until
        // verification succeeds. Tab indices must match the fragment order in configAdapter.
        if (!UserManager.isIsQualification()) {
            viewPager.setCurrentItem(3);
            navView.setCurrentItem(3);
            isQualification = false;
            navView.setInterceptPosition(Arrays.asList(0, 1));
        } else {
            isQualification = true;
            navView.setCurrentItem(0);
        }
        initRedDotState();
        // systemMsgObserver keeps the unread badge on the nav view current.
        SysMsgCacheManager.get().addSysMsgObserver(systemMsgObserver);
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mPresenter.getFreq();
        mPresenter.getUsage();
        mPresenter.getUserConfig();
        mPresenter.checkUpdate();
    }

    private long lastPressBackTime = 0;
    private boolean isQualification = false;
    public void setUpdateDotShow(boolean isShow){ navView.setUpdateDotRead(isShow); }
    /**
     * Sticky, so the last posted dot state is delivered even if it was posted before registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void redDotShowChange(UpdateRedDotEvent event){
        navView.setUpdateDotRead(event.isShowDot());
        // Guards against the event arriving while mineFragment is still null.
        if(mineFragment!=null){
            mineFragment.setUpdateDotRedShow(event.isShowDot());
        }
    }

    private void configAdapter() {
        // List order defines the tab positions: 0 task, 1 studio, 2 sessions, 3 mine.
        List<Fragment> list = new ArrayList<>();
        mPharmacistTaskFragment = PharmacistTaskFragment.newInstance();
        mineFragment = PharmacistMineFragment.newInstance();
        list.add(mPharmacistTaskFragment);
        list.add(PharmacistStudioFragment.newInstance());
        list.add(new MessageListFragment());
        list.add(mineFragment);
        AdapterFragment adapter = new AdapterFragment(getSupportFragmentManager(), list);
        viewPager.setAdapter(adapter);
        // Keeps all four pages alive, so switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(list.size());
        viewPager.setDisableScrollAnimator(false);
    }

    private void configNavView() {
        navView = findViewById(R.id.nav_view);
        CustomTabView.Tab tab = new CustomTabView.Tab();
        tab.setText("审方").setColor(ContextCompat.getColor(this, R.color.color_adb3be))
                .setCheckedColor(ContextCompat.getColor(this,R.color.color_1c1c1c))
                .setNormalIcon(R.mipmap.icon_home_task_nol)
                .setPressedIcon(R.mipmap.icon_home_task_sel);
        navView.addTab(tab);
        tab = new CustomTabView.Tab();
        tab.setText(getString(R.string.title_work)).setColor(ContextCompat.getColor(this, R.color.color_adb3be))
                .setCheckedColor(ContextCompat.getColor(this,R.color.color_1c1c1c))
                .setNormalIcon(R.mipmap.icon_home_workbench_nol)
                .setPressedIcon(R.mipmap.icon_home_workbench_sel);
        navView.addTab(tab);

        tab = new CustomTabView.Tab();
        tab.setText(getString(R.string.title_message)).setColor(ContextCompat.getColor(this, R.color.color_adb3be))
                .setCheckedColor(ContextCompat.getColor(this,R.color.color_1c1c1c))
                .setNormalIcon(R.mipmap.icon_homedoc_news_nol)
                .setPressedIcon(R.mipmap.icon_homedoc_news_sel);
        navView.addTab(tab);

        tab = new CustomTabView.Tab();
        tab.setText(getString(R.string.title_dashboard)).setColor(ContextCompat.getColor(this, R.color.color_adb3be))
                .setCheckedColor(ContextCompat.getColor(this,R.color.color_1c1c1c))
                .setNormalIcon(R.mipmap.icon_home_mine_nol)
                .setPressedIcon(R.mipmap.icon_home_mine_sel);
        navView.addTab(tab);

        navView.setOnTabCheckListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginInvalidEvent(LoginInvalidEvent event) {
        // Clears the back stack and opens login, then closes this screen.
        QYLoginActivity.launcherAndClear(this);//重新登录
        finish();
    }

    @Override
    protected boolean useEventBus(){
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SysMsgCacheManager.get().removeSysMsgObserver(systemMsgObserver);
        // The IM session is logged out whenever this activity is destroyed.
        IMLoginManager.get().logOut();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVerifySucceedEvent(VerifySucceedEvent event) {//身份认证成功回调
        // Runs once: lifts the tab interception so tabs 0 and 1 open normally.
        if (!isQualification) {
            isQualification = true;
            navView.setInterceptPosition(new ArrayList<>());
        }
    }

    @Override
    public void onTabSelected(View view, int position, boolean isChanged) {
        switch (position) {
            case 0:
                // Tabs 0 and 1 show the certification prompt instead of switching until the user
                // is qualified.
                if (!isQualification) {
                    showUserCertificationDialog();
                } else {
                   viewPager.setCurrentItem(0);
                   if(mPharmacistTaskFragment!=null){
                       // Reselecting the task tab also refreshes its content.
                       mPharmacistTaskFragment.update();
                   }
                }
                break;
            case 1:
                if (!isQualification) {
                    showUserCertificationDialog();
                } else {
                    //进入工作台
                    viewPager.setCurrentItem(1);
                }
                break;
            case 2:{
                viewPager.setCurrentItem(2);
                break;
            }
            case 3:
                //进入我的
                viewPager.setCurrentItem(3);
                break;
        }
    }

    /**
     * Requires configAdapter to have run, since mPharmacistTaskFragment is created there. Moves
     * both bars to tab 0, then picks the inner page.
     */
    public void switchToTask(){
        resetBarStatus();
        mPharmacistTaskFragment.switchToInnerFragment(0);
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
                        // Passes false and the stored qualification id to the verification screen.
                        AuthenticationActivity.launcher(PharmacistMainActivity.this.getContext(),false, UserManager.getQualificationId());
                    }

                })
                .build().show(getSupportFragmentManager(), "showUserCertificationDialog");
    }

    private void resetBarStatus() {
        navView.setCurrentItem(0);
        viewPager.setCurrentItem(0);
    }

    /**
     * Same as switchToTask, but opens inner page 1.
     */
    public void switchToMedicationConsultation(){
        resetBarStatus();
        mPharmacistTaskFragment.switchToInnerFragment(1);
    }

    private void initBarColor(int color){
        StatusBarUtil.setStatusBarByPureColor(this,color);
    }

    public void initRedDotState() {
        mPresenter.fetchLastSystemMsg();//判断消息未读与否的加载
    }

    private final SysMsgCacheManager.SysMsgObserver systemMsgObserver = new SysMsgCacheManager.SysMsgObserver() {
        @Override
        public void onSystemMsgInComing(LastSystemMsgBean msg) {
            // Recounts from the cache instead of using the message itself.
            navView.setSystemMsgRead(SysMsgCacheManager.get().getUnReadNormalMsgCount());
        }

        @Override
        public void onSystemMsgRead() {
            navView.setSystemMsgRead(SysMsgCacheManager.get().getUnReadNormalMsgCount());
        }

        @Override
        public void onNormalMsgUnreadCountChange(int unReadCount) {
            // This callback already carries the new count.
            navView.setSystemMsgRead(unReadCount);
        }
    };

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Exits on a second press within KEY_PRESS_BACK_TIME of the first. Presses at t and t+2500
        // exit; t+3500 instead re-arms the timer.
        if (lastPressBackTime > 0 && currentTime - lastPressBackTime <= KEY_PRESS_BACK_TIME) {
            exit();
        } else {
            lastPressBackTime = currentTime;
            showToast("再按一次返回键退出app");
        }
    }

    protected void exit() {
        // Brings the home screen forward first, then kills the whole process, not just this
        // activity.
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        System.exit(0);
    }

    @Override
    public void onFragmentInteraction() {
        // Moves only the nav bar selection, not the pager.
        navView.setCurrentItem(0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void checkUpdateResult(ApkUpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
        // Stored before anything else because showUpdateDialog and setTime read this field. Any
        // exception, such as missing data or an unparsable stored date, is swallowed and no dialog
        // appears.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Warn type 3 never shows a dialog. The branches below decide how often the others may
            // prompt.
            if (updateInfo.getData().isIs_update() && updateInfo.getData().getWarn_type() != 3) {
                // Soft reminder that can be closed: show it at most once a day for the same
                // version.
                if (updateInfo.getData().getWarn_type() == 1 && !updateInfo.getData().isConstraint()) {//软提醒，关闭按钮
                    String versionName = SharedPreUtil.getString(this, "key_update_version_name");
                    if (versionName == null || versionName.isEmpty()) {
                        showUpdateDialog();
                        setTime();
                    } else {
                        if (versionName.equals(updateInfo.getData().getCur_virsion())) {//判断是否同一个版本，且间隔时间
                            // The stored date was written by setTime with this same pattern, so
                            // the two formats must stay identical.
                            Date curDate = simpleDateFormat.parse(SharedPreUtil.getString(this, "key_update_version_date"));
                            long self = new Date().getTime() / 1000L;
                            long distDate = curDate.getTime() / 1000L;
                            // Whole days by integer division. Shown 23h59m ago gives 0 and no
                            // dialog; shown 24h ago gives 1 and the dialog appears again.
                            long betweenDays = (self - distDate) / 60 / 60 / 24;
                            if (betweenDays >= 1) {
                                showUpdateDialog();
                                setTime();
                            }
                        } else {
                            showUpdateDialog();
                            setTime();
                        }
                    }
                } else if (updateInfo.getData().getWarn_type() == 2) {
                    // Warn type 2: show only once per version. The same version name is never
                    // prompted again.
                    String versionName = SharedPreUtil.getString(this, "key_update_version_name");
                    if (versionName == null || versionName.isEmpty()) {
                        showUpdateDialog();
                        setTime();
                    } else {
                        if (!versionName.equals(updateInfo.getData().getCur_virsion())) {//判断是否同一个版本
                            showUpdateDialog();
                            setTime();
                        }
                    }
                } else {
                    // Every other case prompts on each check and does not record the time,
                    // including a forced warn type 1.
                    showUpdateDialog();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ApkUpdateInfo updateInfo;

    private void setTime() {
        // Records the version and time the prompt was shown. checkUpdateResult compares against
        // both on the next check.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SharedPreUtil.putString(this, "key_update_version_name", updateInfo.getData().getCur_virsion());
        SharedPreUtil.putString(this, "key_update_version_date", simpleDateFormat.format(new Date()));
    }

    private void showUpdateDialog() {
        // Only a non-forced update can be dismissed. Confirming asks for storage permission before
        // downloading.
        new UpdateDialog.Builder()
                .title("发现新版本" + updateInfo.getData().getCur_virsion())
                .content(UpdateDialog.updateDescList2Spannable(List.of(updateInfo.getData().getUpdate_description()),
                        ContextCompat.getDrawable(getActivity(), R.drawable.shape_circle_blue_dot)))
                .cancelable(!updateInfo.getData().isConstraint())
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        PermissionRequestUtil.requestWriteExternalStoragePermissionActivity(PharmacistMainActivity.this);
                    }
                })
                .build().show(getSupportFragmentManager(), "DialogConfirm");
    }

    /**
     * The three handlers below receive only results for request code 101, dispatched through
     * MPermission in onRequestPermissionsResult.
     */
    @OnMPermissionGranted(101)
    public void onBasicPermissionSuccess() {
        PermissionsTipPopUtil.close();
        // Starts no second download while one is already running.
        if (!DownloadApkUtil.isDownloading) {
            DownloadApkUtil.downLoadUrl(updateInfo.getData());
        } else {
            ToastUtil.showToastLong(App.getContext(), "安装包正在下载中,请稍等,可以在顶部通知栏查看下载进度。");
        }
    }

    @OnMPermissionDenied(101)
    public void onBasicPermissionFailed() {
        try {
            Toast.makeText(this, "权限未授权，部分功能可能无法正常运行！", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        PermissionsTipPopUtil.close();
    }

    @OnMPermissionNeverAskAgain(101)
    public void onBasicPermissionNeverAsk() {
        try {
            PermissionsTipPopUtil.close();
            PermissionsTipPopUtil.showSettingDialog(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
