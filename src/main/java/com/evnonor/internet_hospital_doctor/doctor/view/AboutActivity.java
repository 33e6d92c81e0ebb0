/*
 * Shows an about screen with a version label, a dot that flags an available update, and links to
 * the agreement and privacy pages. On setup the presenter is asked for update info, and the answer
 * comes back through checkUpdateResult. That first answer only shows or hides the dot. Answers
 * after it, reached from the check-update row, open an update dialog or show a toast. Accepting
 * the dialog starts a permission request handled by code 101; onRequestPermissionsResult passes
 * the result to MPermission, which runs the matching annotated method, and the granted case starts
 * the APK download.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.dialog.PermissionsTipPopUtil;
import com.luck.picture.lib.permissions.MPermission;
import com.luck.picture.lib.permissions.PermissionRequestUtil;
import com.luck.picture.lib.permissions.annotation.OnMPermissionDenied;
import com.luck.picture.lib.permissions.annotation.OnMPermissionGranted;
import com.luck.picture.lib.permissions.annotation.OnMPermissionNeverAskAgain;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.global.CommonWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ApkUpdateInfo;
import com.evnonor.internet_hospital_doctor.common.util.DownloadApkUtil;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.UpdateDialog;
import com.evnonor.internet_hospital_doctor.doctor.contract.AboutContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.AboutPresenter;

import java.util.List;

import sj.mblog.L;

public class AboutActivity extends MVPActivityImpl<AboutContract.Presenter> implements AboutContract.View {

    /**
     * Assigned by AboutActivity_ViewBinding from the layout and cleared again by its unbind.
     */
    @BindView(R.id.version_name)
    TextView versionName;
    @BindView(R.id.view_red_dot)
    View viewRedDot;

    /**
     * Last answer from the presenter, null until the first one arrives. The check-update click
     * replays it, and the grant handler reads its data to start the download.
     */
    private ApkUpdateInfo updateInfo;
    /**
     * True until the first checkUpdateResult call. While it is true, a result only sets the dot
     * and never opens a dialog.
     */
    private boolean isFirst = true;
    private Drawable updateDotDrawable;

    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_about;
    }

    @Override
    protected AboutContract.Presenter createPresenter() {
        return new AboutPresenter(this);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("关于我们");
        versionName.setText("v3.27.0");
        updateDotDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_circle_blue_dot);
        // Since isFirst is still true here, the answer to this request only sets the dot.
        mPresenter.checkUpdate();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs when request code 101 is granted. It closes the tip popup, then starts the download
     * unless DownloadApkUtil.isDownloading reports one in progress. In that case a long toast
     * points the user to the notification bar instead of starting a second download.
     */
    @OnMPermissionGranted(101)
    public void onBasicPermissionSuccess() {
        PermissionsTipPopUtil.close();
        L.e("DownloadApkUtil", DownloadApkUtil.isDownloading + "");
        if (!DownloadApkUtil.isDownloading) {
            DownloadApkUtil.downLoadUrl(updateInfo.getData());
        } else {
            ToastUtil.showToastLong(this, "安装包正在下载中,请稍等,可以在顶部通知栏查看下载进度。");
        }
    }

    /**
     * On denial it shows a short toast, swallowing any exception from it, and still closes the tip
     * popup.
     */
    @OnMPermissionDenied(101)
    public void onBasicPermissionFailed() {
        try {
            Toast.makeText(this, "权限未授权，部分功能可能无法正常运行！", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        PermissionsTipPopUtil.close();
    }

    /**
     * When the user has chosen never to be asked again, the tip popup is replaced by a dialog that
     * sends the user to system settings.
     */
    @OnMPermissionNeverAskAgain(101)
    public void onBasicPermissionNeverAsk() {
        try {
            PermissionsTipPopUtil.close();
            PermissionsTipPopUtil.showSettingDialog(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to MPermission, which calls the method annotated for this request code;
        // without this call none of the three code-101 handlers runs.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void checkUpdateResult(ApkUpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
        if (isFirst) {
            redDotShowChange(updateInfo.getData().isIs_update());
        } else {
            if (updateInfo.getData().isIs_update()) {
                // The title carries the new version. The body is built from the single update
                // description. The dialog can be dismissed only when isConstraint is false, so a
                // forced update has to be answered with a button. The right button starts the
                // storage permission request.
                new UpdateDialog.Builder()
                        .title("发现新版本" + updateInfo.getData().getCur_virsion())
                        .content(UpdateDialog.updateDescList2Spannable(List.of(updateInfo.getData().getUpdate_description()), ContextCompat.getDrawable(getActivity(), R.drawable.shape_circle_blue_dot)))
                        .cancelable(!updateInfo.getData().isConstraint())
                        .callback(new BaseDialogFragment.BaseDialogCallback() {
                            @Override
                            public void buttonRight(View view) {
                                super.buttonRight(view);
                                PermissionRequestUtil.requestWriteExternalStoragePermissionActivity(AboutActivity.this);
                            }
                        }).build()
                        .show(getSupportFragmentManager(), "DialogConfirm");
            } else {
                ToastUtil.showToast(this, "当前已是最新版本!");
            }

        }
        // Cleared after either branch, so every later result, including a replayed stored one,
        // prompts the user.
        isFirst = false;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void redDotShowChange(boolean isShow) {
        viewRedDot.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.ll_check_update, R.id.tv_agreement, R.id.tv_privacy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_check_update:
                // With no stored result, isFirst is cleared first, so the answer to this request
                // prompts the user. With a stored result, it is replayed instead of contacting
                // the server again.
                if (updateInfo == null) {
                    isFirst = false;
                    mPresenter.checkUpdate();
                } else {
                    checkUpdateResult(updateInfo);
                }
                break;
            case R.id.tv_agreement://用户协议
                CommonWebViewActivity.start(this, CommonWebViewActivity.TYPE_STATEMENT);
                break;
            case R.id.tv_privacy://隐私政策
                CommonWebViewActivity.start(this, CommonWebViewActivity.TYPE_PRIVACY);
                break;
            default:
                break;
        }
    }
}
