/*
 * Collects a doctor's practice details and writes them into a request bean shared with the host
 * activity. The details are city, hospital and its id, institution code, technical title and
 * category, department, certificate date and number, general-practitioner choice, and up to six
 * certificate photos. setDetail hands over the bean, and fillTable copies its values into the
 * views, then asks the presenter for departments and titles. The setDepartments and showTitleInfo
 * callbacks fill the pickers and preselect the stored values, while the other pickers and image
 * screens report back through listeners and onActivityResult. checkData validates the form, copies
 * it back into the bean, then tells the host activity either to advance or to save a draft.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DateUtil;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.framework.util.ImeUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqDoctorVerifyBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDeptInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.TitleListBean;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.GlideImageLoader;
import com.evnonor.internet_hospital_doctor.common.widget.RemindTextView;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogDatePicker;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogOptionPicker;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.LoadingDialog;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.PictureSampleDialog;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.dialogregionpicker.DialogRegionPicker;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.VerifyInfoContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.VerifyInfoPresenter;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.ImagePreviewActivity;
import com.evnonor.internet_hospital_doctor.publishcontent.adapter.PhotosAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Must be hosted by AuthenticationInformationActivity: the back, next and draft paths cast
 * getActivity() to that class.
 */
public class VerifyInfoFragment extends MVPCompatFragmentImpl<VerifyInfoPresenter> implements VerifyInfoContract.View {

