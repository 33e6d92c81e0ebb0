/*
 * Runs the doctor settings screen. On setup it decides which rows are visible from the server URL,
 * the qualification state and the user type, then asks the presenter for the report-consent
 * status. Taps on bound rows go through onViewClicked, which opens other screens, web pages, the
 * dialer or a confirm dialog. The presenter calls back into setStatus, logoutSuccess and
 * logoutFailure, and setStatus shares the bean field with the switch listener it installs.
 * EventBus subscriptions close the screen after a password change and keep the update red dot in
 * sync.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.ChangePwdSucceedEvent;
import com.evnonor.internet_hospital_doctor.common.event.LoginInvalidEvent;
import com.evnonor.internet_hospital_doctor.common.event.UpdateRedDotEvent;
import com.evnonor.internet_hospital_doctor.common.global.CommonWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqChangeReport;
import com.evnonor.internet_hospital_doctor.common.update.UpdateManager;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.UserTypeUtil;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.doctor.contract.DoctorSettingsContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.DoctorSettingsPresenter;
import com.evnonor.internet_hospital_doctor.im.SysMsgCacheManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DoctorSettingsActivity extends MVPActivityImpl<DoctorSettingsPresenter> implements DoctorSettingsContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.st_user_info)
    SuperTextView stUserInfo;
    @BindView(R.id.st_change_pwd)
    SuperTextView stChangePwd;
    @BindView(R.id.st_ca_verify)
    SuperTextView stCAVerify;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.view_red_dot)
    View redDot;
    @BindView(R.id.st_agree_report)
    SuperTextView st_agree_report;
    /**
     * Request body for the report-consent switch. setStatus sets its flag to the opposite of the
     * current state, so the next switch tap commits the toggled value.
     */
    ReqChangeReport bean = new ReqChangeReport();
    @BindView(R.id.ll_proxy)
    LinearLayout proxyLl;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;

    /**
     * Starts the screen with a plain intent and no extras, so everything shown is read from
     * UserManager, App and the presenter.
     */
    public static void launcher(Context context) {
        context.startActivity(new Intent(context, DoctorSettingsActivity.class));
    }

    @Override
    protected DoctorSettingsPresenter createPresenter() {
        return new DoctorSettingsPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_doctor_settings;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("设置");
        // The match is a plain substring check, so any base URL containing "uat" or "test"
        // anywhere shows the row. Otherwise the layout's own visibility is kept.
        String baseDebugUrl = App.getHttpBaseUrl();
        // Proxy settings are only offered on test environments
        if (baseDebugUrl.contains("uat") || baseDebugUrl.contains("test")) {
            proxyLl.setVisibility(View.VISIBLE);
        }
        // The CA verification row shows only for qualified users.
        stCAVerify.setVisibility(UserManager.isIsQualification() ? View.VISIBLE : View.GONE);
        // This request is asynchronous. Its result arrives through setStatus, which is where the
        // consent switch becomes live.
        mPresenter.getReport();
        // The version label is a fixed literal, not read from the installed package, so it changes
        // only when this literal is edited.
        tvVersionName.setText("v3.27.0");
        // Nurse and staff accounts do not get the consent switch, although the report request
        // above still runs for them.
        if (UserTypeUtil.checkIsNurseOrStaff()) {
            st_agree_report.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dot is re-read on every resume, so it reflects UpdateManager even if no
        // UpdateRedDotEvent arrived while the screen was paused.
        redDot.setVisibility(UpdateManager.get().isHasNewVersion() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.st_user_info,
            R.id.st_change_pwd,
            R.id.st_cancel_account,
            R.id.rl_secret_ll,
            R.id.rl_secret_detail_ll,
            R.id.rl_per_ll,
            R.id.st_ca_verify,
            R.id.tv_exit,
            R.id.ll_proxy,
            R.id.st_safety_account,
            R.id.rl_people_info,
            R.id.rl_sdk_info,
            R.id.tv_go_privacy,
            R.id.ll_about,
            R.id.ll_law,
            R.id.tv_privacy,
            R.id.tv_contract})
    public void onViewClicked(View view) {
        // A second guard on top of the binding's debouncing listener. Quick repeat taps are
        // dropped before any screen or dialog opens, so nothing is launched twice.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            // The inline privacy link and the privacy-detail row open the same web page type.
            case R.id.tv_privacy:
            case R.id.rl_secret_detail_ll:
                CommonWebViewActivity.start(DoctorSettingsActivity.this, CommonWebViewActivity.TYPE_PRIVACY);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.st_change_pwd:
                ChangePasswordActivity.launcher(this, UserManager.get().getUserPhone(), false);
                break;
            case R.id.st_user_info:
                // Unqualified users get the certification dialog instead of the profile page.
                if (checkNotVerify()) {
                    return;
                }
                ImprovingDataActivity.launcherShowInfo(getContext(), 0, false);
                break;
            case R.id.st_cancel_account:
                CancelAccountActivity.start(this);
                break;
            case R.id.st_ca_verify:
                // Nothing opens directly here. The presenter's sign-status call decides what
                // follows.
                mPresenter.getSignStatus();
                break;
            case R.id.ll_about:
                AboutActivity.start(this);
                break;
            case R.id.ll_law:
                CommonWebViewActivity.start(this, CommonWebViewActivity.TYPE_LAW);
                break;
            case R.id.tv_go_privacy:
                CommonWebViewActivity.start(this, CommonWebViewActivity.TYPE_STATEMENT);
                break;
            case R.id.tv_contract:
                // ACTION_DIAL only prefills the dialer. The user still places the call, so no call
                // permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "0123-4567890");
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.st_safety_account:
                AccountSecurityActivity.start(this);
                break;
            case R.id.tv_exit:
                showExitDialog();
                break;
            case R.id.ll_proxy:
                startToActivity(new Intent(this, ProxyActivity.class));
                break;
            case R.id.rl_people_info:
                CommonWebViewActivity.start(this, CommonWebViewActivity.TYPE_PEOPLE);
                break;
            case R.id.rl_per_ll:
                CommonWebViewActivity.start(this, CommonWebViewActivity.TYPE_PER);
                break;
            case R.id.rl_sdk_info:
                CommonWebViewActivity.start(this, CommonWebViewActivity.TYPE_SDK);
                break;
            case R.id.rl_secret_ll:
                CommonWebViewActivity.start(this, CommonWebViewActivity.TYPE_SECRET);
                break;
        }
    }

    /**
     * Returns true when the user is not qualified, after showing the dialog, so callers can bail
     * out with a single check.
     */
    private boolean checkNotVerify() {
        if (!UserManager.isIsQualification()) {
            showNoQualificationDialog();
            return true;
        }
        return false;
    }

    private void showNoQualificationDialog() {
        CommonDialogConfirm.Builder builder = new CommonDialogConfirm.Builder()
                .title("身份认证未完成")
                .content("您的个人资料尚未通过审核，请尽快完成身份认证。")
                .positiveMenuText("前往认证")
                .negativeMenuText("暂不认证")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        // Only the positive button has an action here. It opens authentication
                        // with the stored qualification id and passes false.
                        AuthenticationActivity.launcher(DoctorSettingsActivity.this.getContext(), false, UserManager.getQualificationId());
                    }
                });
        builder.build().show(getSupportFragmentManager(), "showUserCertificationDialog");
    }

    private void showExitDialog() {
        CommonDialogConfirm dialog = new CommonDialogConfirm.Builder()
                .title("退出登录")
                .content("确认退出当前账号？")
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        // Logout is requested only after confirmation. The outcome comes back
                        // through logoutSuccess or logoutFailure.
                        mPresenter.logout();
                    }
                })
                .build();
        dialog.show(getSupportFragmentManager(), "DialogConfirm");
    }

    @Override
    public void logoutFailure(String errorMsg) {
        // Even when the server logout fails, the local session is torn down. The token is cleared,
        // auto-login is turned off, the user type is reset to -1 and the system-message cache is
        // reset. Then the same LoginInvalidEvent as on success is posted.
        UserManager.get().clearToken();
        UserManager.get().setAutoLogin(false);
        UserManager.get().setUserType(-1);
        SysMsgCacheManager.get().resetSystemMessage(this);
        EventBus.getDefault().post(new LoginInvalidEvent());
        getActivity().finish();
    }

    @Override
    public void logoutSuccess() {
        // Only posts LoginInvalidEvent and closes the screen. Unlike logoutFailure, it clears no
        // local state here.
        EventBus.getDefault().post(new LoginInvalidEvent());
        getActivity().finish();
    }

    @Override
    public void setStatus(boolean agree) {
        // The checked state mirrors the value reported by the presenter.
        if (agree) {
            st_agree_report.setSwitchIsChecked(true);
        } else {
            st_agree_report.setSwitchIsChecked(false);
        }
        // Stores the inverted value. With agree true the bean holds false, so a tap commits opting
        // out. With agree false it holds true, so a tap commits opting in.
        bean.setPatient_register_receive(!agree);
        addServerListener();
    }

    private void addServerListener() {
        // The listener is installed only once a status arrives, so switch taps before then commit
        // nothing to the presenter.
        st_agree_report.setSwitchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.commit(bean);
            }
        });
    }

    @Override
    protected boolean useEventBus() {
        // Returns true so this activity is registered with EventBus, which the two @Subscribe
        // handlers below rely on.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitActivityEvent(ChangePwdSucceedEvent event) {
        // A successful password change ends the session. The screen closes, and logoutSuccess
        // broadcasts LoginInvalidEvent.
        finish();
        logoutSuccess();
    }

    /**
     * Because it is sticky, the last posted UpdateRedDotEvent is delivered right after
     * registration as well as on later posts. onResume may overwrite the result from
     * UpdateManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void redDotShowChange(UpdateRedDotEvent event) {
        redDot.setVisibility(event.isShowDot() ? View.VISIBLE : View.GONE);
    }

}
