/*
 * Drives a pharmacist workbench screen: a header with avatar, hospital, name, title and a status
 * label, four daily counters, and a one-tab pager that holds a prescription-audit child fragment.
 * The presenter fetches data and calls back into showUserInfo, showDoctorStatus, showUpdateDialog,
 * showActivityPop and showError, which fill the views and stop the pull-to-refresh spinner.
 * currentStatus is shared by the header label, the status popup's three entries and onClick, and
 * switchStatus keeps them in step. Pull-to-refresh, ToExamineEvent and update() re-request header
 * data, and onResume also checks notification permission, app updates and OSS config.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.Constants;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.ToExamineEvent;
import com.evnonor.internet_hospital_doctor.common.event.UpdateRedDotEvent;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.PharmacistTaskHead;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResActivityPop;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResTodayStatistics;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqDoctorStatus;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResAppUpdate;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.common.update.UpdateManager;
import com.evnonor.internet_hospital_doctor.common.update.service.DownloadService;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.ActivityPopDialog;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.PushMessageDialog;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.UpdateDialog;
import com.evnonor.internet_hospital_doctor.common.widget.pop.CommonPopupWindow;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.ViewPagerAdapter;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.PharmacistTaskContract;
import com.evnonor.internet_hospital_doctor.pharmacist.presenter.PharmacistTaskPresenter;
import com.evnonor.lib_multi_push.handler.NotificationMgr;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sj.mblog.L;

/**
 * 工作台Fragment
 */

