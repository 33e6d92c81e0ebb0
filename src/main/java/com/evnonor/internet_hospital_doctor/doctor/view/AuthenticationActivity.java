/*
 * Shows and edits a doctor's qualification-review form. It loads the existing record through the
 * presenter, lets the user fill in identity, city, hospital, title, department, avatar, ID-card
 * photos and three grids of certificate photos, then submits the record back. getVerifyDetail ends
 * in showVerifyDetail, which stores the record in mEntity and seeds the screen. Later presenter
 * callbacks for titles, departments and uploads fill the pickers and fields. checkData runs
 * without messages after every change to restyle the submit button, and with messages on submit,
 * when it also copies the form into mEntity before submitInfo sends it; a record with status 1
 * blocks most editing.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.fingdo.statelayout.StateLayout;
import com.luck.picture.lib.dialog.PermissionsTipPopUtil;
import com.luck.picture.lib.permissions.MPermission;
import com.luck.picture.lib.permissions.PermissionRequestUtil;
import com.luck.picture.lib.permissions.annotation.OnMPermissionDenied;
import com.luck.picture.lib.permissions.annotation.OnMPermissionGranted;
import com.luck.picture.lib.permissions.annotation.OnMPermissionNeverAskAgain;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.framework.util.ValidateUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.RefreshMineEvent;
import com.evnonor.internet_hospital_doctor.common.global.CommonWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqDoctorVerifyBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDeptInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.TitleListBean;
import com.evnonor.internet_hospital_doctor.common.util.AESUtil;
import com.evnonor.internet_hospital_doctor.common.util.BaiduOrcUtil;
import com.evnonor.internet_hospital_doctor.common.util.GlideImageLoader;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;
import com.evnonor.internet_hospital_doctor.common.util.Tools;
import com.evnonor.internet_hospital_doctor.common.widget.ContentWithSpaceEditText;
import com.evnonor.internet_hospital_doctor.common.widget.DialogConfirm2;
import com.evnonor.internet_hospital_doctor.common.widget.RemindTextView;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.BankTipDialog;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogOptionPicker;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.IdCardUsedDialog;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.LoadingDialog;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.PicSampleDialog;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.dialogregionpicker.DialogRegionPicker;
import com.evnonor.internet_hospital_doctor.doctor.contract.AuthenticationInformationContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.AuthenticationInformationPresenter;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.ImagePreviewActivity;
import com.evnonor.internet_hospital_doctor.publishcontent.adapter.PhotosAdapter;
import com.evnonor.internet_hospital_doctor.publishcontent.adapter.PhotosWithSampleAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 资格审核认证
 * 审核资料
 */
