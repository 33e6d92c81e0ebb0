/*
 * Lets a medical professional view and edit their profile (name, avatar, city, hospital, title,
 * department, good-at and description) on one screen backed by ImprovingDataPresenter. initData
 * reads the launch extras and asks the presenter for user-center data. showUserInfo fills the
 * form, sets up the review-status banner, then requests the department and title lists, which
 * setDepartments and showTitleInfo turn into picker data. Clicks open pickers or child activities
 * whose results return through onActivityResult into the shared mUserProfile request and the view
 * fields. save validates the form and passes mUserProfile, the picked local avatar path, userType
 * and openMain to the presenter.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqUserProfile;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDeptInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.TitleListBean;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.EditTextUtils;
import com.evnonor.internet_hospital_doctor.common.util.FlutterJumpUtil;
import com.evnonor.internet_hospital_doctor.common.util.GlideImageLoader;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;
import com.evnonor.internet_hospital_doctor.common.util.Tools;
import com.evnonor.internet_hospital_doctor.common.widget.CustomLinkMovementMethod;
import com.evnonor.internet_hospital_doctor.common.widget.RemindTextView;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogOptionPicker;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.PicSampleDialog;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.dialogregionpicker.DialogRegionPicker;
import com.evnonor.internet_hospital_doctor.doctor.contract.ImprovingDataContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.ImprovingDataPresenter;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.ImagePreviewActivity;
import com.evnonor.internet_hospital_doctor.publishcontent.ImprovingSampleDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 完善资料
 */