public class PharmacistTaskFragment extends MVPCompatFragmentImpl<PharmacistTaskPresenter>
        implements PharmacistTaskContract.View, View.OnClickListener {

    /**
     * ButterKnife binds these views in onCreateView and clears them in onDestroyView, so they are
     * usable only between those two calls.
     */
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_current_status)
    TextView tvCurrentStatus;

    /**
     * Filled by showUserInfo: tvCount gets the unprocessed count, tvTotal the processed count, and
     * tvUnprocess and tvProcessed get the undone and done drug-advise counts.
     */
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_unprocess)
    TextView tvUnprocess;
    @BindView(R.id.tv_processed)
    TextView tvProcessed;
    /**
     * Swiping is disabled in initView, so pages change only through the tab strip or
     * switchToInnerFragment.
     */
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.sl_prescription)
    SlidingTabLayout slPrescription;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds the binding made in onCreateView so onDestroyView can release it.
     */
    Unbinder unbinder;

    private static final String TAG = "PharmacistTaskFragment";

    public static PharmacistTaskFragment newInstance() {
        return new PharmacistTaskFragment();
    }

    /**
     * The length of this array sets both the adapter's tabs and the offscreen page limit; one
     * entry means one page.
     */
    private String[] tabTitleArray = {"审核处方"};
    private AuditPrescriptionsFragment auditPrescriptionsFragment;
    /**
     * Built anew on each tap of the status label; the three entry views stay null until the first
     * popup is shown, which is why the colour helpers skip nulls.
     */
    private CommonPopupWindow popupWindow;
    private TextView tvOnLine, tvPause, tvStop;
    /**
     * The last status painted, where 1 is online, 2 pause and 3 stop (the values of the KEY
     * constants below); onClick compares against it to skip requests that would change nothing.
     */
    private int currentStatus;
    private static final int KEY_ONLINE = 0x01;
    private static final int KEY_PAUSE = 0x02;
    private static final int KEY_STOP = 0x03;
    /**
     * Set by showUpdateDialog and read by mConnection and the dialog's right button; onDestroy
     * clears it so a late onServiceConnected returns early.
     */
    private ResAppUpdate.DataBean updateDataBean;
    /**
     * Passed to UpdateDialog.updateDescList2Spannable together with the update description lines.
     */
    private Drawable updateDotDrawable;

    @Override
    protected void initView() {
        updateDotDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_circle_blue_dot);

        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        List<Fragment> fragmentList = new ArrayList<>();
        // Kept in a field so the refresh listener and onToExamineEvent can call its requestData
        // directly.
        auditPrescriptionsFragment = AuditPrescriptionsFragment.newInstance("1", true);

        fragmentList.add(auditPrescriptionsFragment);

        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), fragmentList, tabTitleArray);
        viewPager.setAdapter(adapter);
        // The limit equals the tab count, so every page stays alive; with one tab the limit is 1.
        viewPager.setOffscreenPageLimit(tabTitleArray.length);
        viewPager.setDisableScrollAnimator(false);
        // Blocks swiping; the tab strip attached below still switches pages on tap.
        viewPager.setNoScroll(true);
        slPrescription.setViewPager(viewPager);

        // A refresh reloads the header, repeats the update check only if no update dialog has been
        // shown yet, and reloads the audit list. The spinner is stopped later, by showUserInfo or
        // showError.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            requestData();
            checkUpdate();
            L.e("通知内部Fragment更新数据");
            auditPrescriptionsFragment.requestData("1", 1);
        });

        slPrescription.setCurrentTab(0);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Only header data loads here; the update check and notification check run in onResume.
        requestData();
    }

    private void requestData() {
        mPresenter.getUserCenterInfo();
    }

    /**
     * Cleared by showUpdateDialog, so once a dialog has appeared, later calls from onResume,
     * refresh or update() stop asking the presenter again for this fragment instance.
     */
    private boolean isFirstShowDialog = true;

    private void checkUpdate() {
        // Both the global switch and the local flag must be true for a request to go out.
        if (Constants.IS_SHOW_UPDATE_DIALOG && isFirstShowDialog) {
            mPresenter.checkUpdate(getVersionName());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_pharmacist_task;
    }

    /**
     * Data is loaded in initData and onResume instead, so nothing is deferred to this hook.
     */
    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected PharmacistTaskPresenter createPresenter() {
        return new PharmacistTaskPresenter();
    }

    /**
     * onToExamineEvent only receives events because this returns true.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Repaints the label and any popup entries with the status the presenter reports.
     */
    @Override
    public void showDoctorStatus(int doctorStatus) {
        switchStatus(doctorStatus);
    }



    /**
     * Moves pager and tab strip together so the highlighted tab matches the page shown.
     */
    public void switchToInnerFragment(int index) {
        viewPager.setCurrentItem(index);
        slPrescription.setCurrentTab(index);
    }


    /**
     * Returns an empty string if the package lookup throws; the result is passed to the
     * presenter's update check.
     */
    private String getVersionName() {
        String verName = "";
        PackageManager packageManager = getActivity().getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
            verName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return verName;
    }

    /**
     * Each half is filled only when its response and inner data exist, but finishRefresh runs
     * either way, so the spinner stops even when both are missing. The status label becomes
     * tappable only after user data arrives, so the popup cannot open before a status is known.
     */
    @Override
    public void showUserInfo(PharmacistTaskHead pharmacistTaskHead) {
        ResUserCenter userCenter = pharmacistTaskHead.getUserCenter();
        if (userCenter != null && userCenter.getData() != null) {
            ResUserCenter.DataBean data = userCenter.getData();
            tvCurrentStatus.setOnClickListener(this::showUpdateStatusPop);
            GlideUtils.loadDoctorImage(getContext(), data.getPortrait(), ivAvatar);
            tvName.setText(data.getName() + "");
            tvTitleName.setText(data.getTitle_show() + "");
            // Null hospital or department is replaced by an empty string, so a null hospital with
            // department "ICU" shows " ICU".
            tvHospital.setText((data.getHospital_name() == null ? "" : data.getHospital_name()) + " "
                    + (data.getClinical_department() == null ? "" : data.getClinical_department()));
            // Paints the label colour and text for the status the server returned.
            switchStatus(data.getStatus());
        }

        ResTodayStatistics todayStatistics = pharmacistTaskHead.getTodayStatistics();
        if (todayStatistics != null && todayStatistics.getData() != null) {
            ResTodayStatistics.DataBean dataBean = todayStatistics.getData();
            tvCount.setText(dataBean.getNum_of_unprocess() + "");
            tvTotal.setText(dataBean.getNum_of_processed() + "");
            tvUnprocess.setText(dataBean.getNum_of_drugadvise_undo() + "");
            tvProcessed.setText(dataBean.getNum_of_drugadvise_done() + "");
        }

        refreshLayout.finishRefresh();
    }

    /**
     * Ends both refresh and load-more so neither indicator is left running after a failed request.
     */
    @Override
    public void showError(Throwable e) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showToast("加载失败...");
    }

    /**
     * Returns 0 when the package lookup fails.
     */
    @Override
    public int getVersionCode() {
        PackageManager packageManager = getActivity().getPackageManager();
        PackageInfo packageInfo;
        int versionCode = 0;
        try {
            packageInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing this makes any pending onServiceConnected return without starting a download.
        updateDataBean = null;
        if (dialogNoticePermission != null) {
            dialogNoticePermission.dismiss();
        }
        // unbindService throws IllegalArgumentException if the connection is not bound, hence the
        // swallowed exception.
        try {
            App.getContext().unbindService(mConnection);
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * On connection it builds a target file name from version and size, starts the download
     * through the service binder, then unbinds itself so the download is started once per binding.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (updateDataBean == null) return;
            // The file name is version, underscore and size: version "2.1.0" with size 1024 gives
            // "2.1.0_1024.apk".
            File apkFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
                    "/Android/data/com.quanyi.internet_hospital_doctor", updateDataBean.getCur_virsion() + "_" + updateDataBean.getFile_size() + ".apk");
            ((DownloadService.DownloadServiceBinder) service).getService().start("update_app_task_id", updateDataBean.getApk_url(),
                    apkFile, "App更新", true, 0xCB, true, null);
            try {
                // Unbinding right after the start stops a later reconnect from starting the same
                // download again.
                getActivity().unbindService(mConnection);
            } catch (Exception e) {
                // do nothing
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    public void showUpdateDialog(final ResAppUpdate.DataBean updateDataBean) {
        // Cleared before the dialog is built so checkUpdate stops asking even if the dialog is
        // dismissed.
        isFirstShowDialog = false;
        String version = updateDataBean.getCur_virsion();
        List<String> content = updateDataBean.getUpdate_description();
        this.updateDataBean = updateDataBean;

        ((PharmacistMainActivity) getActivity()).setUpdateDotShow(true);
        // Sticky, so subscribers that register after this post still receive the latest red-dot
        // state.
        EventBus.getDefault().postSticky(new UpdateRedDotEvent(true));

        // The dialog can be dismissed only when the update is not marked as constraint; its right
        // button hands the APK URL from the stored field to an ACTION_VIEW intent.
        UpdateManager.get().setIsHasNewVersion(true);
        // 显示升级提示框
        new UpdateDialog.Builder()
                .title("发现新版本" + version)
                .content(UpdateDialog.updateDescList2Spannable(content, updateDotDrawable))
                .cancelable(!updateDataBean.isConstraint())
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(PharmacistTaskFragment.this.updateDataBean.getApk_url());
                        intent.setData(content_url);
                        startActivity(intent);
                    }

                })
                .build()
                .show(getFragmentManager(), "DialogConfirm");
    }

    @Override
    public void showActivityPop(List<ResActivityPop.DataBean> data) {
        // Takes the first entry whose pop_up text is non-empty; an empty list or no such entry
        // shows nothing.
        ResActivityPop.DataBean targetData = null;
        for (ResActivityPop.DataBean dataBean : data) {
            if (!TextUtils.isEmpty(dataBean.getTask_info().getPop_up())) {
                targetData = dataBean;
                break;
            }
        }
        if (targetData != null) {
            // Records shown popups in "pop_ids" as keys "#<task id>-<doctor id>" appended to one
            // string, so task 7 for doctor 42 adds "#7-42" and that popup is not shown again for
            // that doctor.
            SharedPreferences preferences = getActivity().getSharedPreferences("preference", Context.MODE_PRIVATE);
            String ids = preferences.getString("pop_ids", "");
            String key = "#" + targetData.getActive_task_id() + "-" + UserManager.get().getDoctorId();
            if (!ids.contains(key)) {
                ActivityPopDialog dialog = new ActivityPopDialog();
                dialog.setPopData(targetData);
                dialog.show(getFragmentManager(), "ActivityPopDialog");
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("pop_ids", ids + key);
                // commit writes synchronously, so the key is saved before any later call reads it.
                editor.commit();
            }
        }

    }

    /**
     * Each tap builds a fresh popup; the view callback wires the three entries to onClick and
     * repaints them with currentStatus.
     */
    private void showUpdateStatusPop(View view) {
        popupWindow = new CommonPopupWindow.Builder(getContext())
                .setView(R.layout.pop_doctor_status_layout)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimDown)
                .setBackGroundLevel(0.7f)
                .setViewOnclickListener((popView, layoutResId) -> {
                    tvOnLine = popView.findViewById(R.id.tv_online);
                    tvPause = popView.findViewById(R.id.tv_pause);
                    tvStop = popView.findViewById(R.id.tv_stop);
                    tvOnLine.setOnClickListener(this);
                    tvPause.setOnClickListener(this);
                    tvStop.setOnClickListener(this);

                    switchStatus(currentStatus);
                })
                .setOutsideTouchable(true)
                .create();
        //弹窗位置设置
        popupWindow.showAsDropDown(view);

    }

    /**
     * Skips null because the popup entries are null until the first popup is built.
     */
    private void setBlueStatus(TextView tvBlue) {
        if (tvBlue != null) {
            tvBlue.setTextColor(ContextCompat.getColor(getContext(), R.color.color_1773FC));
        }
    }

    /**
     * Accepts any number of views and skips nulls for the same reason as setBlueStatus.
     */
    private void setGrayStatus(TextView... tvGrays) {
        for (TextView textView : tvGrays) {
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_adb3be));
            }
        }
    }

    private void dismissChangeStatusDialog() {
        // popupWindow is non-null here because this runs only from popup entries, which exist only
        // after a popup is created.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any status request is sent.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_online: {
                // Tapping the status already shown returns early and leaves the popup open; the
                // new status is painted only when showDoctorStatus or showUserInfo reports it.
                if (currentStatus == 1) {
                    return;
                }
                dismissChangeStatusDialog();
                mPresenter.updateStatus(new ReqDoctorStatus(1));
            }
            break;
            case R.id.tv_pause: {
                if (currentStatus == 2) {
                    return;
                }
                dismissChangeStatusDialog();
                mPresenter.updateStatus(new ReqDoctorStatus(2));
            }
            break;
            case R.id.tv_stop: {
                if (currentStatus == 3) {
                    return;
                }
                dismissChangeStatusDialog();
                mPresenter.updateStatus(new ReqDoctorStatus(3));
            }
            break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds after the base class has inflated the view, so the bound fields exist before
        // initView uses them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void switchStatus(int doctorStatus) {
        // Any open popup is closed first, so a reported status change also closes the menu.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        currentStatus = doctorStatus;
        // Values other than 1, 2 or 3 leave colours and background as they were, and getStatus
        // yields an empty label.
        switch (doctorStatus) {
            case KEY_ONLINE: {
                setBlueStatus(tvOnLine);
                setGrayStatus(tvPause, tvStop);
                tvCurrentStatus.setBackgroundResource(R.drawable.shape_green_rect);
            }
            break;
            case KEY_PAUSE: {
                setBlueStatus(tvPause);
                setGrayStatus(tvOnLine, tvStop);
                tvCurrentStatus.setBackgroundResource(R.drawable.shape_round_rect_yellow);
            }
            break;
            case KEY_STOP: {
                setBlueStatus(tvStop);
                setGrayStatus(tvOnLine, tvPause);
                tvCurrentStatus.setBackgroundResource(R.drawable.shape_gray_rect);
            }
            break;
        }

        tvCurrentStatus.setText(getStatus(currentStatus));
    }

    /**
     * Maps 1, 2 and 3 to the three label texts and any other value to an empty string.
     */
    private String getStatus(int doctorStatus) {
        currentStatus = doctorStatus;
        switch (doctorStatus) {
            case KEY_ONLINE: {
                return "在线";
            }
            case KEY_PAUSE: {
                return "忙碌";
            }
            case KEY_STOP: {
                return "离线";
            }
        }
        return "";
    }

    /**
     * Runs on the main thread and reloads the header and the audit list, like a refresh but
     * without the update check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToExamineEvent(ToExamineEvent event) {
        requestData();
        auditPrescriptionsFragment.requestData("1", 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume so returning from the system settings hides or shows the
        // permission dialog.
        checkNotificationPermit();
        checkUpdate();
        // 查校OSS配置
        mPresenter.getOssConfig();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // checkNotificationPermit does nothing while hidden, so this only acts when the fragment
        // becomes visible.
        checkNotificationPermit();
    }

    /**
     * Created lazily on the first visible check and reused afterwards; onDestroy dismisses it.
     */
    private PushMessageDialog dialogNoticePermission;

    private void checkNotificationPermit() {
        // When the fragment is hidden no dialog is created or shown.
        if (!isHidden()) {
            boolean isNotificationOpen = NotificationMgr.isNotificationOpen(getActivity());
            if (dialogNoticePermission == null) {
                dialogNoticePermission = new PushMessageDialog(getActivity(), R.style.AddGroupDialog);
                dialogNoticePermission.setCanceledOnTouchOutside(false);
                dialogNoticePermission.setOnDialogClick(new PushMessageDialog.OnDialogClickListener() {

                    @Override
                    public void onOpen() {
                        // Either button sets this global flag, so after one answer the dialog is
                        // not shown again, even on other screens that read it.
                        Constants.isNotificationAlert = true;
                        NotificationMgr.jumpToNotificationSetting(getActivity());
                    }

                    @Override
                    public void onCancel() {
                        Constants.isNotificationAlert = true;
                    }
                });
            }

            // When notifications are on, any open dialog is dismissed; when off, it is shown only
            // if the user has not answered yet.
            if (!isNotificationOpen) {
                if (!Constants.isNotificationAlert) {
                    dialogNoticePermission.show();
                }
            } else {
                dialogNoticePermission.dismiss();
            }
        }
    }

    public void update() {
        // The guard makes calls before the presenter exists a no-op.
        if (mPresenter != null) {
            requestData();
            checkUpdate();
        }
    }

    /**
     * The listener set on this label in showUserInfo replaces the one ButterKnife installs here,
     * so this method runs only for taps before user data arrives, and then does nothing.
     */
    @OnClick({R.id.tv_current_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }



}