public class AuthenticationActivity extends MVPActivityImpl<AuthenticationInformationPresenter>
        implements AuthenticationInformationContract.View {
    /**
     * Intent extra keys written by launcher and launcherWithType; initData reads the qualification
     * id and the type back from the launch intent.
     */
    private static final String KEY_IS_VIP = "IS_VIP";
    private static final String KEY_QUALIFICATIONID = "QUALIFICATIONID";
    private static final String KEY_TYPE = "TYPE";
    private DialogRegionPicker mDialogRegionPicker;

    //照片选择
    private final int REQ_CODE_SELECT = 200;  //选取图片
    /**
     * Request codes that onActivityResult tells apart in one if/else chain. The chain also tests
     * AddHospitalActivity.REQ_CITY, KEY_SELECT_PHOTO (203) and REQUEST_CODE_CAMERA (204), so none
     * of these codes may equal another or one branch would capture the other's results.
     */
    private final int REQ_CODE_DELETE = 201;  //删除图片
    private final int REQ_CODE_DEP = 202; //选取科室
    /**
     * Cap on photos per certificate grid. The picker's select limit is this cap minus the photos
     * already in that grid, so a grid with 3 photos allows 8 - 3 = 5 more.
     */
    private final int MAX_PHOTO_ITEMS = 8;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.edit_id)
    ContentWithSpaceEditText editId;

    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_authentication_header)
    LinearLayout llAuthenticationHeader;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_reason)
    TextView tvReason;

    @BindView(R.id.tv_title_certificates)
    RemindTextView tvTitleCertificates;
    @BindView(R.id.tv_tip_bottom)
    TextView tvTipBottom;

    @BindView(R.id.tv_label_hospital_name)
    RemindTextView tvLabelHospitalName;
    @BindView(R.id.tv_title_dept)
    RemindTextView tvTitleDept;
    @BindView(R.id.tv_title_qualification)
    RemindTextView tvTitleQualification;
    @BindView(R.id.tv_title_licence)
    RemindTextView tvTitleLicence;

    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.vg_label_doctor)
    ViewGroup vgLabelDoctor;
    @BindView(R.id.vg_label_pharmacist)
    ViewGroup vgLabelPharmacist;

    //身份证人脸照
    @BindView(R.id.iv_id_card_face)
    ImageView ivIdCardFace;
    //身份证背面照
    @BindView(R.id.iv_id_card_national)
    ImageView ivIdCardNational;
    //头像
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.vg_status)
    RelativeLayout vgStatus;
    @BindView(R.id.tv_authentication_status)
    TextView tvAuthenticationStatus;
    @BindView(R.id.iv_authentication_status)
    ImageView ivAuthenticationStatus;
    @BindView(R.id.tv_authentication_notice)
    TextView tvAuthenticationNotice;
    @BindView(R.id.tv_authentication_edit_forbidden)
    TextView tvAuthenticationEditForbidden;
    @BindView(R.id.vg_certificates)
    LinearLayout vgCertificates;
    @BindView(R.id.tv_alert_licence)
    TextView tvAlertLicence;
    @BindView(R.id.tv_alert_certificates)
    TextView tvAlertCertificates;
    @BindView(R.id.tv_alert_qualification)
    TextView tvAlertQualification;
    @BindView(R.id.vg_qualification)
    LinearLayout vgQualification;
    @BindView(R.id.vg_licence)
    LinearLayout vgLicence;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.root_authentication_pic)
    LinearLayout rootAuthenticationPic;

    private List<ResDeptInfo.DataBean> departmentList;
    /**
     * Title options in the same order as the items given to mDialogPostSelect. checkData maps the
     * picker's selected index back into this list to get title_type, so both must come from the
     * same showTitleInfo call.
     */
    private List<TitleListBean> resTitlesInfo;
    private DialogOptionPicker mDialogPostSelect;
    /**
     * Local path of a newly picked avatar. A non-empty value satisfies the avatar check even when
     * the record only holds a default portrait, and it is copied into the entity on submit.
     */
    private String mAvatarFilePath;
    /**
     * Uploaded URLs of the ID card front and back. They come from the loaded record or from
     * uploadImageSuccessfully, uploadError sets them to empty, and checkData requires both to be
     * non-empty.
     */
    private String mIdCardHeadImgUrl;
    private String mIdCardNationalImgUrl;
    /**
     * Loaded record, null until showVerifyDetail runs. checkData, the pickers and onActivityResult
     * then change it in place, and submitInfo sends this same object.
     */
    private ReqDoctorVerifyBean mEntity;
    /**
     * Chosen hospital id. For non-pharmacists, null or 0 counts as no hospital in checkData, and
     * resetHospital sets it back to null when the city changes.
     */
    private Integer hospitalId;
    /**
     * Department options passed to ItemSelectorActivity, appended to by setDepartments.
     */
    private ArrayList<ItemSelectorActivity.ItemSelectorBean> mDepItems = new ArrayList<>();
    private PicSampleDialog mPicSampleDialog;
    /**
     * Stays false until the ID widget's first format callback after the listener is attached. That
     * first callback only sets the flag, and later callbacks may start an ID check.
     */
    private boolean mIsIdCardEdited;
    /**
     * Each sample dialog is shown once per screen. After that, taps go straight to the camera or
     * picker, and this includes the click the dialog replays when it closes.
     */
    private boolean mHasShowIdCardSample;
    private boolean mHasShowAvatarSample;
    /**
     * Province and city from the record or from the region picker. checkData requires both to be
     * non-empty, and resetHospital compares the old mCity with a newly picked city.
     */
    private String mProvince;
    private String mCity;
    /**
     * The view whose click opened the sample dialog. The dialog's close callback passes it back
     * into onViewClicked. It is set to null for the nurse sample dialogs, so closing those does
     * nothing further.
     */
    private View mClickView;
    @BindView(R.id.rv_photos_certificates)
    RecyclerView rvPhotosCertificates;
    @BindView(R.id.rv_photos_qualification)
    RecyclerView rvPhotosQualification;
    @BindView(R.id.rv_photos_licence)
    RecyclerView rvPhotosLicence;
    private LoadingDialog mLoadingDialog;

    private PhotosWithSampleAdapter photosAdapterCertificates;
    private PhotosWithSampleAdapter photosAdapterQualification;
    private PhotosWithSampleAdapter photosAdapterLicence;
    private List<ImageItem> photosListCertificates = new ArrayList<>();
    private List<ImageItem> photosListQualification = new ArrayList<>();
    private List<ImageItem> photosListLicence = new ArrayList<>();
    /**
     * Indexed by photo type: 0 certificates, 1 qualification, 2 licence. This is the same order as
     * rvPhotos and photosAdapters, so a type from a grid callback selects the matching list,
     * adapter and view.
     */
    @SuppressWarnings("unchecked")
    private List<ImageItem>[] photosLists = new List[]{photosListCertificates, photosListQualification, photosListLicence};

    @BindView(R.id.st_doctor_mine)
    StateLayout stDoctorMine;

    /**
     * Profession flags. mIsPharmacist is set from the user profile in initView and set again from
     * the record's profession in showVerifyDetail.
     */
    private boolean mIsPharmacist;
    private boolean mIsNurse;
    private RecyclerView[] rvPhotos;
    private PhotosWithSampleAdapter[] photosAdapters;
    /**
     * Id from the launch intent. It is used for the first load and for the retry from the error
     * view.
     */
    private String qualificationId;
    /**
     * Launch type read from KEY_TYPE. It defaults to 0 when the screen was started through
     * launcher.
     */
    private int jump_type = 0;
    /**
     * When true, name and ID number are disabled, the ID photos can only be previewed, and
     * checkData skips the name and ID number checks.
     */
    private boolean mIsFullCertificates;

    @Override
    protected AuthenticationInformationPresenter createPresenter() {
        return new AuthenticationInformationPresenter();
    }

    /**
     * Starts the screen without a type extra, so jump_type stays 0 and submitSucceed never fetches
     * the sign status.
     */
    public static void launcher(Context context, boolean isVip, String qualificationId) {
        Intent intent = new Intent(context, AuthenticationActivity.class);
        intent.putExtra(KEY_IS_VIP, isVip);
        intent.putExtra(KEY_QUALIFICATIONID, qualificationId);
        context.startActivity(intent);
    }

    /**
     * Same as launcher but also passes a type. Type 1 makes a successful submit fetch the sign
     * status first when CA is not yet passed.
     */
    public static void launcherWithType(Context context, boolean isVip, String qualificationId, int type) {
        Intent intent = new Intent(context, AuthenticationActivity.class);
        intent.putExtra(KEY_IS_VIP, isVip);
        intent.putExtra(KEY_QUALIFICATIONID, qualificationId);
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        setupBackBtn();
        tvTitle.setText("资格审核");
        // Profession 2 sets mIsPharmacist and profession 3 sets mIsNurse. These two flags choose
        // the variant of the sample images, the validation and the pickers.
        mIsPharmacist = UserManager.get().getUserInfo().getProfession() == 2;
        mIsNurse = UserManager.get().getUserInfo().getProfession() == 3;
        mIsFullCertificates = UserManager.isFullCertificates();
        //隐藏执业类别
        findViewById(R.id.vg_profession).setVisibility(View.GONE);
        findViewById(R.id.v_line_profession).setVisibility(View.GONE);

        mPicSampleDialog = new PicSampleDialog();
        mDialogPostSelect = new DialogOptionPicker();
        // Closing the sample dialog replays the stored click. Because the matching mHasShow flag
        // is already true, the replay goes on to the picker or camera. For example, the first
        // avatar tap shows the sample, and closing it opens the picker.
        mPicSampleDialog.setCallBack(new PicSampleDialog.CloseCallBack() {
            @Override
            public void onClose() {
                if (mClickView != null) {
                    onViewClicked(mClickView);
                }

            }
        });
        initPhotoViews();
        // Retry from the no-network view reloads the same record. The result arrives in
        // showVerifyDetail or getVerifyDetailError again.
        stDoctorMine.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                mPresenter.getVerifyDetail(qualificationId);
            }

            @Override
            public void loginClick() {

            }
        });
    }

    private void showPersonalInfoTipDialog() {
        BankTipDialog dialog = new BankTipDialog(getContext());
        dialog.show();
        dialog.setTip("请完善本人身份、医师资格和执业信息，该信息的收集用于实名认证和医师资格认证，我们不会对该信息公开或作其他用途使用。我们承诺：我们将按业界成熟的安全标准，采取相应的安全保护措施来保护您的个人信息。");
    }

    private void showTipDialog() {
        new DialogConfirm2.Builder().build().show(getSupportFragmentManager(), "DialogConfirm");
    }

    /**
     * Maps the record status onto the header. Status 0 hides the status bar. 1 greys the fields,
     * disables name entry and hides submit. 2 shows the passed state and review time. 3 shows the
     * failed state, the reason link and a tinted bar. Any non-zero status also shows the 记录 link
     * to the history list.
     */
    private void setupStatus() {
        if (mEntity.getStatus() == 0) {
            vgStatus.setVisibility(View.GONE);
        } else {
            vgStatus.setVisibility(View.VISIBLE);
            tvHeadRightText.setText("记录");
            tvHeadRightText.setVisibility(View.VISIBLE);
            if (mEntity.getStatus() == 1) {

                //审核中
                etName.setEnabled(false);
                editId.setTextColor(getResources().getColor(R.color.color_b4b6b8));
                etName.setTextColor(getResources().getColor(R.color.color_b4b6b8));
                tvPost.setTextColor(getResources().getColor(R.color.color_b4b6b8));
                tvCity.setTextColor(getResources().getColor(R.color.color_b4b6b8));
                tvHospital.setTextColor(getResources().getColor(R.color.color_b4b6b8));
                tvDept.setTextColor(getResources().getColor(R.color.color_b4b6b8));
                btnSubmit.setVisibility(View.GONE);
            } else if (mEntity.getStatus() == 2) {
                //审核通过
                ivAuthenticationStatus.setBackgroundResource(R.mipmap.authentication_passed);
                tvAuthenticationStatus.setText("已通过");
                tvAuthenticationNotice.setText("若需完善认证资料，可修改后再次提交审核。");
                tvAuthenticationEditForbidden.setText("审核时间：" + mEntity.getLicence_time());
            } else if (mEntity.getStatus() == 3) {
                //审核失败
                ivAuthenticationStatus.setBackgroundResource(R.mipmap.authentication_unpass);
                tvAuthenticationStatus.setText("未通过");
                tvAuthenticationStatus.setTextColor(getResources().getColor(R.color.color_ff746e));
                tvAuthenticationNotice.setVisibility(View.GONE);
                tvReason.setVisibility(View.VISIBLE);
                tvAuthenticationEditForbidden.setTextColor(getResources().getColor(R.color.color_ff746e));
                tvAuthenticationEditForbidden.setText("审核时间：" + mEntity.getLicence_time());
                vgStatus.setBackgroundColor(getResources().getColor(R.color.color_FEF3E4));
            }
        }
        // Photo grids are read-only only while the status is 1.
        photosAdapterCertificates.setEditable(mEntity.getStatus() != 1);
        photosAdapterQualification.setEditable(mEntity.getStatus() != 1);
        photosAdapterLicence.setEditable(mEntity.getStatus() != 1);
    }


    private void setupSubmitBtn() {
        // Runs validation without toasts so it can follow every edit. Only the button's background
        // changes; the button stays clickable, and a tap re-validates with messages.
        boolean enable = checkData(false);
        btnSubmit.setBackgroundResource(enable ? R.drawable.shape_round_rect_blue : R.drawable.shape_round_rect_blue_light);
    }

    /**
     * 初始化照片墙
     */
    private void initPhotoViews() {
        // Three identical grids with 4 columns, 8dp gaps and a cap of 8 photos each. Each listener
        // passes its grid's type (0, 1 or 2), so the shared onPicItemClick and onPicDeleteClick
        // know which list to change.
        photosAdapterCertificates = new PhotosWithSampleAdapter(getActivity(), photosListCertificates);
        rvPhotosCertificates.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvPhotosCertificates.setAdapter(photosAdapterCertificates);
        rvPhotosCertificates.setNestedScrollingEnabled(false);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        rvPhotosCertificates.setItemAnimator(animator);
        rvPhotosCertificates.addItemDecoration(new GridSpacingItemDecoration(4, DeviceUtil.dip2px(getActivity(), 8), false));
        photosAdapterCertificates.setMaxPhotoItem(MAX_PHOTO_ITEMS);
        photosAdapterCertificates.setOnItemClickListener(new PhotosAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, boolean enable) {
                onPicItemClick(position, enable, 0);
            }

            @Override
            public void onDeleteClick(int position) {
                onPicDeleteClick(position, 0);
            }
        });

        photosAdapterQualification = new PhotosWithSampleAdapter(getActivity(), photosListQualification);
        rvPhotosQualification.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvPhotosQualification.setAdapter(photosAdapterQualification);
        rvPhotosQualification.setNestedScrollingEnabled(false);
        DefaultItemAnimator animator2 = new DefaultItemAnimator();
        rvPhotosQualification.setItemAnimator(animator2);
        rvPhotosQualification.addItemDecoration(new GridSpacingItemDecoration(4, DeviceUtil.dip2px(getActivity(), 8), false));
        photosAdapterQualification.setMaxPhotoItem(MAX_PHOTO_ITEMS);
        photosAdapterQualification.setOnItemClickListener(new PhotosAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, boolean enable) {
                onPicItemClick(position, enable, 1);
            }

            @Override
            public void onDeleteClick(int position) {
                onPicDeleteClick(position, 1);
            }
        });

        photosAdapterLicence = new PhotosWithSampleAdapter(getActivity(), photosListLicence);
        rvPhotosLicence.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvPhotosLicence.setAdapter(photosAdapterLicence);
        rvPhotosLicence.setNestedScrollingEnabled(false);
        DefaultItemAnimator animator3 = new DefaultItemAnimator();
        rvPhotosLicence.setItemAnimator(animator3);
        rvPhotosLicence.addItemDecoration(new GridSpacingItemDecoration(4, DeviceUtil.dip2px(getActivity(), 8), false));
        photosAdapterLicence.setMaxPhotoItem(MAX_PHOTO_ITEMS);
        photosAdapterLicence.setOnItemClickListener(new PhotosAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, boolean enable) {
                onPicItemClick(position, enable, 2);
            }

            @Override
            public void onDeleteClick(int position) {
                onPicDeleteClick(position, 2);
            }
        });

        // Built in type order so that they line up index for index with photosLists.
        rvPhotos = new RecyclerView[]{rvPhotosCertificates, rvPhotosQualification, rvPhotosLicence};
        photosAdapters = new PhotosWithSampleAdapter[]{photosAdapterCertificates, photosAdapterQualification, photosAdapterLicence};
        // The sample tile image depends on profession. showVerifyDetail repeats this choice once
        // the record's own profession is known.
        if (mIsPharmacist) {
            photosAdapterCertificates.setSimpleRes(R.mipmap.simple_pic_qualification_pharmacist);
            photosAdapterQualification.setSimpleRes(R.mipmap.simple_pic_certificates_pharmacist);
            photosAdapterLicence.setSimpleRes(R.mipmap.simple_pic_licence_pharmacist);
        } else {
            photosAdapterCertificates.setSimpleRes(R.mipmap.simple_pic_certificates);
            photosAdapterQualification.setSimpleRes(R.mipmap.simple_pic_qualification);
            photosAdapterLicence.setSimpleRes(R.mipmap.simple_pic_licence);
        }

    }

    /**
     * Checks fields in a fixed order and stops at the first failure, showing that failure's toast
     * only when isShowMessage is true. In silent mode it only reports whether the form is
     * complete, although it still copies the name into mEntity when name and ID are not locked.
     * With messages on, it also needs the presenter's bank-name check to pass, and then it writes
     * every field into mEntity.
     */
    private boolean checkData(boolean isShowMessage) {
        // Removes the spaces the ID widget shows between groups, so "12 34" becomes "1234" before
        // it is checked or encrypted.
        String id = editId.getText().toString().trim().replace(" ", "");

        if (!mIsFullCertificates) {
            if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                if (isShowMessage) {
                    showToast("请输入姓名");
                }
                return false;
            } else if (TextUtils.isEmpty(id)) {
                if (isShowMessage) {
                    showToast("请输入身份证号");
                }
                return false;
            } else if (!id.contains("*")) {
                if (!ValidateUtil.verifyCardCode(id)) {
                    if (isShowMessage) {
                        showToast("请输入正确的身份证号");
                    }
                    return false;
                }
            } else {
                if (!TextUtils.equals(id, mEntity.getId_card_number())) {
                    if (isShowMessage) {
                        showToast("请输入正确的身份证号");
                    }
                    return false;
                }
            }

            mEntity.setName(etName.getText().toString().trim());
        }

        if (TextUtils.isEmpty(mIdCardHeadImgUrl)) {
            if (isShowMessage) {
                showToast("请上传身份证（人脸照）");
            }
            return false;
        } else if (TextUtils.isEmpty(mIdCardNationalImgUrl)) {
            if (isShowMessage) {
                showToast("请上传身份证（国徽照）");
            }
            return false;
        } else if ((TextUtils.isEmpty(mEntity.getPortrait())
                || mEntity.getPortrait().endsWith("icon_doctor_men.png")
                || mEntity.getPortrait().endsWith("pic_pharmacist.png"))
                && TextUtils.isEmpty(mAvatarFilePath)) {
            if (isShowMessage) {
                showToast("请上传头像");
            }
            return false;
        } else if (TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(mCity)) {
            if (isShowMessage) {
                showToast("请选择城市");
            }
            return false;
        }

        //医院名称
        String hospitalName = tvHospital.getText().toString().trim();
        // The title needs both visible text and a picker selection. A getSelectedItem of -1 means
        // nothing is selected.
        if (TextUtils.isEmpty(tvPost.getText().toString())
                || mDialogPostSelect.getSelectedItem() == -1) {
            if (isShowMessage) {
                showToast("请选择职称");
            }
            return false;
        } else if (TextUtils.isEmpty(tvDept.getText().toString().trim())) {
            if (isShowMessage) {
                showToast("请选择所属科室");
            }
            return false;
        } else if (!mIsNurse && photosListCertificates.isEmpty()) {
            if (isShowMessage) {
                showToastByCertificates();
            }
            return false;
        } else if (!mIsPharmacist) {
            if (TextUtils.isEmpty(hospitalName) || hospitalId == null || hospitalId == 0) {
                if (isShowMessage) {
                    showToast("请选择医院");
                }
                return false;
            } else if (photosListQualification.isEmpty()) {
                if (isShowMessage) {
                    showToast(mIsNurse ? "请上传执业证" : "请上传职业证书图片");
                }
                return false;
            }
        }
        if (photosListLicence.isEmpty()) {
            if (isShowMessage) {
                showToastLicence();
            }
            return false;
        }

        // Silent mode ends here. The bank-name check and all writes into the entity happen only on
        // a submit tap.
        if (!isShowMessage) {
            return true;
        }

        //判断姓名是否和银行卡一致
        if (!mPresenter.checkBankNameTheSame(etName.getText().toString().trim())) {
            return false;
        }

        // A newly typed number is sent AES-encrypted. A masked number leaves id_card_number null,
        // so the masked text itself is never sent.
        if (!id.contains("*")) {
            mEntity.setId_card_number(AESUtil.encrypt(id));
        } else {
            mEntity.setId_card_number(null);
        }
        mEntity.setId_card_front(mIdCardHeadImgUrl);
        mEntity.setId_card_reverse(mIdCardNationalImgUrl);
        mEntity.setAvatarFilePath(mAvatarFilePath);

        mEntity.setProvince(mProvince);
        mEntity.setCity(mCity);
        mEntity.setHospital_name(hospitalName);
        mEntity.setMain_institution_id(this.hospitalId);
        // The selected index maps into resTitlesInfo. For example, index 2 sets the title to
        // String.valueOf(resTitlesInfo.get(2).title_type).
        if (mDialogPostSelect.getSelectedItem() >= 0) {
            mEntity.setTitle(resTitlesInfo.get(mDialogPostSelect.getSelectedItem()).title_type + "");
        } else {
            mEntity.setTitle(null);
        }

        // Each grid is written back to the same entity field it was loaded from in
        // showVerifyDetail. Licence goes to medical_qualification_certificates, certificates to
        // qualification_urls, and qualification to licence_or_badge_urls.
        List<String> licencePaths = new ArrayList<>();
        for (ImageItem item : photosListLicence) {
            licencePaths.add(item.path);
        }
        List<String> certificatesPaths = new ArrayList<>();
        for (ImageItem item : photosListCertificates) {
            certificatesPaths.add(item.path);
        }
        List<String> qualificationPaths = new ArrayList<>();
        for (ImageItem item : photosListQualification) {
            qualificationPaths.add(item.path);
        }

        mEntity.setMedical_qualification_certificates(licencePaths);
        mEntity.setQualification_urls(certificatesPaths);
        mEntity.setLicence_or_badge_urls(qualificationPaths);

        return true;
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.rl_post, R.id.rl_dept, R.id.tv_hospital, R.id.tv_reason, R.id.rl_city,
            R.id.iv_avatar, R.id.iv_id_card_face, R.id.iv_id_card_national, R.id.btn_submit, R.id.tv_head_right_text})
    public void onViewClicked(View view) {
        // Every case except submit first runs the presenter's bank-name check on the current name,
        // and the click is dropped when that check fails. showUnbindBankCardDialog is the view
        // callback that offers to rebind the card.
        switch (view.getId()) {
            case R.id.iv_avatar:
                if (!mPresenter.checkBankNameTheSame(etName.getText().toString().trim())) {
                    return;
                }
                // While the record is under review the avatar can only be previewed. Otherwise the
                // first tap shows the sample dialog, and later taps open the avatar picker.
                if (mEntity.getStatus() == 1) {
                    ImagePreviewActivity.launcher(this, mEntity.getPortrait());
                } else if (!mHasShowAvatarSample) {
                    mPicSampleDialog.setType(1);
                    mClickView = view;
                    mPicSampleDialog.show(getSupportFragmentManager(), "ActivityPopDialog");
                    mHasShowAvatarSample = true;
                } else {
                    launcherImagePicker();
                }
                break;
            case R.id.iv_id_card_face:
                if (!mPresenter.checkBankNameTheSame(etName.getText().toString().trim())) {
                    return;
                }
                // ID photos can only be previewed when certificates are complete or the record is
                // under review. Otherwise the first tap shows the sample, and the next tap sets
                // jumpType (1 front, 2 back) and starts the storage permission request; the camera
                // permission and jump() follow from that.
                if (mIsFullCertificates || mEntity.getStatus() == 1) {
                    if (!TextUtils.isEmpty(mEntity.getId_card_front())) {
                        ImagePreviewActivity.launcher(this, mEntity.getId_card_front());
                    }
                } else if (!mHasShowIdCardSample) {
                    mPicSampleDialog.setType(2);
                    mClickView = view;
                    mPicSampleDialog.show(getSupportFragmentManager(), "ActivityPopDialog");
                    mHasShowIdCardSample = true;
                } else {
                    jumpType = 1;
                    PermissionRequestUtil.requestWriteExternalStoragePermissionActivity(this);
                }
                break;
            case R.id.iv_id_card_national:
                if (!mPresenter.checkBankNameTheSame(etName.getText().toString().trim())) {
                    return;
                }
                if (mIsFullCertificates || mEntity.getStatus() == 1) {
                    if (!TextUtils.isEmpty(mEntity.getId_card_reverse())) {
                        ImagePreviewActivity.launcher(this, mEntity.getId_card_reverse());
                    }
                } else if (!mHasShowIdCardSample) {
                    mPicSampleDialog.setType(2);
                    mClickView = view;
                    mPicSampleDialog.show(getSupportFragmentManager(), "ActivityPopDialog");
                    mHasShowIdCardSample = true;
                } else {
                    jumpType = 2;
                    PermissionRequestUtil.requestWriteExternalStoragePermissionActivity(this);
                }
                break;
            case R.id.rl_city:
                if (!mPresenter.checkBankNameTheSame(etName.getText().toString().trim())) {
                    return;
                }
                if (mEntity != null && mEntity.getStatus() != 1) {
                    if (mDialogRegionPicker == null) {
                        mDialogRegionPicker = new DialogRegionPicker();
                        // resetHospital runs before mCity is overwritten so that it can compare
                        // the old and new city. The department is cleared as well, because it is
                        // tied to the hospital.
                        mDialogRegionPicker.setOnAddressSelecteListener((province, city, area) -> {
                            resetHospital(city);
                            clearDep();
                            mProvince = province;
                            mCity = city;
                            tvCity.setText(resetCityStr(province, city));
                            setupSubmitBtn();
                        });
                    }
                    mDialogRegionPicker.showPickerView(this, rootView, 2);
                }
                break;
            case R.id.rl_post:
                if (!mPresenter.checkBankNameTheSame(etName.getText().toString().trim())) {
                    return;
                }
                if (mEntity != null && mEntity.getStatus() != 1) {
                    mDialogPostSelect.show(getSupportFragmentManager(), "mDialogPostSelect");
                }
                break;
            case R.id.rl_dept:
                if (!mPresenter.checkBankNameTheSame(etName.getText().toString().trim())) {
                    return;
                }
                // Pharmacists have a fixed department, so the selector opens only for other
                // professions. Its result returns under REQ_CODE_DEP.
                if (mEntity != null && mEntity.getStatus() != 1) {
                    if (!mIsPharmacist) {
                        Intent intent = new Intent(getActivity(), ItemSelectorActivity.class);
                        intent.putExtra("title", "选择科室");
                        intent.putExtra("item_values", mDepItems);
                        startActivityForResult(intent, REQ_CODE_DEP);
                    }
                }
                break;
            case R.id.tv_head_right_text:
                if (!mPresenter.checkBankNameTheSame(etName.getText().toString().trim())) {
                    return;
                }
                VerifyListActivity.launcher(this);
                break;
            case R.id.tv_hospital:
                if (!mPresenter.checkBankNameTheSame(etName.getText().toString().trim())) {
                    return;
                }
                if (mEntity != null && mEntity.getStatus() != 1) {
                    // Hospital search needs a city and passes it to AddHospitalActivity.
                    // onActivityResult reads the chosen name and id under
                    // AddHospitalActivity.REQ_CITY.
                    if (TextUtils.isEmpty(mCity)) {
                        showToast("请选择医院所在城市");
                    } else {
                        AddHospitalActivity.launcher(getActivity(), null, tvHospital.getText().toString().trim(), mCity);
                    }
                }
                break;
            case R.id.btn_submit:
                // Full validation with messages fills mEntity first, and the record is sent only
                // after the user confirms in the dialog.
                if (checkData(true)) {
                    new CommonDialogConfirm.Builder()
                            .content("请确认各项资料完整并准确无误后再提交")
                            .negativeMenuText("继续完善")
                            .positiveMenuText("确认")
                            .callback(new BaseDialogFragment.BaseDialogCallback() {
                                @Override
                                public void buttonRight(View view) {
                                    super.buttonRight(view);
                                    submitInfo();
                                }
                            })
                            .build().show(getSupportFragmentManager(), "DialogConfirm");
                }
                break;
            case R.id.tv_reason:
                if (!mPresenter.checkBankNameTheSame(etName.getText().toString().trim())) {
                    return;
                }
                AuthenticationRefuseActivity.launcher(this, mEntity.getUnpass_reason());
                break;
            default:
                break;
        }
    }


    /**
     * The handlers for code 101 continue, on success, with the camera permission request. The
     * handlers for 104 open the camera through jump(). In both groups, denial shows a toast and
     * never-ask-again opens the settings prompt.
     */
    @OnMPermissionGranted(101)
    public void onBasicPermissionSuccess() {
        PermissionsTipPopUtil.close();
        PermissionRequestUtil.requestCameraPermissionActivity(this);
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

    @OnMPermissionGranted(104)
    public void onBasicPermissionSuccess2() {
        PermissionsTipPopUtil.close();
        jump();
    }

    @OnMPermissionDenied(104)
    public void onBasicPermissionFailed2() {
        try {
            showToast("权限未授权，部分功能可能无法正常运行！");
        } catch (Exception e) {
            e.printStackTrace();
        }
        PermissionsTipPopUtil.close();
    }

    @OnMPermissionNeverAskAgain(104)
    public void onBasicPermissionFailed11() {
        try {
            PermissionsTipPopUtil.close();
            PermissionsTipPopUtil.showSettingDialog(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the output file path and a contentType chosen by jumpType to the camera screen. The
     * result handler reads the photo from mSaveFilePath, which getSaveFile sets, and not from a
     * path in the returned intent.
     */
    private void jump() {
        Intent intent = new Intent(getContext(), CameraActivity.class);
        intent.putExtra("outputFilePath",
                getSaveFile(getContext()).getAbsolutePath());
        if (jumpType == 1) {
            intent.putExtra("contentType", "IDCardFront");
        } else if (jumpType == 2) {
            intent.putExtra("contentType", "IDCardBack");
        }
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    private void submitInfo() {
        // Uses UserManager's stored qualification id, not the launch extra. When that id is
        // present the existing record is updated; otherwise a new record is created.
        if (!TextUtils.isEmpty(UserManager.getQualificationId())) {
            mPresenter.submitVerifyInfo(mEntity, UserManager.getQualificationId(), true);
        } else {
            mPresenter.createVerifyInfo(mEntity);
        }
    }

    /**
     * Joins province and city for display. "北京"/"北京" gives "北京", "广东"/"广州" gives "广东广州", and a
     * null city gives "".
     */
    private String resetCityStr(String province, String city) {
        if (province != null && province.equals(city)) {
            return province;
        }
        return city != null ? province + city : "";
    }

    /**
     * Pharmacists keep the fixed 药剂科 department set in showVerifyDetail, so only other professions
     * are cleared.
     */
    private void clearDep() {
        if (!mIsPharmacist) {
            tvDept.setText("");
        }
    }

    /**
     * Nothing is cleared when no city was set before. Going from 广州 to 深圳 clears the hospital name
     * and id, while picking 广州 again keeps them.
     */
    private void resetHospital(String city) {
        if (TextUtils.isEmpty(mCity)) {
            return;
        }
        if (!TextUtils.equals(mCity, city)) {
            tvHospital.setText("");
            hospitalId = null;
        }
    }

    @Override
    protected void initData(Intent savedInstanceState) {
        super.initData(savedInstanceState);
        // Reads the launch extras and starts the record and user-info loads. OCR is initialised
        // here and released in onDestroy.
        qualificationId = getIntent().getStringExtra(KEY_QUALIFICATIONID);
        jump_type = getIntent().getIntExtra(KEY_TYPE, 0);
        mPresenter.getVerifyDetail(qualificationId);
        mPresenter.getUserInfo();
        //初始化orc
        BaiduOrcUtil.initBaiduOrc();
    }

    private File getSaveFile(Context context) {
        // getExternalFilesDir returns null when external storage is unavailable, so the code falls
        // back to a camera folder under internal files.
        File file = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (file == null) {
            file = new File(context.getFilesDir(), "camera");
        }
        if (!file.exists()) {
            // noinspection all
            file.mkdirs();
        }
        File newFile = ImagePicker.createFile(file, "IMG_", ".jpg");
        // Stored in a field so that onActivityResult can find the photo after the camera screen
        // returns.
        mSaveFilePath = newFile.getPath();
        return newFile;
    }

    @Override
    public void submitError(int code, String msg) {
        // For code 400001 only a message mentioning id_card_number produces a toast, and other
        // 400001 messages show nothing. Every other code shows its message as given.
        if (400001 == code) {
            if (!TextUtils.isEmpty(msg) && msg.contains("id_card_number")) {
                showToast("身份证格式有误，请重新填写");
            }
        } else {
            showToast(msg);
        }
    }

    @Override
    public void submitSucceed(boolean canSkip) {
        if (canSkip) {
            showToast("审核资料提交成功");
            // Launched through launcherWithType with type 1 and CA not yet passed, the sign status is
            // fetched first. Every other path refreshes the mine screen and closes.
            if (jump_type == 1 &&
                    !UserManager.isIs_ca_passed()) {
                mPresenter.getSignStatus();
            } else {
                getSingStatusSuccess();
            }
        } else {
            showToast("保存成功");
            getSingStatusSuccess();
        }
    }

    @Override
    public void getSingStatusSuccess() {
        EventBus.getDefault().post(new RefreshMineEvent());
        getActivity().finish();
    }

    @Override
    public void showVerifyDetail(ReqDoctorVerifyBean entity, boolean haveMore) {
        // A null record is handled like a load failure and shows the retry view.
        if (entity == null) {
            stDoctorMine.showNoNetworkView();
            return;
        }
        mIsPharmacist = entity.getProfession() == 2;
        if (mIsPharmacist) {
            photosAdapterCertificates.setSimpleRes(R.mipmap.simple_pic_qualification_pharmacist);
            photosAdapterQualification.setSimpleRes(R.mipmap.simple_pic_certificates_pharmacist);
            photosAdapterLicence.setSimpleRes(R.mipmap.simple_pic_licence_pharmacist);
        } else {
            photosAdapterCertificates.setSimpleRes(R.mipmap.simple_pic_certificates);
            photosAdapterQualification.setSimpleRes(R.mipmap.simple_pic_qualification);
            photosAdapterLicence.setSimpleRes(R.mipmap.simple_pic_licence);
        }
        // setupStatus reads mEntity and the adapters, so the record is assigned before setupStatus
        // is called.
        this.mEntity = entity;
        mEntity.setIs_submit(1);
        stDoctorMine.showContentView();
        setupStatus();
        // Server URLs are appended to the grid lists, with each URL used as both the full and the
        // thumbnail path.
        List<String> certificatesPicList = mEntity.getQualification_urls();
        if (certificatesPicList != null && certificatesPicList.size() != 0) {
            for (String str : certificatesPicList) {
                ImageItem item = new ImageItem();
                item.path = str;
                item.pathSmall = str;
                photosListCertificates.add(item);
            }
            photosAdapterCertificates.notifyDataSetChanged();
        }
        List<String> qualificationPicList = mEntity.getLicence_or_badge_urls();
        if (qualificationPicList != null && qualificationPicList.size() != 0) {
            for (String str : qualificationPicList) {
                ImageItem item = new ImageItem();
                item.path = str;
                item.pathSmall = str;
                photosListQualification.add(item);
            }
            photosAdapterQualification.notifyDataSetChanged();
        }
        List<String> licencePicList = mEntity.getMedical_qualification_certificates();
        if (licencePicList != null && licencePicList.size() != 0) {
            for (String str : licencePicList) {
                ImageItem item = new ImageItem();
                item.path = str;
                item.pathSmall = str;
                photosListLicence.add(item);
            }
            photosAdapterLicence.notifyDataSetChanged();
        }

        //加载头像
        GlideUtils.loadDoctorImage(getActivity(), mEntity.getPortrait(), ivAvatar);
        // Existing uploads count as present, so an unchanged record passes the ID photo checks
        // without new photos.
        if (!TextUtils.isEmpty(mEntity.getId_card_front())) {
            mIdCardHeadImgUrl = mEntity.getId_card_front();
            GlideUtils.loadImageOnly(getContext(), mEntity.getId_card_front(), ivIdCardFace);
        }
        if (!TextUtils.isEmpty(mEntity.getId_card_reverse())) {
            mIdCardNationalImgUrl = mEntity.getId_card_reverse();
            GlideUtils.loadImageOnly(getContext(), mEntity.getId_card_reverse(), ivIdCardNational);
        }
        mProvince = mEntity.getProvince();
        mCity = mEntity.getCity();
        tvCity.setText(resetCityStr(mProvince, mCity));
        // The hospital is filled only when the record has an institution id, which keeps
        // hospitalId and the shown name in step.
        if (mEntity.getMain_institution_id() != null) {
            hospitalId = mEntity.getMain_institution_id();
            tvHospital.setText("" + mEntity.getHospital_name());
        }
        // Complete certificates lock both name and ID, and status 1 locks the ID. Otherwise the ID
        // field gets a format listener that, after its first call, asks the presenter to check the
        // number; showIdCardUsedDialog is the matching view callback.
        if (mIsFullCertificates) {
            etName.setEnabled(false);
            editId.setEnabled(false);
            editId.setText(mEntity.getId_card_number());
        } else {
            if (mEntity.getStatus() != 1) {
                editId.setEnabled(true);
                etName.setEnabled(true);
                editId.setText(mEntity.getId_card_number());
                editId.setAfterFormatListener(new ContentWithSpaceEditText.AfterFormatListener() {
                    @Override
                    public void done(String content) {
                        if (mIsIdCardEdited) {
                            //输入框内容发生改变时调
                            String cardId = editId.getText().toString().trim();
                            // getText is only trimmed here, so the length includes the widget's
                            // separator spaces, unlike the stripped value in checkData.
                            if (cardId.length() >= 21) {
                                mPresenter.checkIdCard(cardId);
                            }
                        } else {
                            mIsIdCardEdited = true;
                        }
                    }
                });
            } else {
                editId.setEnabled(false);
                editId.setText(mEntity.getId_card_number());
            }
            // Name and ID edits re-run the silent check so that the submit button's style stays
            // current.
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    setupSubmitBtn();
                }
            };
            etName.addTextChangedListener(textWatcher);
            editId.addTextChangedListener(textWatcher);
        }
        // Uses the user profile's profession. For pharmacists it changes required markers and
        // titles, fixes the department, and moves the certificates and qualification groups to the
        // end of the photo section by removing and re-adding them.
        if (UserManager.get().getUserInfo().getProfession() == 2) {
            tvLabelHospitalName.reset(false);
            tvTitleDept.reset(false);
            tvTitleQualification.reset(false);

            tvTitleCertificates.setText("执业药师证（专业技术人员职业资格证书）");
            tvTitleCertificates.reset(true);
            tvTitleQualification.setText("执业药师注册证");
            tvTitleLicence.setText("药师职称证（专业技术资格证书）");
            tvTitleLicence.reset(true);
            //科室
            tvDept.setTextColor(getResources().getColor(R.color.color_b4b6b8));
            tvDept.setText("药剂科");
            // Fixed department id stored on the entity for pharmacists, alongside the greyed 药剂科
            // label.
            mEntity.setClinical_department_id("239");

            rootAuthenticationPic.removeView(vgCertificates);
            rootAuthenticationPic.removeView(vgQualification);
            rootAuthenticationPic.addView(vgCertificates);
            rootAuthenticationPic.addView(vgQualification);
            vgLabelDoctor.setVisibility(View.GONE);
            vgLabelPharmacist.setVisibility(View.VISIBLE);
            tvAlertLicence.setText("需展示证书编号、签发单位盖章、姓名、照片、专业名称、资格级别、批准日期等");
            tvAlertCertificates.setText("需展示证书编号、签发单位盖章、姓名、照片、专业类别、批准日期等");
            tvAlertQualification.setText("需展示证书编号、执业地区、执业类别、执业单位等");
        } else if (UserManager.get().getUserInfo().getProfession() == 3) {
            vgLabelDoctor.setVisibility(View.GONE);
            llAuthenticationHeader.setVisibility(View.GONE);
            vgCertificates.setVisibility(View.GONE);
            tvTipBottom.setVisibility(View.GONE);
            tvTitleQualification.setText("执业证");
            tvTitleQualification.reset(true);
        }
        // Departments and titles load after mEntity is set. setDepartments and showTitleInfo read
        // its stored department and title to preselect them.
        mPresenter.getDepartments();

        {
            // These two entity fields are cleared here, so they hold null when the record is
            // submitted.
            mEntity.setBe_adapt_at(null);
            mEntity.setDescription(null);
        }
        // The title list is requested for the record's profession, passed as its string form.
        mPresenter.getTitleList(mEntity.getProfession().toString());
        setupSubmitBtn();
    }

    @Override
    public void getVerifyDetailError(int code, String msg) {
        stDoctorMine.showNoNetworkView();
    }

    /**
     * Latest user info. The bank-card dialog uses it to put back the saved name when the user
     * declines to rebind.
     */
    private ResUserCenter.DataBean dataBean;

    @Override
    public void showUserInfo(ResUserCenter.DataBean data) {
        etName.setText(data.getName());
        this.dataBean = data;
        // Qualification status "2" without complete certificates shows the confirm tip. Status "0"
        // shows the personal-information notice.
        if (!UserManager.isFullCertificates() && "2".equals(UserManager.getQualification_status())) {
            showTipDialog();
        }
        if ("0".equals(UserManager.getQualification_status())) {
            showPersonalInfoTipDialog();
        }
    }

    /**
     * 打开头像图片选择
     */
    private void launcherImagePicker() {
        // ImagePicker is a shared instance, so this sets every option the avatar needs: a single
        // image, a 500x500 crop and the camera allowed. The result returns under KEY_SELECT_PHOTO.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(true);
        imagePicker.setFocusWidth(500);
        imagePicker.setFocusHeight(500);
        imagePicker.setShowCamera(true);
        imagePicker.setImageLoader(new GlideImageLoader());
        startActivityForResult(new Intent(getActivity(), ImageGridActivity.class), KEY_SELECT_PHOTO);
    }

    @Override
    public void showLoading() {
        // The loading dialog is created once, on first use, and cannot be cancelled by the user.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity(), R.style.AddGroupDialog);
            mLoadingDialog.setCancelable(false); //不可取消
        }
        mLoadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void setDepartments(ResDeptInfo.Data data) {
        departmentList = data.department_list;

        // An empty or missing list shows a toast and leaves the selector empty.
        if (departmentList == null || departmentList.isEmpty()) {
            showToast("科室列表获取失败");
            return;
        }
        for (int i = 0; i < departmentList.size(); i++) {
            ResDeptInfo.DataBean deptInfo = departmentList.get(i);
            // The stored department id is a string. When it parses and equals an entry's id, that
            // entry's name is shown; a non-numeric id is ignored.
            if (mEntity != null && mEntity.getClinical_department_id() != null) {
                try {
                    int deptId = Integer.parseInt(mEntity.getClinical_department_id());
                    if (deptId == deptInfo.id) {
                        tvDept.setText(deptInfo.name);
                        setupSubmitBtn();
                    }
                } catch (NumberFormatException e) {
                    //do nothing
                }
            }
            ItemSelectorActivity.ItemSelectorBean bean = new ItemSelectorActivity.ItemSelectorBean(deptInfo.id, deptInfo.name);
            mDepItems.add(bean);
        }
    }

    @Override
    public void getDepartmentsError(int code, String msg) {
        showToast("科室列表获取失败");
    }

    @Override
    public void showTitleInfo(List<TitleListBean> bean) {
        // Picker items follow the list order. The item whose title_type equals the record's title
        // is preselected; for example, a title matching the second item selects index 1 and fills
        // tvPost.
        resTitlesInfo = bean;
        List<CharSequence> dataList = new ArrayList<>();
        int selectItem = -1;
        for (int i = 0; i < bean.size(); i++) {
            TitleListBean item = bean.get(i);
            dataList.add(item.title_name);
            if (mEntity.getTitle() != null && TextUtils.equals(item.title_type, mEntity.getTitle())) {
                selectItem = i;
            }
        }
        mDialogPostSelect.setData(dataList);
        mDialogPostSelect.setTitle("选择技术职称");
        mDialogPostSelect.setDefaultShowSize(dataList.size());
        if (selectItem >= 0) {
            mDialogPostSelect.setSelectedItem(selectItem);
            tvPost.setText(bean.get(selectItem).title_name);
            setupSubmitBtn();
        }
        // Picking an item only updates the label. checkData reads the picker's selected index at
        // submit time.
        mDialogPostSelect.setOnItemSelectedListener(new DialogOptionPicker.OnItemSelectedListener() {
            @Override
            public void onSelected(List<CharSequence> itemList, int position) {
                tvPost.setText(itemList.get(position));
                setupSubmitBtn();
            }

            @Override
            public void onNothingSelected() {
                mDialogPostSelect.dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void showIdCardUsedDialog() {
        new IdCardUsedDialog().show(getSupportFragmentManager(), "ActivityPopDialog");
    }

    /**
     * position is the photo type (0 to 2) the upload was started with, so it indexes the three
     * parallel arrays.
     */
    @Override
    public void appendPhotoData(ImageItem item, int position) {
        photosLists[position].add(item);
        photosAdapters[position].notifyDataSetChanged();
        rvPhotos[position].requestFocus();
        //判断提交按钮
        setupSubmitBtn();
    }


    private int mPicType;


    /**
     * With a sample tile, position 0 opens the sample for this grid's type: web pages for
     * certificates and, for non-nurses, the other two grids. Nurses' qualification and licence
     * samples use the sample dialog with no replay. Other positions open a multi-select picker
     * when enable is true, and otherwise a preview that may return deletions.
     */
    private void onPicItemClick(int position, boolean enable, int type) {
        // Saved so that onActivityResult routes the picker or preview result to the grid that was
        // tapped.
        this.mPicType = type;
        if (photosAdapterCertificates.hasSimple() && position == 0) {
            if (type == 0) {
                CommonWebViewActivity.start(getActivity(), mIsPharmacist ? 15 : 13);
            } else if (type == 1) {
                if (mIsNurse) {
                    mPicSampleDialog.setType(3);
                    mClickView = null;
                    mPicSampleDialog.show(getSupportFragmentManager(), "ActivityPopDialog");
                } else {
                    if (mIsPharmacist) {
                        CommonWebViewActivity.start(getActivity(), CommonWebViewActivity.TYPE_QUALIFICATION_SAMPLE_PHARMACIST);
                    } else {
                        CommonWebViewActivity.start(getActivity(), CommonWebViewActivity.TYPE_CERTIFICATES_SAMPLE);
                    }
                }
            } else {
                if (mIsNurse) {
                    mPicSampleDialog.setType(4);
                    mClickView = null;
                    mPicSampleDialog.show(getSupportFragmentManager(), "ActivityPopDialog");
                } else {
                    CommonWebViewActivity.start(getActivity(), mIsPharmacist ? 17 : 14);
                }
            }
        } else {
            List<ImageItem> photosList = photosLists[type];
            ImagePicker imagePicker = ImagePicker.getInstance();
            if (enable) {
                imagePicker.setMultiMode(true);
                imagePicker.setCrop(false);
                imagePicker.setShowCamera(true);
                imagePicker.setSelectedImages(new ArrayList<>());
                // The limit is the space left in this grid, so 8 existing photos leave 0.
                imagePicker.setSelectLimit(MAX_PHOTO_ITEMS - photosList.size());
                imagePicker.setImageLoader(new GlideImageLoader());
                startActivityForResult(new Intent(getActivity(), ImageGridActivity.class), REQ_CODE_SELECT);
            } else {
                imagePicker.setCrop(false);
                imagePicker.setImageLoader(new GlideImageLoader());
                imagePicker.setSelectLimit(MAX_PHOTO_ITEMS - photosList.size());
                Intent intent = new Intent(getActivity(), ImagePreviewActivity.class);
                intent.putExtra("extra_image_items", new ArrayList<>(photosList));
                // The preview list has no sample tile, so grid position 3 becomes preview index 2.
                intent.putExtra("selected_image_position", position - 1); //跳过第一项
                intent.putExtra("extra_from_items", true);
                // The preview is read-only while the record is under review.
                intent.putExtra("extra_read_only", mEntity.getStatus() == 1);
                startActivityForResult(intent, REQ_CODE_DELETE);
            }
        }
    }


    /**
     * 删除图片
     */
    private void onPicDeleteClick(int index, int type) {

        // Removal happens only after the user confirms, and the submit button is then restyled
        // because an emptied grid fails validation.
        new DialogConfirm.Builder().content("确认删除这张图片？")
                .negativeMenuText("取消")
                .positiveMenuText("确认")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        photosAdapters[type].removeData(index);
                        setupSubmitBtn();
                    }
                }).build().show(getSupportFragmentManager(), "DialogConfirm");
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Forwards the results to MPermission so that the annotated handlers above run.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AddHospitalActivity.REQ_CITY && resultCode == RESULT_OK) {
            // The hospital result replaces both name and id and clears the department, which must
            // be picked again.
            String result = data.getStringExtra("result_hospital_name");
            hospitalId = data.getIntExtra("result_hospital_id", 0);
            tvHospital.setText(result);
            clearDep();
            //判断提交按钮
            setupSubmitBtn();
        } else if (requestCode == REQ_CODE_SELECT) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    // The images are handed to the presenter together with mPicType, so the upload
                    // targets the grid that opened the picker.
                    mPresenter.uploadFiles(images, mPicType);
                }
            }
        } else if (requestCode == REQ_CODE_DELETE) {
            if (data != null) {
                ArrayList<Integer> deleteIndexes =
                        data.getIntegerArrayListExtra("extra_image_delete_items");
                if (deleteIndexes != null) {
                    for (Integer index : deleteIndexes) {
                        // The preview's indexes exclude the sample tile, so they address
                        // photosLists directly; the adapter is then reset from that list.
                        photosLists[mPicType].remove(index.intValue());
                    }
                    photosAdapters[mPicType].setData(photosLists[mPicType]);
                    rvPhotos[mPicType].requestFocus();
                }
            }
        } else if (requestCode == REQ_CODE_DEP && resultCode == RESULT_OK) {
            ItemSelectorActivity.ItemSelectorBean item = data.getParcelableExtra("result");
            tvDept.setText(item.name);
            //判断提交按钮
            setupSubmitBtn();
            // The department id is stored as a string on the entity, the same form setDepartments
            // parses.
            mEntity.setClinical_department_id("" + item.id);
        } else if (requestCode == KEY_SELECT_PHOTO) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    // Only the first picked image is used. Its path is kept for submission, and
                    // its image type is recorded on the entity.
                    mAvatarFilePath = images.get(0).path;
                    GlideUtils.loadDoctorImage(getActivity(), mAvatarFilePath, ivAvatar);
                    mEntity.setImage_type(Tools.getImgType(mAvatarFilePath));
                    //判断提交按钮
                    setupSubmitBtn();
                }
            }
        } else if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK && data != null) {
            String contentType = data.getStringExtra("contentType");
            // The path comes from the field set in getSaveFile, and a missing or empty file aborts
            // with a toast.
            String filePath = mSaveFilePath;
            if (!isCameraOutputFileValid(filePath)) {
                showToast("图片保存失败，请重新拍摄");
                return;
            }
            if (!TextUtils.isEmpty(contentType)) {
                // Front photos are also run through OCR to fill name and ID. Both sides are
                // uploaded with type 1 or 2, the values uploadImageSuccessfully and uploadError
                // use.
                if ("IDCardFront".equals(contentType)) {
                    recIDCard("front", filePath);
                    mPresenter.uploadImgFile(filePath, 1);
                } else if ("IDCardBack".equals(contentType)) {
                    mPresenter.uploadImgFile(filePath, 2);
                }
            }
        }
    }

    /**
     * Recognises the ID front and fills name and number, each only when the recognised text is
     * non-empty. Recognition errors are ignored, so the user can still type the values by hand.
     */
    private void recIDCard(String idCardSide, String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        param.setIdCardSide(idCardSide);
        param.setDetectDirection(true);
        param.setImageQuality(20);
        OCR.getInstance(getContext()).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    String idCard = result.getIdNumber() == null ? "" : result.getIdNumber().getWords();
                    String name = result.getName() == null ? "" : result.getName().getWords();
                    if (!TextUtils.isEmpty(name)) {
                        etName.setText(name);
                    }
                    if (!TextUtils.isEmpty(idCard)) {
                        editId.setText(idCard);
                    }
                }
            }

            @Override
            public void onError(OCRError error) {

            }
        });
    }

    /**
     * -1 until an ID photo tap. 1 means front and 2 means back; jump() reads it to choose the
     * camera contentType.
     */
    private int jumpType = -1;

    /**
     * A photo counts as taken only when the file exists and is non-empty.
     */
    private boolean isCameraOutputFileValid(String filePath) {
        if (TextUtils.isEmpty(filePath)) return false;
        File file = new File(filePath);
        return file.exists() && file.length() > 0;
    }

    private String mSaveFilePath;
    private static final int REQUEST_CODE_CAMERA = 204;
    private static final int KEY_SELECT_PHOTO = 203;

    @Override
    public void showUnbindBankCardDialog() {
        CommonDialogConfirm dialogConfirm = new CommonDialogConfirm.Builder()
                .content("姓名与银行卡持卡人不一致，修改需解绑重新绑定本人银行卡")
                .positiveMenuText("重新绑定")
                .negativeMenuText("暂不处理")
                .pressBackCancelable(false)
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        mPresenter.deleteBankCard();
                    }

                    @Override
                    public void buttonLeft(View view) {
                        super.buttonLeft(view);
                        if (dataBean != null) {
                            etName.setText(dataBean.getName() == null ? "" : dataBean.getName());
                        }
                    }
                }).build();
        dialogConfirm.setCancelable(false);
        dialogConfirm.show(getSupportFragmentManager(), "showUserCertificationDialog");
    }

    @Override
    public void onDeleteSuccess() {
        // After deletion, the bank card screen opens with isFromDelete set.
        Intent i = new Intent(this, MyBankCardActivity.class);
        i.putExtra("isFromDelete", true);
        startActivity(i);
    }

    @Override
    public void uploadError(int type) {
        // Type 1 clears the front URL. Any other type clears the back URL and restores its
        // placeholder image, so checkData then asks for that photo again.
        showToast(getString(R.string.upload_error));
        if (type == 1) {
            mIdCardHeadImgUrl = "";
        } else {
            mIdCardNationalImgUrl = "";
            ivIdCardNational.setImageResource(R.mipmap.icon_id_card_national);
        }
        setupSubmitBtn();
    }

    @Override
    public void uploadImageSuccessfully(String imgUrl, int type) {
        // Stores the URL for the matching side, shows it, and restyles the submit button.
        if (type == 1) {
            mIdCardHeadImgUrl = imgUrl;
            GlideUtils.loadImageOnly(getContext(), imgUrl, ivIdCardFace);
        } else if (type == 2) {
            mIdCardNationalImgUrl = imgUrl;
            GlideUtils.loadImageOnly(getContext(), imgUrl, ivIdCardNational);
        }
        setupSubmitBtn();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMineEvent(RefreshMineEvent event) {
        mPresenter.getUserInfo();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the OCR that initData set up.
        BaiduOrcUtil.releaseBaiduOrc();
    }

    private void showToastByCertificates() {
        // Uses the user profile's profession, not the record's, to choose the wording.
        int profession = UserManager.get().getUserInfo().getProfession();
        showToast(profession != 2 ? "请上传资格证书图片" : "请上传执业药师证");
    }

    private void showToastLicence() {
        int profession = UserManager.get().getUserInfo().getProfession();
        showToast(profession != 2 ? "请上传专业技术资格证" : "请上传药师职称证");
    }
}
