/*
 * Collects and edits a doctor's identity details: name, ID number, gender, birth date, education,
 * occupation, ID card photos, avatar and two 200-character text fields. A host activity passes a
 * ReqDoctorVerifyBean through setDetail. fillTable copies that bean into the views, and
 * collectInfo validates the views and writes them back into the same bean before the host's
 * toVerifyInfo runs. ID card photos are taken with the OCR SDK's CameraActivity into a file whose
 * path is kept in mSaveFilePath, then uploaded through the presenter; the front side is also sent
 * for recognition to prefill name, number and gender. The presenter answers through
 * uploadImageSuccessfully or uploadError, keyed by type 1 for the front and 2 for the back, which
 * set or clear the URL fields that collectInfo requires.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.evnonor.framework.util.DateUtil;
import com.evnonor.framework.util.ValidateUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.config.DefaultConfigManager;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqDoctorVerifyBean;
import com.evnonor.internet_hospital_doctor.common.util.AESUtil;
import com.evnonor.internet_hospital_doctor.common.util.EditTextUtils;
import com.evnonor.internet_hospital_doctor.common.util.GlideImageLoader;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;
import com.evnonor.internet_hospital_doctor.common.util.Tools;
import com.evnonor.internet_hospital_doctor.common.widget.ContentWithSpaceEditText;
import com.evnonor.internet_hospital_doctor.common.widget.RemindTextView;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogDatePicker;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.PictureSampleDialog;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.VerifyIDCardContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.VerifyIDCardPresenter;
import com.evnonor.internet_hospital_doctor.publishcontent.BottomSelectorDialogFragment;

import java.io.File;
import java.util.ArrayList;

/**
 * 医生信息
 */
public class VerifyIDCardFragment extends MVPCompatFragmentImpl<VerifyIDCardPresenter> implements VerifyIDCardContract.View {