    @BindView(R.id.iv_hospital_arrow)
    ImageView ivHospitalArrow;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.view_head)
    ConstraintLayout toolBar;
    private boolean isCreate;
    /**
     * When true, the skip button closes the activity instead of saving a draft.
     */
    private boolean mRefuse; // 是否被打回
    private static final String ARG_PARAM_CREATE = "param_create";
    private static final String ARG_PARAM_REFUSE = "param_refuse";
    @BindView(R.id.rootView)
    ViewGroup rootView;
    @BindView(R.id.tv_post_category)
    TextView tvPostCategory;
    @BindView(R.id.tv_label_post_category)
    RemindTextView tvLabelPostCategory;
    @BindView(R.id.rl_post)
    RelativeLayout rlPost;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_label_post)
    RemindTextView tvLabelPost;
    @BindView(R.id.rl_dept)
    RelativeLayout rlDept;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.iv_dept_arrow)
    ImageView ivDeptArrow;
    @BindView(R.id.tv_certification_date)
    TextView tvCertificationDate;
    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.edt_org_code)
    EditText edtOrgCode;
    @BindView(R.id.tv_label_org_code)
    RemindTextView tvLabelOrgCode;
    @BindView(R.id.rb_general_yes)
    RadioButton rbGeneralYes;
    @BindView(R.id.rb_general_no)
    RadioButton rbGeneralNo;
    @BindView(R.id.rg_general_doctor)
    RadioGroup rgGeneralDoctor;
    @BindView(R.id.tv_label_hospital_name)
    RemindTextView tvLabelHospitalName;
    @BindView(R.id.tv_label_general_doctor)
    TextView tvLabelGeneralDoctor;
    @BindView(R.id.st_next)
    TextView stNext;
    @BindView(R.id.iv_city_arrow)
    ImageView ivCityArrow;
    @BindView(R.id.et_certification_num)
    EditText etCertificationNum;
    @BindView(R.id.tv_cer_number)
    RemindTextView tvCerNumber;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    private DialogDatePicker mDialogDatePicker;


    private DialogOptionPicker mDialogPostSelect;
    private DialogOptionPicker mDialogPostCategorySelect;
    private LoadingDialog mLoadingDialog;
    /**
     * Must be set through setDetail before checkData or showTitleInfo run, since both dereference
     * it without a null check; it is written in place, so the host activity sees every change made
     * here.
     */
    private ReqDoctorVerifyBean mEntity; // 用于初始化数据
    private boolean isCertification;
    /**
     * Set by the region picker or by fillTable; the hospital search refuses to open while mCity is
     * empty.
     */
    private String mCity;
    private String mProvince;
    private DialogRegionPicker mDialogRegionPicker;
    private List<ResDeptInfo.DataBean> departmentList;
    /**
     * Kept in the same order as the title picker's items, so checkData can index it with the
     * picker's selected position.
     */
    private List<TitleListBean> resTitlesInfo;
    /**
     * The picker limit is this minus the photos already held, e.g. with 4 photos only 2 more can
     * be chosen.
     */
    private final int MAX_PHOTO_ITEMS = 6;
    private List<ImageItem> photosList = new ArrayList<>();
    private PhotosAdapter photosAdapter;
    /**
     * These three codes, plus AddHospitalActivity.REQ_CITY, select the branch taken in
     * onActivityResult.
     */
    private final int REQ_CODE_SELECT = 200;
    private final int REQ_CODE_DELETE = 201;
    private final int REQ_CODE_DEP = 202;
    /**
     * Rebuilt by setDepartments and passed whole to ItemSelectorActivity when the department row
     * is clicked.
     */
    private ArrayList<ItemSelectorActivity.ItemSelectorBean> mDepItems = new ArrayList<>();
    /**
     * Defaults to true; while true, hospital, institution code and certificate photos are
     * required.
     */
    private boolean mIsDoctor = true;
    /**
     * Null until a hospital is chosen or loaded; checkData treats both null and 0 as no hospital.
     */
    private Integer hospitalId;

    /**
     * Both flags travel in the argument bundle, so they are read back in onCreate.
     */
    public static VerifyInfoFragment newInstance(boolean isCreate, boolean refuse) {
        VerifyInfoFragment fragment = new VerifyInfoFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM_CREATE, isCreate);
        args.putBoolean(ARG_PARAM_REFUSE, refuse);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        if (getArguments() != null) {
            // Missing keys fall back to false, and with no bundle at all both fields keep false.
            isCreate = getArguments().getBoolean(ARG_PARAM_CREATE, false);
            mRefuse = getArguments().getBoolean(ARG_PARAM_REFUSE, false);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("基本信息");
        tvHeadRightText.setText("暂时略过");
        tvHeadRightText.setVisibility(View.VISIBLE);
        mDialogPostSelect = new DialogOptionPicker();
        mDialogPostCategorySelect = new DialogOptionPicker();
        List<CharSequence> categoryItems = new ArrayList<>();
        // Category names are listed in enum order; checkData later maps the chosen name back to a
        // code with getCodeByName.
        Mapping.DoctorTitleCategory[] categories = Mapping.DoctorTitleCategory.values();
        for (Mapping.DoctorTitleCategory doctorTitleCategory : categories) {
            categoryItems.add(doctorTitleCategory.getName());
        }

        mDialogPostCategorySelect.setData(categoryItems);
        mDialogPostCategorySelect.setOnItemSelectedListener(new DialogOptionPicker.OnItemSelectedListener() {
            @Override
            public void onSelected(List<CharSequence> datas, int selectIndex) {
                tvPostCategory.setText(datas.get(selectIndex));
            }

            @Override
            public void onNothingSelected() {
                mDialogPostCategorySelect.dismiss();
            }
        });

        photosAdapter = new PhotosAdapter(getActivity(), photosList);
        rvPhotos.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvPhotos.setAdapter(photosAdapter);
        rvPhotos.setNestedScrollingEnabled(false);
        rvPhotos.setItemAnimator(new DefaultItemAnimator());
        rvPhotos.addItemDecoration(new GridSpacingItemDecoration(3, DeviceUtil.dip2px(getActivity(), 8), false));
        photosAdapter.setMaxPhotoItem(MAX_PHOTO_ITEMS);
        photosAdapter.setOnItemClickListener(new PhotosAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, boolean isAddItem) {
                // The add tile opens the multi-select picker with camera and no cropping; other
                // tiles open a preview where photos can be removed.
                if (isAddItem) {
                    ImagePicker imagePicker = ImagePicker.getInstance();
                    imagePicker.setMultiMode(true);
                    imagePicker.setCrop(false);
                    imagePicker.setShowCamera(true);
                    // The picker starts with no preselection, so only newly picked photos come
                    // back, and it never holds the fragment's own list.
                    List<ImageItem> list = new ArrayList<>();
                    imagePicker.setSelectedImages(list);
                    imagePicker.setSelectLimit(MAX_PHOTO_ITEMS - photosList.size());
                    imagePicker.setImageLoader(new GlideImageLoader());
                    Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                    startActivityForResult(intent, REQ_CODE_SELECT);
                } else {
                    ImagePicker imagePicker = ImagePicker.getInstance();
                    imagePicker.setCrop(false);
                    imagePicker.setImageLoader(new GlideImageLoader());
                    imagePicker.setSelectLimit(MAX_PHOTO_ITEMS - photosList.size());
                    Intent intent = new Intent(getActivity(), ImagePreviewActivity.class);
                    // The preview gets a copy of the list, so deletions made there reach
                    // photosList only through the REQ_CODE_DELETE result.
                    intent.putExtra("extra_image_items", new ArrayList<>(photosList));
                    intent.putExtra("selected_image_position", position);
                    intent.putExtra("extra_from_items", true);
                    startActivityForResult(intent, REQ_CODE_DELETE);
                }
            }

            @Override
            public void onDeleteClick(final int position) {
                new DialogConfirm.Builder()
                        .content("确认删除这张图片？")
                        .negativeMenuText("取消")
                        .positiveMenuText("确认")
                        .callback(new BaseDialogFragment.BaseDialogCallback() {
                            @Override
                            public void buttonRight(View view) {
                                super.buttonRight(view);
                                // Removes by the position captured when the delete icon was
                                // tapped, after the user confirms.
                                photosAdapter.removeData(position);
                            }
                        })
                        .build()
                        .show(getFragmentManager(), "DialogConfirm");
            }
        });

        // Applies the current choice now that the labels exist, covering a setIsDoctor call made
        // before the views were bound.
        setupIsDoctorView(mIsDoctor);
    }

    /**
     * Stores the flag, which checkData reads, and restyles the required-field labels if they are
     * bound.
     */
    public void setIsDoctor(boolean isDoctor) {
        mIsDoctor = isDoctor;
        setupIsDoctorView(isDoctor);
    }

    /**
     * Labels are reset only once the views are bound. Otherwise mIsDoctor alone records the
     * choice, and checkData reads it.
     */
    private void setupIsDoctorView(boolean isDoctor) {
        // The three labels are bound together, so one null check stands for all of them.
        if (tvLabelHospitalName != null) {
            tvLabelHospitalName.reset(isDoctor);
            tvLabelOrgCode.reset(isDoctor);
            tvCerNumber.reset(isDoctor);
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_verify_info;
    }

    @Override
    protected VerifyInfoPresenter createPresenter() {
        return new VerifyInfoPresenter();
    }

    @Override
    protected void lazyLoadData() {

    }

    @OnClick({R.id.tv_head_right_text, R.id.tv_sample, R.id.tv_post_category, R.id.tv_post, R.id.tv_certification_date, R.id.rl_city, R.id.tv_hospital, R.id.st_next,R.id.st_previous, R.id.rl_dept, R.id.iv_back, 2131297784})
    public void onClick(View view) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        // The soft keyboard is hidden for every click except one on a text field.
        if (!(view instanceof EditText)) {
            ImeUtil.hideSoftKeyboard(getActivity(), view);
        }
        switch (view.getId()) {
            // Both back controls return the host activity to the ID card step without saving this
            // form.
            case R.id.iv_back:
            case R.id.st_previous:
                ((AuthenticationInformationActivity)getActivity()).toVerifyIDCard();
                break;

            case R.id.rl_city:
                // The picker is built once; resetHospital runs before mCity is overwritten so it
                // compares the old city with the new one.
                if (mDialogRegionPicker == null) {
                    mDialogRegionPicker = new DialogRegionPicker();
                    mDialogRegionPicker.setOnAddressSelecteListener((province, city, area) -> {
                        resetHospital(city);
                        mProvince = province;
                        mCity = city;
                        tvCity.setText(resetCityStr(province, city));
                    });
                }
                mDialogRegionPicker.showPickerView(getActivity(), rootView, 2);
                break;
            case R.id.rl_dept:
                // Opens the department selector with the list from setDepartments; the choice
                // comes back under REQ_CODE_DEP.
                Intent intent1 = new Intent(getActivity(), ItemSelectorActivity.class);
                intent1.putExtra("title", "选择科室");
                intent1.putExtra("item_values", mDepItems);
                startActivityForResult(intent1, REQ_CODE_DEP);
                break;
            case R.id.st_next:
                // Runs the strict validation path, which advances to the certificates step on
                // success.
                checkData(true);
                break;

            case R.id.tv_certification_date:
                // The date picker is built once and writes the chosen date in year-month-day form
                // through DateUtil.getYMDDate.
                if (mDialogDatePicker == null) {
                    mDialogDatePicker = new DialogDatePicker();
                    mDialogDatePicker.setOnTimeSelectListener((date, v) -> tvCertificationDate.setText(DateUtil.getYMDDate(date.getTime())));
                }
                mDialogDatePicker.show(getActivity(), rootView);
                break;
            case R.id.tv_head_right_text:
                // Skipping just closes the screen when the user is already qualified or the
                // application was sent back; otherwise it saves a draft.
                if (UserManager.isIsQualification()) {
                    getActivity().finish();
                } else if (mRefuse) {
                    getActivity().finish();
                } else {
                    checkData(false);
                }
                break;
            case R.id.tv_hospital:
                // A city must be chosen first, because the hospital search is scoped to mCity and
                // the current hospital text.
                if (TextUtils.isEmpty(mCity)) {
                    showToast("请选择医院所在城市");
                    return;
                }
                AddHospitalActivity.launcher(getActivity(), this, tvHospital.getText().toString().trim(), mCity);
                break;
            case R.id.tv_post:
                mDialogPostSelect.show(getChildFragmentManager(), "mDialogPostSelect");
                break;
            case R.id.tv_post_category:
                mDialogPostCategorySelect.show(getChildFragmentManager(), "mDialogPostCategorySelect");
                break;
            case R.id.tv_sample:
                // Shows a sample image of the qualification certificate, informational only.
                new PictureSampleDialog.Builder().title("资格证（职称证）示例").content(R.mipmap.sample2)
                        .positiveMenuText("知道了")
                        .build()
                        .show(getFragmentManager(), "PictureSampleDialog");
                break;
            default:
                break;
        }
    }

    /**
     * Shows one name when province and city match, e.g. "A","A" gives "A"; otherwise they are
     * joined, e.g. "A","B" gives "AB"; a null city gives "".
     */
    private String resetCityStr(String province, String city) {
        if (province != null && province.equals(city)) {
            return province;
        } else if (city != null) {
            return province + city;
        }
        return "";
    }

    /**
     * Clears the hospital text only when a city was already set and the new one differs; the first
     * city choice keeps any hospital text.
     */
    private void resetHospital(String currentCity) {
        if (TextUtils.isEmpty(mCity)) {
            return;
        }
        if (!TextUtils.equals(mCity, currentCity)) {
            tvHospital.setText("");
        }
    }

    /**
     * With isNext true, the first missing required field stops the method with a toast. With
     * isNext false, a missing institution code or hospital name becomes null in the bean and the
     * draft still saves.
     */
    private void checkData(boolean isNext) {
        if ((TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(mCity)) && isNext) {
            showToast("请选择城市");
            return ;
        }
        String orgCode = edtOrgCode.getText().toString().trim();
        if (mIsDoctor && TextUtils.isEmpty(orgCode)) {
            if (isNext) {
                showToast("请输入主要执业医疗机构代码");
                return;
            } else {
                orgCode = null;
            }
        }
        String hospitalName = tvHospital.getText().toString().trim();
        // A hospital counts only with both a name and a non-zero id, so typed or loaded text
        // without a picked id fails.
        if (mIsDoctor && (TextUtils.isEmpty(hospitalName) || hospitalId == null || hospitalId == 0)) {
            if (isNext) {
                showToast("请选择主要执业医院名称");
                return;
            } else {
                hospitalName = null;
            }
        }

        String postTitle = tvPost.getText().toString();
        // A title needs both the label text and a picker selection, because the bean stores the
        // type taken from resTitlesInfo by that index.
        if (isNext && (TextUtils.isEmpty(postTitle) || mDialogPostSelect.getSelectedItem() == -1)) {
            showToast("请选择专业技术职称");
            return;
        }

        String dept = tvDept.getText().toString().trim();
        if (isNext && TextUtils.isEmpty(dept)) {
            showToast("请选择所属科室");
            return;
        }
        // Doctors must have at least one certificate photo even when only saving a draft.
        if (mIsDoctor && photosList.isEmpty()) {
            showToast("请上传专业技术资格证书");
            return;
        }

        // The bean is given the photo paths in grid order, replacing any previous list.
        List<String> certificates = new ArrayList<>();
        for (ImageItem imageItem : photosList) {
            certificates.add(imageItem.path);
        }
        mEntity.setMedical_qualification_certificates(certificates);

        mEntity.setProvince(mProvince);
        mEntity.setCity(mCity);
        // An empty department label clears the id; otherwise the id set in onActivityResult or
        // loaded earlier is kept.
        if (TextUtils.isEmpty(tvDept.getText())) {
            mEntity.setClinical_department_id(null);
        }
        mEntity.setHospital_name(hospitalName);
        mEntity.setMain_institution_id(hospitalId);
        mEntity.setMain_institution_code(orgCode);
        if (mDialogPostSelect.getSelectedItem() >= 0) {
            // Stores the chosen bean's title_type as a string, e.g. selection 2 stores
            // resTitlesInfo.get(2).title_type; with no selection (-1) the title becomes null.
            mEntity.setTitle(resTitlesInfo.get(mDialogPostSelect.getSelectedItem()).title_type + "");
        } else {
            mEntity.setTitle(null);
        }
        String postCategory = tvPostCategory.getText().toString();
        if (!TextUtils.isEmpty(postCategory)) {
            // The displayed category name is turned back into its code; an empty label stores
            // null.
            mEntity.setTitle_type(Mapping.DoctorTitleCategory.getCodeByName(postCategory));
        } else {
            mEntity.setTitle_type(null);
        }
        // Saved as true only when "yes" is checked, so neither button checked also counts as
        // false.
        mEntity.setIs_general_practitioner(rbGeneralYes.isChecked());

        String date = tvCertificationDate.getText().toString().trim();
        if (!TextUtils.isEmpty(date)) {
            mEntity.setTitle_certificate_date(date);
        } else {
            mEntity.setTitle_certificate_date(null);
        }
        //设置职称证书编号
        String certificationNum = etCertificationNum.getText().toString().trim();
        // An empty certificate number is sent as an empty string rather than null, unlike the date
        // above.
        if (!TextUtils.isEmpty(certificationNum)) {
            mEntity.setTitle_certificate_num(certificationNum);
        } else {
            mEntity.setTitle_certificate_num("");
        }

        // Advancing hands control to the host's certificates step; a draft clears the ID card
        // number before the host saves it.
        if (isNext) {
            ((AuthenticationInformationActivity) getActivity()).toCertificates();
        } else {
            mEntity.setId_card_number(null);
            ((AuthenticationInformationActivity) getActivity()).saveDraft();
        }
    }


    @Override
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity(), R.style.AddGroupDialog);
        }
        mLoadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        // Relies on showLoading having run first, since mLoadingDialog is only created there.
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void appendPhotoData(ImageItem items) {
        photosList.add(items);
        photosAdapter.notifyDataSetChanged();
        rvPhotos.requestFocus();
    }


    @Override
    public void setDepartments(ResDeptInfo.Data departments) {
        departmentList = departments.department_list;
        if (departmentList.isEmpty()) {
            showToast("科室列表获取失败");
            return;
        }
        mDepItems.clear();
        for (int i = 0; i < departmentList.size(); i++) {
            ResDeptInfo.DataBean beans = departmentList.get(i);
            // The stored department id is parsed to an integer and matched against each entry, so
            // a loaded draft shows its department name.
            if (mEntity != null && mEntity.getClinical_department_id() != null
                    && Integer.parseInt(mEntity.getClinical_department_id()) == beans.id) {
                tvDept.setText(beans.name);
            }
            ItemSelectorActivity.ItemSelectorBean bean = new ItemSelectorActivity.ItemSelectorBean(beans.id, beans.name);
            mDepItems.add(bean);
        }

    }

    @Override
    public void showTitleInfo (List<TitleListBean> titles) {
        resTitlesInfo = titles;
        List<CharSequence> items = new ArrayList<>();
        int select = -1;
        for (int i = 0; i < titles.size(); i++) {
            TitleListBean bean = titles.get(i);
            items.add(bean.title_name);
            if (mEntity.getTitle() != null && bean.title_type.equals(mEntity.getTitle() + "")) {
                select = i;
            }
        }
        mDialogPostSelect.setData(items);
        mDialogPostSelect.setTitle("选择技术职称");
        mDialogPostSelect.setDefaultShowSize(items.size());
        if (select >= 0) {
            mDialogPostSelect.setSelectedItem(select);
            tvPost.setText(titles.get(select).title_name);
        }
        mDialogPostSelect.setOnItemSelectedListener(new DialogOptionPicker.OnItemSelectedListener() {
            @Override
            public void onSelected(List<CharSequence> datas, int selectIndex) {
                tvPost.setText(datas.get(selectIndex));
                // Choosing a title also fills the category label through getPostCategory, which
                // may leave it blank for unknown names.
                tvPostCategory.setText(getPostCategory(datas.get(selectIndex).toString()));
            }

            @Override
            public void onNothingSelected() {
                mDialogPostSelect.dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fillTable();
    }

    /**
     * Maps doctor and pharmacist title names to category names, e.g. "主治医师" gives "中级"; any
     * unlisted name gives "".
     */
    private String getPostCategory(String postName) {
        switch (postName) {
            case "医士":
            case "药士":
                return "士级";

            case "医师":
            case "药师":
                return "师级/助理";

            case "主治医师":
            case "主管药师":
                return "中级";

            case "副主任医师":
            case "副主任药师":
                return "副高";

            case "主任医师":
            case "主任药师":
                return "正高";

            default:
                return "";
        }
    }

    private void fillTable() {
        // Does nothing until setDetail supplies a bean.
        if (mEntity != null) {
            // 填充数据
            mProvince = mEntity.getProvince();
            mCity = mEntity.getCity();

            tvCity.setText(resetCityStr(mProvince, mCity));

            // Hospital name and id are shown only when the bean has an institution id, keeping
            // hospitalId and the label consistent.
            if (mEntity.getMain_institution_id() != null) {
                hospitalId = mEntity.getMain_institution_id();
                tvHospital.setText(mEntity.getHospital_name() + "");
            }
            edtOrgCode.setText(mEntity.getMain_institution_code());

            // A title type of 0 is treated like null and leaves the category empty.
            if (mEntity.getTitle_type() != null && mEntity.getTitle_type() != 0) {
                Mapping.DoctorTitleCategory category = Mapping.DoctorTitleCategory.findByCode(mEntity.getTitle_type());
                String name = category.getName();
                tvPostCategory.setText(name);
                mDialogPostCategorySelect.setDefaultValue(name);
            }

            List<String> certificates = mEntity.getMedical_qualification_certificates();
            // Stored certificate paths replace the grid contents, each used as both full and small
            // image path.
            if (certificates != null && certificates.size() != 0) {
                photosList.clear();
                for (String path : certificates) {
                    ImageItem item = new ImageItem();
                    item.path = path;
                    item.pathSmall = path;
                    photosList.add(item);
                }
                photosAdapter.notifyDataSetChanged();
            }
            //填入职称证书编号
            if (!TextUtils.isEmpty(mEntity.getTitle_certificate_num())) {
                etCertificationNum.setText(mEntity.getTitle_certificate_num());
            }
            if (!TextUtils.isEmpty(mEntity.getTitle_certificate_date())) {
                tvCertificationDate.setText(mEntity.getTitle_certificate_date());
            }
            //检查状态
            rgGeneralDoctor.check(mEntity.getIs_general_practitioner() != null ? (mEntity.getIs_general_practitioner() ? rbGeneralYes.getId() : rbGeneralNo.getId()) : rbGeneralNo.getId());

            // 拉取选项
            mPresenter.getDepartments();
            // Both option lists load asynchronously and come back through setDepartments and
            // showTitleInfo; getProfession must be non-null here.
            mPresenter.getTitleList(mEntity.getProfession().toString());
        }
    }

    /**
     * Refills the form at once only if the fragment is visible; otherwise onActivityCreated fills
     * it later.
     */
    public void setDetail (ReqDoctorVerifyBean entity, boolean isCertification) {
        mEntity = entity;
        this.isCertification = isCertification;
        if (isVisible()) {
            fillTable();
        }
    }

    @Override
    public void getDepartmentsError(int code, String errorMsg) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AddHospitalActivity.REQ_CITY && resultCode == Activity.RESULT_OK) {
            // A missing id extra yields 0, which checkData treats as no hospital chosen.
            String hospitalName = data.getStringExtra("result_hospital_name");
            hospitalId = data.getIntExtra("result_hospital_id", 0);
            tvHospital.setText(hospitalName);
        } else if (requestCode == REQ_CODE_SELECT) {
            if (data != null) {
                ArrayList<ImageItem> selectedImageItem = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (selectedImageItem != null) {
                    // The picked images are uploaded through the presenter, and each result comes
                    // back through appendPhotoData.
                    mPresenter.uploadFiles(selectedImageItem);
                }
            }
        } else if (requestCode == REQ_CODE_DELETE) {
            if (data != null) {
                ArrayList<Integer> removeIds = data.getIntegerArrayListExtra("extra_image_delete_items");
                if (removeIds != null) {
                    for (Integer i : removeIds) {
                        // Each returned index is removed from photosList in the order given, then
                        // the adapter is reset with the list.
                        photosList.remove(i.intValue());
                    }
                    photosAdapter.setData(photosList);
                    rvPhotos.requestFocus();
                }
            }
        } else if (requestCode == REQ_CODE_DEP && resultCode == Activity.RESULT_OK) {
            ItemSelectorActivity.ItemSelectorBean result = data.getParcelableExtra("result");
            tvDept.setText(result.name);
            // The department id is stored as a string, the form setDepartments parses when
            // matching.
            mEntity.setClinical_department_id(result.id + "");
        }

    }
}
