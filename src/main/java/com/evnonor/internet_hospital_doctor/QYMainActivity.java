/*
 * Hosts four home pages in a pager driven by a bottom tab bar, and routes the presenter's results
 * back into that bar and into dialogs. initView builds the pages and picks the starting tab from
 * the stored qualification flag. initData asks the presenter for lookup data, the user config, the
 * sign status and an update check. isQualification is the state that tab taps test: it starts from
 * UserManager and becomes true only on a VerifySucceedEvent. A system-message observer keeps the
 * message badge current from its registration in initView until onDestroy.
 */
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

import com.alipay.face.api.ZIMFacade;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.common.util.DownloadApkUtil;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.UpdateDialog;
import com.evnonor.internet_hospital_doctor.im.SysMsgCacheManager;
import com.evnonor.internet_hospital_doctor.im.bean.LastSystemMsgBean;
import com.luck.picture.lib.dialog.PermissionsTipPopUtil;
import com.luck.picture.lib.permissions.MPermission;
import com.luck.picture.lib.permissions.PermissionRequestUtil;
import com.luck.picture.lib.permissions.annotation.OnMPermissionDenied;
import com.luck.picture.lib.permissions.annotation.OnMPermissionGranted;
import com.luck.picture.lib.permissions.annotation.OnMPermissionNeverAskAgain;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The doctor's home: task, workbench, message and mine tabs. Until the doctor's qualification is
 * verified, the task and workbench tabs ask for verification instead of opening.
 */