    /**
     * Request code shared by both card sides; the side is told apart later by the content type
     * that CameraActivity returns in the result intent.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    /**
     * Request code for the ImagePicker avatar selection, handled in onActivityResult.
     */
    private static final int KEY_SELECT_PHOTO = 200;
    /**
     * These views are bound by ButterKnife from the layout returned by getLayoutResID, so they can
     * be used only after the base class has bound them.
     */
    @BindView(R.id.rootView)
    ViewGroup rootView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.edit_id)
    ContentWithSpaceEditText editId;
    @BindView(R.id.tv_id_number)
    TextView tvIdNumber;
    @BindView(R.id.tv_cer_number)
    RemindTextView tvCerNumber;
    @BindView(R.id.iv_id_card_face)
    ImageView ivIdCardFace;
    @BindView(R.id.tv_card_face)
    TextView tvCardFace;
    @BindView(R.id.iv_id_card_national)
    ImageView ivIdCardNational;
    @BindView(R.id.tv_card_national)
    TextView tvCardNational;
    @BindView(R.id.tv_image)
    TextView tvImage;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.rg_gender)
    RadioGroup rgGender;
    @BindView(R.id.rb_doctor)
    RadioButton rbDoctor;
    @BindView(R.id.rb_pharmacist)
    RadioButton rbPharmacist;
    @BindView(R.id.rg_occupation)
    RadioGroup rgOccupation;
    @BindView(R.id.vg_id_card)
    ViewGroup vgIdCard;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.edt_education)
    TextView edtEducation;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.tv_desc_count)
    TextView tvDescCount;
    @BindView(R.id.et_good_at)
    EditText etGoodAt;
    @BindView(R.id.tv_goodat_count)
    TextView tvGoodatCount;
    @BindView(R.id.iv_practising_scope_arrow)
    ImageView ivPractisingScopeArrow;
    @BindView(R.id.tv_label_practising_scope)
    TextView tvLabelPractisingScope;
    @BindView(R.id.rl_practising_scope)
    RelativeLayout rlPractisingScope;
    private DialogDatePicker mDialogDatePicker;
    /**
     * Argument keys written by newInstance so the two flags survive fragment re-creation.
     */
    private static final String ARG_PARAM_CREATE= "param_create";
    private static final String ARG_PARAM_REFUSE= "param_refuse";
    /**
     * Bean shared with the host activity: fillTable reads it and collectInfo writes into it, so
     * setDetail must have supplied it before the next button is handled.
     */
    private ReqDoctorVerifyBean mEntity;
    /**
     * When true, name, ID number and gender are locked to the values already in mEntity and are
     * not validated again in collectInfo.
     */
    private boolean isCertification;
    /**
     * Path of the file most recently created by getSaveFile; onActivityResult reads the photo from
     * here, so only the last launched capture is tracked.
     */
    private String mSaveFilePath;
    /**
     * Server URL of the front side photo. It is taken from mEntity or from an upload and cleared
     * when an upload fails; collectInfo refuses to continue while it is empty.
     */
    private String mIdCardHeadImgUrl;
    private String mIdCardNationalImgUrl;
    /**
     * Local path of the chosen avatar; null until the picker returns at least one image.
     */
    private String mAvatarFilePath;
    //学历
    private Integer mEducationId = null;
    /**
     * Education options in display order. The selector works with zero-based indexes, while
     * mEntity stores index plus one, so "大学本科" at index 5 is saved as 6.
     */
    private String[] mEducationItems = {"小学", "初中", "中专", "高中", "大专", "大学本科", "硕士研究生", "博士研究生"};

    /**
     * Builds the fragment with both flags placed in its arguments bundle.
     */
    public static VerifyIDCardFragment newInstance(boolean isCreate, boolean refuse) {
        VerifyIDCardFragment verifyIDCardFragment = new VerifyIDCardFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM_CREATE, isCreate);
        args.putBoolean(ARG_PARAM_REFUSE, refuse);
        verifyIDCardFragment.setArguments(args);
        return verifyIDCardFragment;
    }

    /**
     * @description: 创建P层对象
     */
    @Override
    protected VerifyIDCardPresenter createPresenter() {
        return new VerifyIDCardPresenter();
    }

    /**
     * Sets the header texts, derives the birth date from a typed ID number, and limits the two
     * free-text fields to 200 characters.
     */
    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("基本信息");
        tvHeadRightText.setText("暂时略过");
        tvHeadRightText.setVisibility(View.VISIBLE);

        editId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The widget inserts spaces for display, so they are stripped before the length
                // and checksum tests.
                String idCard = editId.getText().toString().replace(" ", "");
                // Only a complete 18-character number with no mask characters that passes the
                // checksum fills the birthday; partial, masked or invalid text leaves tvBirthday
                // unchanged.
                if (TextUtils.isEmpty(idCard) || idCard.length() != 18 || idCard.contains("*") || !ValidateUtil.cardCodeVerify(idCard)) {
                    return;
                }
                // Characters 7 to 14 of an 18-digit ID hold the birth date as yyyyMMdd; "19800101"
                // in that position becomes "1980-01-01".
                String birthYear = idCard.substring(6, 10);
                String birthMonth = idCard.substring(10, 12);
                String birthDay = idCard.substring(12, 14);
                tvBirthday.setText(birthYear + "-" + birthMonth + "-" + birthDay);
            }
        });
        // The counters use the same 200 limit that the LengthFilters below enforce on input.
        EditTextUtils.setTextStatistics(etDesc,tvDescCount,200);
        EditTextUtils.setTextStatistics(etGoodAt,tvGoodatCount,200);
        etDesc.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        etGoodAt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
    }

    /**
     * @description: 加载布局
     */
    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_verify_id_card;
    }

    @Override
    protected void lazyLoadData() {
    }


    @OnClick({R.id.tv_head_right_text, R.id.iv_back, R.id.tv_birthday, R.id.st_next, R.id.tv_camera, R.id.iv_avatar,
            R.id.iv_id_card_national, R.id.iv_id_card_face, R.id.vg_education, R.id.tv_sample})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Both back and skip finish the host activity without collecting or saving
                // anything.
                getActivity().finish();
                break;
            case R.id.tv_head_right_text:
                getActivity().finish();
                break;
            case R.id.tv_camera:
            case R.id.iv_avatar:
                launcherImagePicker();
                break;
            case R.id.iv_id_card_face://照片面
                //启动CameraActivity
                Intent intent = new Intent(getContext(), CameraActivity.class);
                // Each capture calls getSaveFile, which creates a new target file and overwrites
                // mSaveFilePath before the camera starts.
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, getSaveFile(getContext()).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                break;
            case R.id.iv_id_card_national://国徽面
                //启动CameraActivity
                Intent intent1 = new Intent(getContext(), CameraActivity.class);
                intent1.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, getSaveFile(getContext()).getAbsolutePath());
                intent1.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                startActivityForResult(intent1, REQUEST_CODE_CAMERA);
                break;
            case R.id.st_next:
                // The host activity's next step runs only when collectInfo passes; the cast
                // requires the host to be AuthenticationInformationActivity.
                if (collectInfo()) {
                    ((AuthenticationInformationActivity) getActivity()).toVerifyInfo();
                }
                break;
            case R.id.tv_birthday: //选择出生日期
                // The date picker is created once and reused; the chosen date replaces whatever
                // the ID watcher wrote.
                if (mDialogDatePicker == null) {
                    mDialogDatePicker = new DialogDatePicker();
                    mDialogDatePicker.setOnTimeSelectListener((date, v) -> {
                        tvBirthday.setText(DateUtil.getYMDDate(date.getTime()));
                    });
                }
                mDialogDatePicker.show(getActivity(), rootView);
                break;
            case R.id.vg_education:
                // A new bottom selector is shown each time, preselected with mEducationId, which
                // is null when nothing has been picked yet; the callback stores the zero-based
                // position.
                BottomSelectorDialogFragment f=new BottomSelectorDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putStringArray("values",mEducationItems);
                f.setArguments(bundle);
                f.show(getFragmentManager(),"DF");
                f.setSelectPosition(mEducationId);
                f.setBackAction(new BottomSelectorDialogFragment.IBackAction() {
                    @Override
                    public void click(int postion, String content) {
                        edtEducation.setText(content);
                        mEducationId=postion;
                    }
                });
                break;
            case R.id.tv_sample: //show图例
                new PictureSampleDialog.Builder().title("身份证示例").content(R.mipmap.sample1)
                        .positiveMenuText("知道了").build().show(getFragmentManager(), "PictureSampleDialog");
                break;
        }
    }

    /**
     * 定义checkbox点击事件
     *
     * @param checkBox   传入的CheckBox
     * @param isSelected 被选中的状态
     */
    @OnCheckedChanged({R.id.rb_doctor,R.id.rb_pharmacist})
    public void onRadioCheck(CompoundButton checkBox, boolean isSelected) {
        // Only the button being checked notifies the host, so each change reports once rather than
        // also for the button being unchecked. fillTable's setChecked calls also reach this
        // handler, so loading data reports the stored occupation.
        switch (checkBox.getId()) {
            case R.id.rb_doctor:
                if(isSelected)
                ((AuthenticationInformationActivity)getActivity()).onOccupationChange(true);
                break;
            case R.id.rb_pharmacist:
                if(isSelected)
                ((AuthenticationInformationActivity)getActivity()).onOccupationChange(false);
                break;
        }
    }


    /**
     * 加载图片选择
     */
    private void launcherImagePicker() {
        // ImagePicker is a shared instance, so its settings are reapplied before each launch:
        // single selection, a 500 by 500 crop area, and a camera entry in the grid.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(true);
        imagePicker.setFocusWidth(500);
        imagePicker.setFocusHeight(500);
        imagePicker.setShowCamera(true);
        imagePicker.setImageLoader(new GlideImageLoader());
        Intent intent = new Intent(getActivity(), ImageGridActivity.class);
        startActivityForResult(intent, KEY_SELECT_PHOTO);
    }


    /**
     * Uses the app's external pictures directory, or an internal "camera" directory when external
     * storage returns null, creates the directory if needed, and names the file with an IMG_
     * prefix and .jpg suffix.
     */
    private File getSaveFile(Context context) {
        File file = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // 外部存储不可用时退回到内部存储
        if (file == null) {
            file = new File(context.getFilesDir(), "camera");
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        File longFile = ImagePicker.createFile(file, "IMG_", ".jpg");
        // Stored here because onActivityResult takes the photo path from this field, not from the
        // result intent.
        mSaveFilePath = longFile.getPath();
        return longFile;
    }

    /**
     * Returns false for an empty path, a missing file or a zero-byte file, so an OK result without
     * a written photo is rejected.
     */
    private boolean isCameraOutputFileValid(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        return file.exists() && file.length() > 0;
    }

    // 身份证识别
    private void recIDCard(String idCardSide, String filePath) {
        // Sends the photo for recognition. When the result comes back, it overwrites the name, ID
        // and gender only for the fields that were recognized as non-empty.
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);

        OCR.getInstance(getContext()).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    // The values start empty, so any part missing from the result leaves the
                    // matching view as it was.
                    String idNumber = "";
                    String card = "";
                    String name = "";
                    String gender = "";
                    Log.d("BaiduOrc", "IDCard recognized");
                    if (result.getIdNumber() != null) {
                        idNumber = result.getIdNumber().getWords();
                    }
                    if (result.getBirthday() != null) {
                        card = result.getBirthday().getWords();
                    }
                    if (result.getName() != null) {
                        name = result.getName().getWords();
                    }
                    if (result.getGender() != null) {
                        gender = result.getGender().getWords();
                    }

                    if (!TextUtils.isEmpty(name)) {
                        etName.setText(name);
                    }
                    if (!TextUtils.isEmpty(idNumber)) {
                        // Setting the ID text triggers the TextWatcher, which also fills the
                        // birthday when the recognized number is valid.
                        editId.setText(idNumber);
                    }
                    if (!TextUtils.isEmpty(gender)) {
                        // Any recognized gender other than "男" checks the woman button.
                        if ("男".equals(gender)) {
                            rbMan.setChecked(true);
                        } else {
                            rbWoman.setChecked(true);
                        }
                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                // A recognition error is only logged; the form stays as it was, and the upload
                // started alongside goes ahead on its own.
                Log.e("BaiduOrc", error.getMessage());
            }
        });
    }


    /**
     * Does nothing until mEntity is set. It is called both from onActivityCreated and from
     * setDetail when the fragment is visible, so whichever of the two happens last fills the form.
     */
    private void fillTable() {
        if(mEntity==null){
            return;
        }
        etName.setText(mEntity.getName() + "");
        if (isCertification) {
            etName.setEnabled(false);
        } else {
            etName.setEnabled(true);
        }
        // Profession 1 checks doctor; any other value checks pharmacist.
        if (mEntity.getProfession() == 1) {
            rbDoctor.setChecked(true);
        } else {
            rbPharmacist.setChecked(true);
        }
        tvBirthday.setText(mEntity.getBirth_date());
        // In certified mode the gender is shown as text from DefaultConfigManager. Otherwise null
        // or 1 checks man and any other value checks woman, which matches the 1/2 encoding that
        // collectInfo writes.
        if (isCertification) {
            rgGender.setVisibility(View.GONE);
            tvSex.setVisibility(View.VISIBLE);
            tvSex.setText(DefaultConfigManager.getInstance().getGenderTxt(mEntity.getGender()));
        } else {
            tvSex.setVisibility(View.GONE);
            rgGender.setVisibility(View.VISIBLE);
            Integer gender = mEntity.getGender();
            if (gender == null || gender == 1) {
                rbMan.setChecked(true);
            } else {
                rbWoman.setChecked(true);
            }
        }
        // Uncertified mode clears the ID field so the number must be typed again; certified mode
        // shows the stored number read-only.
        if (isCertification) {
            editId.setEnabled(false);
            editId.setText(mEntity.getId_card_number());
        } else {
            editId.setEnabled(true);
            editId.setText("");
        }
        // Stored photo URLs are copied into the fields that collectInfo checks, so existing photos
        // meet the upload requirement without being taken again.
        if (!TextUtils.isEmpty(mEntity.getId_card_front())) {
            mIdCardHeadImgUrl = mEntity.getId_card_front();
            GlideUtils.loadRoundImage(getContext(), mEntity.getId_card_front(), ivIdCardFace, R.mipmap.icon_img_add);
        }
        if (!TextUtils.isEmpty(mEntity.getId_card_reverse())) {
            mIdCardNationalImgUrl = mEntity.getId_card_reverse();
            GlideUtils.loadRoundImage(getContext(), mEntity.getId_card_reverse(), ivIdCardNational, R.mipmap.icon_img_add);
        }
        // Education is stored one-based: 6 maps to mEducationItems[5]. mEducationId is not set
        // here, so collectInfo keeps the stored value unless a new one is picked.
        if (mEntity.getEducation() != null && (mEntity.getEducation()-1 < mEducationItems.length)) {
            edtEducation.setText(mEducationItems[mEntity.getEducation() - 1]);
        }
        GlideUtils.loadDoctorImage(getActivity(), mEntity.getPortrait(), ivAvatar);
        etDesc.setText(mEntity.getDescription());
        etGoodAt.setText(mEntity.getBe_adapt_at());
    }

    /**
     * Stores the bean and the mode. If the fragment is not yet visible, the form is filled later
     * by onActivityCreated.
     */
    public void setDetail(ReqDoctorVerifyBean entity, boolean isCertification) {
        this.mEntity = entity;
        this.isCertification = isCertification;
        if (isVisible()) {
            fillTable();
        }
    }


    /**
     * Runs the checks in order, shows a toast for the first failure and returns false. The bean is
     * updated along the way, so name, gender, ID and photos can already be written when the birth
     * date check fails.
     */
    private boolean collectInfo() {
        String idCard = editId.getText().toString().trim().replace(" ", "");
        // Name and ID checks run only in uncertified mode, and a number containing "*" skips the
        // format check.
        if(!isCertification) {
            String name=etName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                showToast("请输入姓名");
                return false;
            }
            if (TextUtils.isEmpty(idCard)) {
                showToast("请输入身份证号");
                return false;
            }
            if(!idCard.contains("*") && !ValidateUtil.verifyCardCode(idCard)){
                showToast("请输入正确的身份证号");
                return false;
            }
            mEntity.setName(name);
            mEntity.setGender(rbMan.isChecked()? 1:2);
        }
        if (TextUtils.isEmpty(mIdCardHeadImgUrl)) {
            showToast("请上传身份证（人脸照）");
            return false;
        }
        if (TextUtils.isEmpty(mIdCardNationalImgUrl)) {
            showToast("请上传身份证（国徽照）");
            return false;
        }
        // An avatar is required unless mEntity already has a portrait that does not end with the
        // default men icon name; a newly picked local path also meets the requirement.
        if((TextUtils.isEmpty(mEntity.getPortrait()) || mEntity.getPortrait().endsWith("icon_doctor_men.png")) && TextUtils.isEmpty(mAvatarFilePath) ){
            showToast("请上传头像");
            return false;
        }
        // A plain number is AES-encrypted before it is stored in the bean; a masked number is sent
        // as null.
        if (!idCard.contains("*")) {
            mEntity.setId_card_number(AESUtil.encrypt(idCard));
        } else {
            mEntity.setId_card_number(null);
        }
        mEntity.setId_card_front(mIdCardHeadImgUrl);
        mEntity.setId_card_reverse(mIdCardNationalImgUrl);

        // Converts the zero-based selector position to the stored one-based value; when nothing
        // was picked, the bean's existing education is kept.
        if(mEducationId!=null){
            mEntity.setEducation(mEducationId+1);
        }

        //Birth Date
        String birthDate=tvBirthday.getText().toString();
        if (TextUtils.isEmpty(birthDate)) {
            showToast("请选择出生日期");
            return false;
        }
        mEntity.setBirth_date(birthDate);

        // The avatar path and its type from Tools.getImgType are set only when a new image was
        // picked in this session.
        if(mAvatarFilePath!=null) {
            mEntity.setAvatarFilePath(mAvatarFilePath);
            mEntity.setImage_type(Tools.getImgType(mAvatarFilePath));
        }
        mEntity.setDescription(etDesc.getText().toString().trim());
        mEntity.setBe_adapt_at(etGoodAt.getText().toString().trim());
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fills the form in case setDetail ran before the views were ready.
        fillTable();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                // The path comes from mSaveFilePath, set when the capture started, not from the
                // intent.
                String filePath = mSaveFilePath;
                if (!isCameraOutputFileValid(filePath)) {
                    showToast("图片保存失败，请重新拍摄");
                    return;
                }
                if (!TextUtils.isEmpty(contentType)) {
                    // The front side is recognized and uploaded as type 1, the back side is only
                    // uploaded as type 2, and a missing or other content type is ignored.
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
                        mPresenter.uploadImgFile(filePath, 1);
                    } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                        mPresenter.uploadImgFile(filePath, 2);
                    }
                }
            }
        } else if(requestCode==KEY_SELECT_PHOTO && data!=null){
            // The picker result is checked only for non-null data, not for resultCode. The first
            // item becomes the avatar, is shown at once, and is put into the bean by collectInfo.
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if(images!=null&&images.size()>0){
                mAvatarFilePath=images.get(0).path;
                GlideUtils.loadDoctorImage(getActivity(), mAvatarFilePath, ivAvatar);
            }
        }
    }


    @Override
    public void uploadError(int type) {
        // Clears the URL and restores the placeholder so collectInfo asks for the photo again; any
        // type other than 1 is treated as the back side.
        showToast(getView().getContext().getString(R.string.upload_error));
        if(type==1){
            mIdCardHeadImgUrl = "";
            ivIdCardFace.setImageResource(R.mipmap.icon_img_add);
        }else{
            mIdCardNationalImgUrl = "";
            ivIdCardNational.setImageResource(R.mipmap.icon_img_add);
        }
    }

    @Override
    public void uploadImageSuccessfully(String url, int type) {
        // Stores the returned URL for the matching side and shows it; types other than 1 and 2 are
        // ignored.
        if(type==1){
            mIdCardHeadImgUrl = url;
            GlideUtils.loadRoundImage(getContext(), url, ivIdCardFace, R.mipmap.icon_img_add);
        }else  if(type==2){
            mIdCardNationalImgUrl = url;
            GlideUtils.loadRoundImage(getContext(), url, ivIdCardNational, R.mipmap.icon_img_add);
        }
    }

}