public class ImprovingDataActivity extends MVPActivityImpl<ImprovingDataPresenter> implements
        ImprovingDataContract.View {

    /**
     * Intent extra keys plus mode values; KEY_SHOW_INFO is the default userType when the extra is
     * absent, and KEY_CREATE/KEY_EDIT_INFO are the values currentStatus takes.
     */
    public static final String KEY_OPENMAIN = "openMain";
    public static final String KEY_USER_TYPE = "user_type";//用户类型
    public static final int KEY_CREATE = 0;
    public static final int KEY_SHOW_INFO = 1;
    public static final int KEY_EDIT_INFO = 2;
    public static final String YU_LAN_KEY = "yu_lan_key";
    
    /**
     * Launches without YU_LAN_KEY, so the preview link set up in initView stays hidden.
     */
    public static void launcherShowInfo(Context context, int userType, boolean openMain) {
        Intent intent = new Intent(context, ImprovingDataActivity.class);
        intent.putExtra(KEY_OPENMAIN, openMain);
        intent.putExtra(KEY_USER_TYPE, userType);
        context.startActivity(intent);
    }

    /**
     * initView only checks whether YU_LAN_KEY is present, so any yuLanKey value makes the preview
     * link eligible to show.
     */
    public static void launcherShowInfo(Context context, int userType, boolean openMain, int
            yuLanKey) {
        Intent intent = new Intent(context, ImprovingDataActivity.class);
        intent.putExtra(KEY_OPENMAIN, openMain);
        intent.putExtra(KEY_USER_TYPE, userType);
        intent.putExtra(YU_LAN_KEY, yuLanKey);
        context.startActivity(intent);
    }

    /**
     * Request codes matched in onActivityResult: KEY_SELECT_PHOTO for the image picker and
     * REQ_CODE_DEP for the department selector.
     */
    private static final int KEY_SELECT_PHOTO = 200;
    private final int REQ_CODE_DEP = 202;
    /**
     * Current region, filled from server data or the region picker; save refuses to continue
     * unless both province and city are non-empty.
     */
    private String mProvince;
    private String mCity;
    /**
     * Set from the hospital selection result and reset to null when a different city is picked.
     */
    private Integer hospitalId;
    /**
     * Request body built up across callbacks: department id from server data, the selector result
     * or the fixed pharmacy id, image_type from the picked photo, and the remaining fields in
     * save.
     */
    private ReqUserProfile mUserProfile;
    private DialogOptionPicker mDialogPostSelect;
    private DialogRegionPicker mDialogRegionPicker;
    /**
     * Language flags read by getSelectedLanguage; Mandarin starts selected and Cantonese
     * unselected.
     */
    private boolean selectStandard = true;//普通话
    private boolean selectCantonese = false;//粤语
    private List<ResDeptInfo.DataBean> departmentList;

    @Override
    protected ImprovingDataPresenter createPresenter() {
        return new ImprovingDataPresenter();
    }

    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.tv_desc_count)
    TextView tvDescCount;
    @BindView(R.id.tv_goodat_count)
    TextView tvGoodatCount;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_good_at)
    EditText etGoodAt;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_skilled)
    TextView tvSkilled;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_label_hospital_name)
    RemindTextView tvLabelHospitalName;
    @BindView(R.id.tv_title_dept)
    RemindTextView tvTitleDept;
    @BindView(R.id.tv_sample)
    TextView tvSample;
    @BindView(R.id.tv_sample2)
    TextView tvSample2;
    @BindView(R.id.vg_status)
    LinearLayout vgStatus;
    @BindView(R.id.yulan)
    TextView yulanTv;

    private PicSampleDialog mPicSampleDialog;
    private boolean mHasShowAvatarSample;
    private boolean openMain;
    /**
     * 是否资质认证过
     */
    private boolean mIsQualification = UserManager.isIsQualification();

    @Override
    protected void initView() {
        super.initView();

        // The preview link appears only when the launch carried YU_LAN_KEY and the user is
        // qualified.
        if (getIntent().hasExtra(YU_LAN_KEY)) {
            if (UserManager.isIsQualification()) {
                yulanTv.setVisibility(View.VISIBLE);
            }
        }

        ivBack.setVisibility(View.VISIBLE);
        tvHeadRightText.setText("保存");
        tvHeadRightText.setVisibility(View.VISIBLE);
        mUserProfile = new ReqUserProfile();
        // The counters and the LengthFilter share the same 1000-character cap, so typed text
        // cannot exceed what the counter shows.
        EditTextUtils.setTextStatistics(etDesc, tvDescCount, 1000);
        EditTextUtils.setTextStatistics(etGoodAt, tvGoodatCount, 1000);
        etDesc.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
        etGoodAt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
        mDialogPostSelect = new DialogOptionPicker();
        //判断当前用户是否为医生（1：医生）
        mIsDoctor = (1 == UserManager.get().getUserInfo().getProfession());
        mPicSampleDialog = new PicSampleDialog(); //头像示例
        mDialogPostSelect = new DialogOptionPicker();
        // Closing the avatar sample dialog goes straight on to the image picker, so the first
        // avatar tap shows the sample and then the picker.
        mPicSampleDialog.setCallBack(new PicSampleDialog.CloseCallBack() {
            @Override
            public void onClose() {
                launcherImagePicker();
            }
        });
    }

    /**
     * Requires userInfo to be set, which showUserInfo does before calling this. Status 0 hides the
     * banner, 1 shows the under-review notice, and any other value shows a message whose span
     * 21–27 covers “我的认证” with its quotes; tapping it opens AuthenticationActivity with the stored
     * qualification id.
     */
    private void setupStatus() {
        if (userInfo.getQualification_status() == 0) {
            vgStatus.setVisibility(View.GONE);
        } else if (userInfo.getQualification_status() == 1) {
            tvStatus.setText("审核期间除简介、擅长其他暂无法修改");
        } else {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append("若需修改所属医院、科室、头像等信息，请点击“我的认证”提交修改申请。");
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    // Removes the default link underline so only the colour span marks the
                    // clickable text.
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                    AuthenticationActivity.launcher(ImprovingDataActivity.this, false,
                            UserManager.getQualificationId());
                }
            }, 21, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvStatus.setText(ssb);
            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ImprovingDataActivity.this,
                    R.color.color_1773FC)), 21, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The custom touch handling is what delivers taps to the ClickableSpan; without it the
            // span is not clickable.
            tvStatus.setOnTouchListener(CustomLinkMovementMethod.getInstance());
            tvStatus.setText(ssb);
        }

        // The name is locked when under review, already qualified or a bank card is bound; the
        // other basic fields are only greyed, as their click handlers do their own lock checks.
        if (userInfo.getQualification_status() == 1 || mIsQualification || userInfo.isIs_bind_bankcard()) {
            etName.setEnabled(false);
            etName.setTextColor(getResources().getColor(R.color.color_b4b6b8));
            setInfoTextColor();
        }

        if (userInfo.getQualification_status() == 1) {
            tvStatus.setTextColor(getResources().getColor(R.color.color_fe760e));
        }
    }

    /**
     * Purely visual: tints the banner and greys the region, hospital, title and department text;
     * it does not disable any view.
     */
    private void setInfoTextColor() {
        vgStatus.setBackgroundColor(getResources().getColor(R.color.color_FDF3E0));
        tvPost.setTextColor(getResources().getColor(R.color.color_b4b6b8));
        tvCity.setTextColor(getResources().getColor(R.color.color_b4b6b8));
        tvHospital.setTextColor(getResources().getColor(R.color.color_b4b6b8));
        tvDept.setTextColor(getResources().getColor(R.color.color_b4b6b8));
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // userType is not used to change the form; it is passed unchanged to saveUserInfo.
        // openMain defaults to true and also selects the screen title.
        userType = intent.getIntExtra(KEY_USER_TYPE, KEY_SHOW_INFO);
        openMain = intent.getBooleanExtra(KEY_OPENMAIN, true);
        if (openMain) {
            tvTitle.setText(R.string.user_improving_data);
        } else {
            tvTitle.setText("修改资料");
        }
        // Starts the load chain that ends in showUserInfo, which in turn loads departments and
        // titles.
        mPresenter.getUserCenterInfo();

    }

    @OnClick({R.id.iv_back, R.id.tv_head_right_text, R.id.iv_avatar, R.id.rl_city, R.id.rl_post, R.id.tv_hospital, R.id.rl_dept, R.id.iv_edit, R.id.tv_sample, R.id.tv_sample2, R.id.yulan})
    public void onViewClicked(View view) {
        // Drops rapid repeat taps before any branch runs, so a double tap cannot open two dialogs
        // or save twice.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_avatar:
                if (userInfo == null) {
                    break;
                }
                // When locked, tapping the avatar only previews the server portrait. Otherwise the
                // first tap shows the type-1 sample dialog, whose close opens the picker, and
                // later taps open the picker directly.
                if (userInfo.getQualification_status() == 1 || mIsQualification) {

                    ImagePreviewActivity.launcher(ImprovingDataActivity.this, userInfo.getPortrait());
                } else {
                    if (!mHasShowAvatarSample) {
                        mPicSampleDialog.setType(1);
                        mPicSampleDialog.show(getSupportFragmentManager(), "ActivityPopDialog");
                        mHasShowAvatarSample = true;
                    } else {
                        launcherImagePicker();
                    }
                }
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_head_right_text:
                save();
                break;
            case R.id.rl_city:
                // The same lock check guards city, title, hospital and department: no data, under
                // review or qualified means the tap does nothing.
                if (userInfo == null || userInfo.getQualification_status() == 1 || mIsQualification) {
                    return;
                }
                if (mDialogRegionPicker == null) {
                    mDialogRegionPicker = new DialogRegionPicker();
                    // The listener is created once with the dialog. resetHospital must run before
                    // mCity is overwritten, because it compares the old city with the new one; old
                    // "A" and new "B" clears the hospital, while an empty old city keeps it.
                    mDialogRegionPicker.setOnAddressSelecteListener((province, city, area) -> {

                        resetHospital(city);
                        clearDep();
                        mProvince = province;
                        mCity = city;
                        tvCity.setText(resetCityStr(mProvince, mCity));
                    });
                }
                mDialogRegionPicker.showPickerView(this, rootView, 2);
                break;
            case R.id.rl_post:
                if (userInfo == null || userInfo.getQualification_status() == 1 || mIsQualification) {
                    return;
                }
                mDialogPostSelect.show(getSupportFragmentManager(), "mDialogPostSelect");
                break;
            case R.id.tv_hospital:
                if (userInfo == null || userInfo.getQualification_status() == 1 || mIsQualification) {
                    return;
                }
                // Hospital search is scoped to a city, so a city must be chosen first.
                if (TextUtils.isEmpty(mCity)) {
                    showToast("请选择医院所在城市");
                    break;
                }
                AddHospitalActivity.launcher(getActivity(), null, tvHospital.getText().toString().trim(), mCity);

                break;
            case R.id.rl_dept:
                if (userInfo == null || userInfo.getQualification_status() == 1 || mIsQualification) {
                    return;
                }
                // Only doctors can pick a department; the selector receives whatever mDepItems
                // holds, which is empty until setDepartments has run.
                if (mIsDoctor) {
                    Intent intent = new Intent(getActivity(), ItemSelectorActivity.class);
                    intent.putExtra("title", "选择科室");
                    intent.putExtra("item_values", mDepItems);
                    startActivityForResult(intent, REQ_CODE_DEP);
                }
                break;
            case R.id.iv_edit:
                // Switches to edit mode, which launcherImagePicker and checkModify test;
                // currentStatus starts as KEY_CREATE, which the picker also accepts.
                currentStatus = KEY_EDIT_INFO;
                break;
            case R.id.tv_sample:
            case R.id.tv_sample2:
                ImprovingSampleDialog dialog = new ImprovingSampleDialog();
                dialog.show(getSupportFragmentManager(), "DF");
                break;
            case R.id.yulan:
                // Opens the Flutter doctor-info page with the current doctor's name and id taken
                // from UserManager.
                HashMap<String, Object> param = new HashMap<>();
                param.put("extra_doctor_name", UserManager.get().getDoctorName());
                param.put("extra_doctor_id", UserManager.get().getDoctorId());
                FlutterJumpUtil.nativeJumpToFlutter("doctorInfoPage", param);
                break;
            default:
                break;
        }
    }

    /**
     * Starts as KEY_CREATE and changes only when the edit icon sets KEY_EDIT_INFO.
     */
    private int currentStatus = KEY_CREATE;

    /**
     * Reports changes only in edit mode with loaded data: true when a new avatar was picked, or
     * when the trimmed good-at or description text differs from the server values.
     */
    private boolean checkModify() {
        //新建（前端逻辑校验）
        if (currentStatus == KEY_CREATE) {
            return false;
        }

        if (currentStatus == KEY_SHOW_INFO) {
            return false;
        }
        //当前没有打开
        if (userInfo == null) {
            return false;
        }

        //用户是否修改了头像
        if (!TextUtils.isEmpty(avatarUrl)) {
            return true;
        }

        //用户是否修改了擅长
        if (!TextUtils.equals(etGoodAt.getText().toString().trim(), userInfo.getBe_adapt_at())) {
            return true;
        }

        //用户是否修改了简介
        if (!TextUtils.equals(etDesc.getText().toString().trim(), userInfo.getDescription())) {
            return true;
        }

        return false;
    }

    private void launcherImagePicker() {
        // In KEY_SHOW_INFO mode this does nothing; otherwise it configures the shared picker for
        // one image, cropped to a 500×500 box, with the camera option, before opening the grid.
        if (currentStatus == KEY_CREATE || currentStatus == KEY_EDIT_INFO) {
            ImagePicker imagePicker = ImagePicker.getInstance();
            imagePicker.setMultiMode(false);
            imagePicker.setCrop(true);
            //裁剪框体的宽
            imagePicker.setFocusWidth(500);
            //裁剪框体的高
            imagePicker.setFocusHeight(500);
            // 使用相机
            imagePicker.setShowCamera(true);
            imagePicker.setImageLoader(new GlideImageLoader());
            Intent intent1 = new Intent(getActivity(), ImageGridActivity.class);
            startActivityForResult(intent1, KEY_SELECT_PHOTO);
        }
    }

    /**
     * Joins the chosen languages, adding ";" only when both are selected; both flags give the
     * Mandarin string, ";" and the Cantonese string, and neither gives "".
     */
    private String getSelectedLanguage() {
        String language = "";
        if (selectStandard) {
            language += getString(R.string.language_gb);
            if (selectCantonese) {
                language += ";";
            }
        }
        if (selectCantonese) {
            language += getString(R.string.language_yue);
        }
        return language;
    }

    /**
     * Confirm runs save, whose result is ignored here, so a form that fails validation only shows
     * a toast and the screen stays open; cancel finishes without saving.
     */
    private void showSaveDialog() {
        new CommonDialogConfirm.Builder()
                .title("保存资料")
                .content("保存修改的资料？")
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        save();
                    }

                    @Override
                    public void buttonLeft(View v) {
                        super.buttonLeft(v);
                        finish();
                    }
                }).build().show(getSupportFragmentManager(), "DialogConfirm");
    }

    //清空科室信息
    private void clearDep() {
        // Department text is cleared only for doctors, because other professions cannot pick a
        // department again.
        if (mIsDoctor) {
            tvDept.setText("");
        }
    }

    /**
     * Shows a single name when province equals city, e.g. "X","X" gives "X"; otherwise province
     * and city are joined, e.g. "P","C" gives "PC"; a null city gives "".
     */
    private String resetCityStr(String mProvince, String mCity) {
        String cityStr;
        if (mProvince != null && mProvince.equals(mCity)) {
            cityStr = mProvince;
        } else {
            if (mCity != null) {
                cityStr = mProvince + mCity;
            } else {
                cityStr = "";
            }
        }
        return cityStr;
    }

    /**
     * The parameter is the newly picked city and this.mCity the old one. An empty old city keeps
     * the hospital; a different city clears both the hospital text and hospitalId.
     */
    private void resetHospital(String mCity) {
        //如果选择重新选择城市的时候，判断城市变化，再去判断要不要清理医院信息
        if (TextUtils.isEmpty(this.mCity)) {
            return;
        }
        if (!TextUtils.equals(this.mCity, mCity)) {
            tvHospital.setText("");
            hospitalId = null;
        }
    }

    /**
     * Validates in a fixed order and stops at the first failing check with a toast, returning true
     * only after the presenter call.
     */
    private boolean save() {
        String intro = etDesc.getText().toString().trim();
        String good = etGoodAt.getText().toString().trim();


        if (userInfo == null) {
            return false;
        }
        //都为null的情况下 都不能为空
        if ((userInfo.getQualification_status() == 1 || mIsQualification) && TextUtils.isEmpty(good)
        && TextUtils.isEmpty(intro)) {
            showToast("请填写简介或擅长");
            return false;
        }

        //如果是一认证过的就不用填写基本信息，只需要修改简介和擅长
        if (!mIsQualification) {
            String name = etName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                showToast("请输入姓名");
                return false;
            }
            mUserProfile.name = name;

        }
        if (TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(mCity)) {
            showToast("请选择城市");
            return false;
        }
        // The hospital is read but not checked for emptiness, unlike city, title and department.
        String hospital = tvHospital.getText().toString().trim();
        if (TextUtils.isEmpty(tvPost.getText().toString())) {
            showToast("请选择职称");
            return false;
        }
        if (TextUtils.isEmpty(tvDept.getText().toString().trim())) {
            showToast("请选择所属科室");
            return false;
        }


        mUserProfile.province = mProvince;
        mUserProfile.hospital_name = hospital;
        mUserProfile.city = mCity;
        // An index of -1 means no title was picked, so the server title is sent. Otherwise the
        // index maps into resTitlesInfo, which is in the same order as the picker data built in
        // showTitleInfo.
        if (mDialogPostSelect.getSelectedItem() != -1) {
            mUserProfile.title = resTitlesInfo.get(mDialogPostSelect.getSelectedItem()).title_type + "";
        } else {
            mUserProfile.title = userInfo.getTitle() + "";
        }

        mUserProfile.be_adapt_at = good;
        mUserProfile.description = intro;
        // avatarUrl is null when no new photo was picked.
        mPresenter.saveUserInfo(mUserProfile, avatarUrl, userType, openMain);
        return true;
    }

    /**
     * Local path of the picked photo; set only in onActivityResult.
     */
    private String avatarUrl;

    @Override
    public void updateUserAvatar(String avatar) {
        // Loads the avatar URL supplied by the presenter into the avatar view.
        GlideUtils.loadDoctorImage(this, avatar, ivAvatar);
    }

    /**
     * Null until showUserInfo gets non-null data; click handlers and save bail out while it is
     * null.
     */
    private ResUserCenter.DataBean userInfo;
    private List<TitleListBean> resTitlesInfo;
    private int userType;

    /**
     * Null data is ignored, leaving the form empty and every locked action inert.
     */
    @Override
    public void showUserInfo(ResUserCenter.DataBean data) {
        if (data != null) {
            userInfo = data;
            //更新展示状态模块显示
            setupStatus();

            ivEdit.setVisibility(View.GONE);
            tvProfession.setText(data.getProfession_display());
            GlideUtils.loadDoctorImage(this, data.getPortrait(), ivAvatar);
            etName.setText(data.getName());
            tvHospital.setText(data.getHospital_name());
            tvDept.setText(data.getClinical_department());
            tvPost.setText(data.getTitle_show());
            etGoodAt.setText(data.getBe_adapt_at());
            etDesc.setText(data.getDescription());
            mProvince = data.getProvince();
            mCity = data.getCity();
            tvCity.setText(resetCityStr(mProvince, mCity));
            if (!TextUtils.isEmpty(data.getClinical_department_id())) {
                // The department id arrives as a string; Integer.parseInt throws if it is not
                // numeric.
                mUserProfile.clinical_department_id = Integer.parseInt(data.getClinical_department_id());
            }
            //药剂：提示文本取消“*”提示、隐藏示例按钮、所属科室不可点击
            if (UserManager.get().getUserInfo().getProfession() == 2) {
                tvLabelHospitalName.reset(false);
                tvTitleDept.reset(false);
                tvSample.setVisibility(View.GONE);
                tvSample2.setVisibility(View.GONE);
                tvDept.setTextColor(getResources().getColor(R.color.color_b4b6b8));
                tvDept.setText("药剂科");
                mUserProfile.clinical_department_id = 239;
            }

            // Both requests are sent only after userInfo is set, so the title list uses the loaded
            // profession.
            mPresenter.getDepartments();
            mPresenter.getTitleList(String.valueOf(data.getProfession()));
        }
    }

    /**
     * Department choices for ItemSelectorActivity; setDepartments appends to this list and never
     * clears it.
     */
    private ArrayList<ItemSelectorActivity.ItemSelectorBean> mDepItems = new ArrayList<>();

    @Override
    public void setDepartments(ResDeptInfo.Data deptInfo) {
        departmentList = deptInfo.department_list;
        // An empty list shows the same failure toast as getDepartmentsError and adds nothing.
        if (departmentList.isEmpty()) {
            showToast("科室列表获取失败");
            return;
        }
        for (int index = 0; index < departmentList.size(); index++) {
            ResDeptInfo.DataBean bean = departmentList.get(index);

            ItemSelectorActivity.ItemSelectorBean itemBean = new ItemSelectorActivity
                    .ItemSelectorBean(
                    bean.id, bean.name);
            mDepItems.add(itemBean);
        }
    }

    @Override
    public void getDepartmentsError(int code, String message) {
        showToast("科室列表获取失败");
    }

    private boolean mIsDoctor;

    /**
     * Title names are added in the same order as infoBeans, so a picker index also indexes
     * resTitlesInfo in save. The visible row count equals the number of titles.
     */
    @Override
    public void showTitleInfo(List<TitleListBean> infoBeans) {
        resTitlesInfo = infoBeans;
        List<CharSequence> mList = new ArrayList<>();
        for (int i = 0; i < infoBeans.size(); i++) {
            mList.add(infoBeans.get(i).title_name);
        }
        mDialogPostSelect.setData(mList);
        mDialogPostSelect.setTitle("选择技术职称");
        mDialogPostSelect.setDefaultShowSize(mList.size());
        mDialogPostSelect.setOnItemSelectedListener(new DialogOptionPicker.OnItemSelectedListener() {
            @Override
            public void onSelected(List<CharSequence> data, int selectedIndex) {
                tvPost.setText(data.get(selectedIndex));
            }

            @Override
            public void onNothingSelected() {
                mDialogPostSelect.dismissAllowingStateLoss();
            }
        });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_improving_data;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null photo result is accepted without checking resultCode; only the first item
        // is used. Its path becomes avatarUrl and sets the profile's image_type.
        if (requestCode == KEY_SELECT_PHOTO && data != null) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra
                    (ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null && images.size() > 0) {
                avatarUrl = images.get(0).path;
                mUserProfile.image_type = Tools.getImgType(avatarUrl);
                GlideUtils.loadDoctorImage(this, avatarUrl, ivAvatar);
            }
        } else if (requestCode == REQ_CODE_DEP && resultCode == RESULT_OK) {
            // The selector returns a parcelable bean whose name is shown and whose id goes into
            // the request.
            ItemSelectorActivity.ItemSelectorBean result = data.getParcelableExtra("result");
            tvDept.setText(result.name);
            mUserProfile.clinical_department_id = result.id;
        } else if (requestCode == AddHospitalActivity.REQ_CITY && resultCode == RESULT_OK) {
            String hospital = data.getStringExtra("result_hospital_name");
            // The hospital id defaults to 0 if absent. Changing the hospital clears the
            // department, since the old one may not belong to it.
            hospitalId = data.getIntExtra("result_hospital_id", 0);
            tvHospital.setText(hospital);
            clearDep();
        }
    }

}