public class QYMainActivity extends MVPActivityImpl<MainPresenter> implements MainContract.View,
        CustomTabView.OnTabCheckListener, StudioFragment.OnFragmentInteractionListener {

    /**
     * The same key is used for the URL read in initData and for the URL handed on to
     * WebViewActivity.
     */
    private static final String KEY_URL = "url";

    /**
     * @param url a page to open over the home screen once it is shown, or empty for none
     */
    public static void launcher(Context context, String url) {
        Intent intent = new Intent(context, QYMainActivity.class);
        // A null or empty url is still stored; initData opens no page for either.
        intent.putExtra(KEY_URL, url);
        context.startActivity(intent);
    }

    private NoScrollViewPager viewPager;
    private CustomTabView navView;
    /**
     * Gate for the first two tabs. onTabSelected reads it, and after initView it is only ever set
     * to true.
     */
    private boolean isQualification;
    /**
     * This page and the one below are kept so the lifecycle callbacks and tab taps can recognise
     * them by identity.
     */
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
        ZIMFacade.install(this);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean useEventBus() {
        // Opts into EventBus, which the two @Subscribe handlers below rely on.
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        viewPager = findViewById(R.id.view_pager);
        // The tab bar must exist before the pages, because the qualification branch below sets its
        // current item.
        configNavView();
        // The page order must match the addTab order in configNavView (0 task, 1 workbench, 2
        // message, 3 mine), because onTabSelected passes tab positions straight to the pager.
        List<Fragment> list = new ArrayList<>();
        taskFragment = TaskFragment.newInstance();
        list.add(taskFragment);
        list.add(StudioFragment.newInstance());
        messageListFragment = new MessageListFragment();
        list.add(messageListFragment);
        list.add(MineFragment.newInstance());
        viewPager.setAdapter(new AdapterFragment(getSupportFragmentManager(), list));
        // The limit equals the page count, so all four pages stay loaded once they are created.
        viewPager.setOffscreenPageLimit(list.size());
        viewPager.setDisableScrollAnimator(false);
        isQualification = UserManager.isIsQualification();
        // Qualified doctors start on the task tab. Others start on the mine page (index 3), and
        // the bar is given positions 0 and 1 to intercept.
        if (isQualification) {
            navView.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(3);
            navView.setCurrentItem(3);
            navView.setInterceptPosition(Arrays.asList(0, 1));
        }
        // the last system message feeds the message tab's 系统消息 row and the tab's unread badge
        mPresenter.fetchLastSystemMsg();
        // Removed again in onDestroy. Each callback refreshes the message tab's badge with the
        // unread normal-message count.
        SysMsgCacheManager.get().addSysMsgObserver(systemMsgObserver);
    }

    /** Fetches the last system message again; the message tab asks each time it shows. */
    public void fetchLastSystemMsg() {
        mPresenter.fetchLastSystemMsg();
    }

    private final SysMsgCacheManager.SysMsgObserver systemMsgObserver = new SysMsgCacheManager.SysMsgObserver() {
        @Override
        public void onSystemMsgInComing(LastSystemMsgBean msg) {
            // The incoming and read callbacks read the count back from the cache, while the
            // count-change callback uses the value it is handed.
            navView.setSystemMsgRead(SysMsgCacheManager.get().getUnReadNormalMsgCount());
        }

        @Override
        public void onSystemMsgRead() {
            navView.setSystemMsgRead(SysMsgCacheManager.get().getUnReadNormalMsgCount());
        }

        @Override
        public void onNormalMsgUnreadCountChange(int unReadCount) {
            navView.setSystemMsgRead(unReadCount);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the cache from calling into the tab bar of a destroyed activity.
        SysMsgCacheManager.get().removeSysMsgObserver(systemMsgObserver);
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // These presenter requests report back through MainContract.View methods; for example,
        // checkUpdate ends in checkUpdateResult.
        mPresenter.getFreq();
        mPresenter.getUsage();
        mPresenter.getUnit();
        mPresenter.getUserConfig();
        mPresenter.checkUpdate();
        // the CA state (ca_authority) that the chat's record action reads
        mPresenter.getSignStatus();
        // The launch URL opens in a WebViewActivity stacked above this screen, passed on under the
        // same key.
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
            // The false flag passed to the registration limits these callbacks to fragments of
            // this manager, not fragments nested inside them.
            @Override
            public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                // Matches only the instance created in initView; every other fragment is ignored.
                if (f == taskFragment) {
                    taskFragment.update();
                }
            }

            // The message tab embeds its chat list by itself only on the pharmacist's home.
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle state) {
                if (f == messageListFragment) {
                    // Runs each time this page's view is created, so a recreated view gets its
                    // chat list added again.
                    messageListFragment.addRecentContactsFragment(QYMainActivity.this);
                }
            }
        }, false);
    }

    private void addTab(String text, int normalIcon, int pressedIcon) {
        // All tabs share the same unchecked and checked text colours; only the labels and icons
        // differ. The call order fixes each tab's position.
        navView.addTab(new CustomTabView.Tab().setText(text)
                .setColor(ContextCompat.getColor(this, R.color.color_adb3be))
                .setCheckedColor(ContextCompat.getColor(this, R.color.color_1c1c1c))
                .setNormalIcon(normalIcon)
                .setPressedIcon(pressedIcon));
    }

    public void setUpdateDotShow(boolean isShow) {
        // Shows or hides the bar's update dot; checkUpdateResult sets it from is_update.
        navView.setUpdateDotRead(isShow);
    }

    @Override
    public void onTabSelected(View view, int position, boolean isChanged) {
        // An unverified doctor tapping task (0) or workbench (1) gets the verification dialog, and
        // the pager stays where it is. For example, position 1 with isQualification false returns
        // before setCurrentItem.
        if (position < 2 && !isQualification) {
            showUserCertificationDialog();
            return;
        }
        viewPager.setCurrentItem(position);
        if (position == 0) {
            // The task page reloads on every tap of its tab, even when it is already selected,
            // because isChanged is not checked.
            taskFragment.update();
        }
    }

    private void showUserCertificationDialog() {
        // Only the right button is overridden: it opens AuthenticationActivity with the stored
        // qualification id. The other button keeps the base callback's behaviour.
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
        // From here on, for this activity, tabs 0 and 1 switch pages: the flag passes
        // onTabSelected's test and the bar gets an empty interception list.
        isQualification = true;
        navView.setInterceptPosition(new ArrayList<>());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginInvalidEvent(LoginInvalidEvent event) {
        // Opens login through launcherAndClear and finishes this screen, so Back does not return
        // to it.
        QYLoginActivity.launcherAndClear(this);
        finish();
    }

    @Override
    public void onFragmentInteraction() {
        // Called back from StudioFragment to select the task tab on the bar.
        navView.setCurrentItem(0);
    }

    /**
     * Read by the dialog title, by setTime and by the download that starts after storage
     * permission is granted.
     */
    private ApkUpdateInfo updateInfo;

    /** As PharmacistMainActivity: a soft reminder at most once a day per version, warn type 2 once per version. */
    @Override
    public void checkUpdateResult(ApkUpdateInfo updateInfo) {
        // Stored first, because showUpdateDialog, setTime and onBasicPermissionSuccess all read
        // this field.
        this.updateInfo = updateInfo;
        ApkUpdateInfo.DataBean data = updateInfo.getData();
        // The dot follows is_update even for warn type 3, which shows no dialog.
        setUpdateDotShow(data.isIs_update());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            if (!data.isIs_update() || data.getWarn_type() == 3) {
                return;
            }
            String versionName = SharedPreUtil.getString(this, "key_update_version_name");
            // True when the version last recorded by setTime equals the offered one. No stored
            // version counts as a new version.
            boolean sameVersion = versionName != null && versionName.equals(data.getCur_virsion());
            // Warn type 1 without constraint shows when the version is new or at least one whole
            // day has passed since the stored time. Integer division floors the gap: 23 h 59 min
            // gives 0 days, so no dialog appears.
            if (data.getWarn_type() == 1 && !data.isConstraint()) {
                if (!sameVersion || (new Date().getTime() - format.parse(SharedPreUtil.getString(this, "key_update_version_date")).getTime()) / 1000L / 60 / 60 / 24 >= 1) {
                    showUpdateDialog();
                    setTime(format);
                }
            } else if (data.getWarn_type() == 2) {
                // Warn type 2 shows once per version; the stored name blocks it until a different
                // version is offered.
                if (!sameVersion) {
                    showUpdateDialog();
                    setTime(format);
                }
            } else {
                // Every other case, including a constrained type 1, shows on each update check and
                // records nothing.
                showUpdateDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setTime(SimpleDateFormat format) {
        // Both keys are written together, so the stored date is the time the stored version was
        // last shown.
        SharedPreUtil.putString(this, "key_update_version_name", updateInfo.getData().getCur_virsion());
        // Uses the same pattern that checkUpdateResult parses back.
        SharedPreUtil.putString(this, "key_update_version_date", format.format(new Date()));
    }

    private void showUpdateDialog() {
        // The dialog cannot be dismissed for constrained updates. Its right button only asks for
        // storage permission; the download itself starts in the granted handler.
        new UpdateDialog.Builder()
                .title("发现新版本" + updateInfo.getData().getCur_virsion())
                .content(UpdateDialog.updateDescList2Spannable(Arrays.asList(updateInfo.getData().getUpdate_description()),
                        ContextCompat.getDrawable(this, R.drawable.shape_circle_blue_dot)))
                .cancelable(!updateInfo.getData().isConstraint())
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        PermissionRequestUtil.requestWriteExternalStoragePermissionActivity(QYMainActivity.this);
                    }
                })
                .build().show(getSupportFragmentManager(), "DialogConfirm");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the results to MPermission, whose annotated handlers below are keyed by request
        // code 101.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @OnMPermissionGranted(101)
    public void onBasicPermissionSuccess() {
        PermissionsTipPopUtil.close();
        // A download already under way is not started a second time; a long toast is shown
        // instead.
        if (!DownloadApkUtil.isDownloading) {
            DownloadApkUtil.downLoadUrl(updateInfo.getData());
        } else {
            ToastUtil.showToastLong(this, "安装包正在下载中,请稍等,可以在顶部通知栏查看下载进度。");
        }
    }

    @OnMPermissionDenied(101)
    public void onBasicPermissionFailed() {
        PermissionsTipPopUtil.close();
        // Denial only shows a warning, and no download starts.
        showToast("权限未授权，部分功能可能无法正常运行！");
    }

    @OnMPermissionNeverAskAgain(101)
    public void onBasicPermissionNeverAsk() {
        PermissionsTipPopUtil.close();
        // After never-ask-again, the settings dialog is the only route left to grant the
        // permission.
        PermissionsTipPopUtil.showSettingDialog(this);
    }
}
