/*
 * Shows the signed-in doctor's or pharmacist's profile card with a QR code that links to their
 * detail page, and lets the user share or save that card as an image. initView fills the header
 * and profile text from UserManager, and initData builds the QR link and reads the SHOW_DIALOG
 * extra. The card image is captured on first need by getCodeBitmap. The share button and the
 * header text both open the share dialog. Saving first requests storage permission, and the result
 * comes back through onRequestPermissionsResult to the handlers annotated with 101.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.dialog.PermissionsTipPopUtil;
import com.luck.picture.lib.permissions.MPermission;
import com.luck.picture.lib.permissions.PermissionRequestUtil;
import com.luck.picture.lib.permissions.annotation.OnMPermissionDenied;
import com.luck.picture.lib.permissions.annotation.OnMPermissionGranted;
import com.luck.picture.lib.permissions.annotation.OnMPermissionNeverAskAgain;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;
import com.evnonor.internet_hospital_doctor.common.util.ImageUtils;
import com.evnonor.internet_hospital_doctor.common.util.StatusBarUtil;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogWXImageShare;
import com.evnonor.internet_hospital_doctor.doctor.contract.QRCodeContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.QRCodePresenter;

public class QRCodeActivity extends MVPActivityImpl<QRCodeContract.Presenter> implements QRCodeContract.View {

    private static String httpBaseUrl;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.tool_bar)
    ConstraintLayout toolBar;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @BindView(R.id.tv_doctor_title)
    TextView tvDoctorTitle;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.fl_code)
    LinearLayout flCode;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    /**
     * Snapshot of the flCode container, filled on first use by getCodeBitmap and reused by both
     * sharing and saving.
     */
    private Bitmap mCodeBitmap;
    @BindView(R.id.rl_code_container)
    RelativeLayout rlCodeContainer;
    /**
     * 携带一个标识，如果有则弹出分享弹框
     */
    public static final String SHOW_DIALOG = "show_dialog";

    @Override
    protected QRCodeContract.Presenter createPresenter() {
        return new QRCodePresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        StatusBarUtil.setStatusColor(this, R.color.color_3464F6);
        toolBar.setBackgroundColor(getResources().getColor(R.color.color_3464F6));
        tvHeadRightText.setText("▪▪▪");
        tvHeadRightText.setTextSize(10);
        tvHeadRightText.setVisibility(View.VISIBLE);

        ResLoginBean.DataBean userInfo = UserManager.get().getUserInfo();

        tvDoctorName.setText(userInfo.getName());
        tvHospitalName.setText(userInfo.getHospital_name());
        // A null department becomes an empty string so the line does not end in "null". The title
        // is concatenated as returned.
        tvDoctorTitle.setText(userInfo.getTitle_show() + " | "
                + (userInfo.getClinical_department() == null ? "" : userInfo.getClinical_department()));
        GlideUtils.loadDoctorImage(this,userInfo.getPortrait(), ivAvatar);
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // Side length of the square QR image, which is 200 dp converted to pixels for this screen,
        // e.g. 400 px at a density of 2.
        int dimensionPixelSize = DeviceUtil.dip2px(this, 200);
        long id = UserManager.get().getUserInfo().getId();
        String url = "";
        // The host of the encoded link follows the app's base URL: only an exact match with the
        // UAT base URL selects the UAT patient host, and any other value selects the production
        // host. In both branches the DOCTOR profession code picks doctorDetail and every other
        // profession picks pharmacistDetail, with the user id filled in as the id query value.
        if (TextUtils.equals(App.getHttpBaseUrl(),"https://uat-ihd.hospital.example")) {
            if(UserManager.get().getUserInfo().getProfession() == Mapping.Profession.DOCTOR.getCode())
                url = String.format("https://uatapi-patient.hospital.example/doctorDetail?id=%d",id);
            else
                url = String.format("https://uatapi-patient.hospital.example/pharmacistDetail?id=%d",id);
        } else {
            if(UserManager.get().getUserInfo().getProfession() == Mapping.Profession.DOCTOR.getCode())
                url = String.format("https://api.hospital.example/doctorDetail?id=%d",id);
            else
                url = String.format("https://api.hospital.example/pharmacistDetail?id=%d",id);
        }
        ivQrCode.setImageBitmap(CodeUtils.createImage(url, dimensionPixelSize, dimensionPixelSize, null));
        // Only stored here. onWindowFocusChanged shows the dialog later and then clears the flag.
        isShowShareDialog = intent.getBooleanExtra(SHOW_DIALOG, false);
    }

    @OnClick({R.id.tv_head_right_text, R.id.iv_back,R.id.btn_share,R.id.st_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_share:
            case R.id.tv_head_right_text:
                showShareDialog();
                break;
            case R.id.st_save:
                // Nothing is saved here. The image is written in onBasicPermissionSuccess once a
                // granted result for request code 101 is dispatched.
                PermissionRequestUtil.requestWriteExternalStoragePermissionActivity(QRCodeActivity.this);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Closes the permission tip popup, then saves the captured card image.
     */
    @OnMPermissionGranted(101)
    public void onBasicPermissionSuccess() {
        PermissionsTipPopUtil.close();
       ImageUtils.saveImage(QRCodeActivity.this,getCodeBitmap());
    }

    /**
     * The toast is wrapped so that an exception from it cannot stop the tip popup from being
     * closed afterwards.
     */
    @OnMPermissionDenied(101)
    public void onBasicPermissionFailed() {
        try {
            Toast.makeText(QRCodeActivity.this, "权限未授权，部分功能可能无法正常运行！", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        PermissionsTipPopUtil.close();
    }

    /**
     * Replaces the tip popup with a dialog that sends the user to the system settings.
     */
    @OnMPermissionNeverAskAgain(101)
    public void onBasicPermissionNeverAsk() {
        try {
            PermissionsTipPopUtil.close();
            PermissionsTipPopUtil.showSettingDialog(QRCodeActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isShowShareDialog;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to MPermission, which dispatches it to this activity's methods
        // annotated with the matching request code.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private void showShareDialog() {
        DialogWXImageShare mDialogShare = new DialogWXImageShare();
        mDialogShare.setGone(false);
        mDialogShare.setShareBitmap(getCodeBitmap());
        mDialogShare.show(getSupportFragmentManager(), "DialogShare");
    }

    /**
     * Captures the whole flCode container (avatar, names, title and QR code), not just the QR
     * bitmap. The first call enables the drawing cache and stores its bitmap; later calls return
     * the stored reference without capturing again.
     */
    public Bitmap getCodeBitmap() {
        if (mCodeBitmap == null) {
            //开启Cache。如果未开启，那么返回的Bitmap始终为null
            flCode.setDrawingCacheEnabled(true);
            mCodeBitmap = flCode.getDrawingCache();
        }
        return mCodeBitmap;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Window focus can change many times, so clearing the flag after the first show keeps the
        // intent's request from reopening the dialog.
        if (isShowShareDialog) {
            showShareDialog();
            isShowShareDialog = false;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_qrcode;
    }
}
