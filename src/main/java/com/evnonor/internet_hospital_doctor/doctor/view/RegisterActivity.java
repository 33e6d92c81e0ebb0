/*
 * Collects a new user's profile (name, profession, title, city, hospital, department, introduction
 * and specialties), checks it field by field, and sends it to RegisterPresenter as a ReqUserInfo.
 * initData asks the presenter for the department list and the doctor titles, and other
 * professions' titles are fetched the first time that radio button is checked. The answers come
 * back through the RegisterContract.View callbacks, which fill lists kept in fields. The hospital
 * and department choices come back from other activities through onActivityResult, and the city
 * comes from a region picker dialog. After the presenter reports success, EventBus events are
 * posted and LoginUtils.loginSucceed takes the user onward.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.ExitLoginEvent;
import com.evnonor.internet_hospital_doctor.common.event.ExitRegisterActivityEvent;
import com.evnonor.internet_hospital_doctor.common.global.CommonWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqUserInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDeptInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.TitleListBean;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.EditTextUtils;
import com.evnonor.internet_hospital_doctor.common.util.LoginUtils;
import com.evnonor.internet_hospital_doctor.common.widget.CustomLinkMovementMethod;
import com.evnonor.internet_hospital_doctor.common.widget.RemindTextView;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogOptionPicker;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.RegisterIntroduceDiaglog;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.SmileActivityDialog;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.dialogregionpicker.DialogRegionPicker;
import com.evnonor.internet_hospital_doctor.doctor.contract.RegisterContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.RegisterPresenter;
import com.evnonor.internet_hospital_doctor.publishcontent.ImprovingSampleDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends MVPActivityImpl<RegisterPresenter> implements RegisterContract.View {
    private static final String KEY_LAUNCHER_LOGIN = "launcher_login";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_TOKEN = "token";
    private static final int KEY_FORMAT_ERROR = 400006;
    private static final int KEY_INPUT_ERROR = 400004;
    @BindView(R.id.tv_label_dept_name)
    RemindTextView tvLabelDeptName;
    @BindView(R.id.tv_label_hospital_name)
    RemindTextView tvLabelHospitalName;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.rb_doctor)
    RadioButton rbDoctor;
    @BindView(R.id.rb_ph)
    RadioButton rbPh;
    @BindView(R.id.rb_nu)
    RadioButton rbNu;

    @BindView(R.id.rb_medical_staff)
    RadioButton rbStaff;

    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_desc_count)
    TextView tvDescCount;
    @BindView(R.id.tv_goodat_count)
    TextView tvGoodatCount;

    @BindView(R.id.st_login)
    SuperTextView stLogin;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_second)
    EditText etPwdSecond;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rootView)
    ViewGroup rootView;
    /**
     * True when started with KEY_LAUNCHER_LOGIN set; on success it stops ExitLoginEvent from being
     * posted.
     */
    private boolean mLauncherLogin;
    private String mPhone;
    /**
     * Province and city both stay null until the region picker reports a choice, and
     * registerRequest refuses to submit while either is empty.
     */
    private String mProvince;
    private String mCity;
    /**
     * Only set in onActivityResult from the hospital result; registerRequest uses it just as a
     * null check for doctors and nurses.
     */
    private String hospitalId;

    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.tv_wel)
    TextView tvWel;
    @BindView(R.id.et_wel)
    EditText etWel;
    @BindView(R.id.et_desc)
    EditText etDesc;

    @BindView(R.id.et_good_at)
    EditText etGoodAt;

    private Disposable mSubscribe;
    private RegisterIntroduceDiaglog mRegisterIntroduceDiaglog;
    private DialogRegionPicker mDialogRegionPicker;
    private DialogOptionPicker mDialogPickerDepartments;
    private DialogOptionPicker mDialogPostSelect;
    private List<ResDeptInfo.DataBean> departmentList;
    /**
     * Department chosen in ItemSelectorActivity; its id becomes clinical_department_id, and it
     * stays null until a department result arrives.
     */
    private ItemSelectorActivity.ItemSelectorBean mDepBean;
    /**
     * Request code that onActivityResult uses to tell the department picker result apart from the
     * hospital result.
     */
    private final int REQ_CODE_DEP = 202;
    /**
     * Raw title lists per profession, filled by showTitleInfo; the index chosen in
     * mDialogPostSelect indexes into the list of the checked profession.
     */
    private List<TitleListBean> mDoctorTitles;
    private List<TitleListBean> mPharmacistTitles;
    private List<TitleListBean> mNurseTitles;

    private List<TitleListBean> mStaffTitles;

    private int mCount=59;
    /**
     * Department entries handed to ItemSelectorActivity; setDepartments appends to it, so each
     * call adds more entries.
     */
    private ArrayList<ItemSelectorActivity.ItemSelectorBean> mDepItems = new ArrayList<>();

    /**
     * Starts this screen, storing launcherLogin under KEY_LAUNCHER_LOGIN, which initData reads
     * back and defaults to false.
     */
    public static void launcher(Context context, boolean launcherLogin){
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra(KEY_LAUNCHER_LOGIN, launcherLogin);
        context.startActivity(intent);
    }

    /**
     * Same as the two-argument launcher, but also stores the phone argument under the KEY_TOKEN
     * extra.
     */
    public static void launcher(Context context, boolean launcherLogin, String phone){
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra(KEY_LAUNCHER_LOGIN, launcherLogin);
        intent.putExtra(KEY_TOKEN, phone);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_register;
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        // The agreement text is built once here, and the two 1000-character limits below pair a
        // counter from EditTextUtils with a LengthFilter of the same size.
        tvTitle.setText("完善个人信息");
        initTvAgreement();
        mRegisterIntroduceDiaglog = new RegisterIntroduceDiaglog(this, R.style.ACP_Permission_Dialog);

        EditTextUtils.setTextStatistics(etDesc, tvDescCount, 1000);
        EditTextUtils.setTextStatistics(etGoodAt, tvGoodatCount, 1000);
        etDesc.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
        etGoodAt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // A missing extra reads as false, so registerSucceed and enrichMessageSucceed then post
        // ExitLoginEvent.
        mLauncherLogin = intent.getBooleanExtra(KEY_LAUNCHER_LOGIN, false);

        mPresenter.getDepartments();
        // Title type "1" is the doctor list, loaded up front; types "2" to "4" are requested
        // lazily in onRadioCheck.
        mPresenter.getTitleList("1");

        // One picker is shared by all professions; onClick and showTitleInfo replace its data with
        // the list for the relevant profession.
        mDialogPostSelect = new DialogOptionPicker();

    }



    @Override
    public void showRegisterError(int code, String message) {
        // The concatenation shows "null" rather than throwing when the message is null; the code
        // is ignored.
        showToast(""+message);
    }

    @Override
    public void registerSucceed(ResLoginBean.DataBean dataBean) {
        UserManager.get().setGuideIsShow(false);
        showToast("注册成功了");
        // ExitLoginEvent is posted only when launcherLogin was false, while
        // ExitRegisterActivityEvent is always posted, and only then does LoginUtils move on.
        if (!mLauncherLogin){
            EventBus.getDefault().post(new ExitLoginEvent());
        }
        EventBus.getDefault().post(new ExitRegisterActivityEvent());
        LoginUtils.loginSucceed(this, dataBean.getProfession(), dataBean.isIs_qualification(),"");

    }

    @Override
    public void enrichMessageSucceed(ResUserInfo.DataBean data) {
        UserManager.get().setGuideIsShow(false);
        showToast("个人信息完善成功");
        if (!mLauncherLogin){
            EventBus.getDefault().post(new ExitLoginEvent());
        }
        EventBus.getDefault().post(new ExitRegisterActivityEvent());
        if (data.isInvite_activity()){
        SmileActivityDialog mExaminerInfoDialog = new SmileActivityDialog();
        // Touching outside cannot close the dialog, so the user has to pick one of its two
        // buttons, and both of them finish login.
        mExaminerInfoDialog.setDialogTouchOutsideCancelable(false);
        mExaminerInfoDialog.setDialogCallback(new BaseDialogFragment.BaseDialogCallback(){
            @Override
            public void buttonLeft(View view) {
                super.buttonLeft(view);
                //点击回调
                LoginUtils.loginSucceed(getActivity(),data.getProfession(),false,"");
            }

            @Override
            public void buttonRight(View view) {
                super.buttonRight(view);
                String url;

                // Picks the H5 base address by comparing App.getHttpBaseUrl() with the test and
                // UAT API hosts, and falls back to the production address otherwise.
                if (TextUtils.equals(App.getHttpBaseUrl(),"https://test-api.example")) {
                    url = "https://h5-test.example/v2/";
                } else if (TextUtils.equals(App.getHttpBaseUrl(), "https://uat-api.example")) {
                    //uat
                    url = "https://h5-uat.example/v2/";
                } else {
                    //线上
                    url = "https://h5.example/v2/";
                }
                // Adds the hash route and the doctor_activity_id, so LoginUtils.loginSucceed gets
                // a page to open after login.
                url = url + "#/doctor/activity/smileActive?id="+ data.getDoctor_activity_id();
                LoginUtils.loginSucceed(RegisterActivity.this,data.getProfession(),false,url);
            }
        });
        mExaminerInfoDialog.show(getSupportFragmentManager(),"DialogConfirm");}
        else {
            LoginUtils.loginSucceed(this,data.getProfession(),false,"");
        }
    }

    /**
     * Makes the bracketed agreement name in tvAgreement clickable and colored, and a click opens
     * CommonWebViewActivity with TYPE_STATEMENT.
     */
    private void initTvAgreement() {


        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                ClickableSpan clickSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        CommonWebViewActivity.start(RegisterActivity.this, CommonWebViewActivity.TYPE_STATEMENT);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Only the underline is turned off here; the link color comes from the
                        // ForegroundColorSpan added below.
                        ds.setUnderlineText(false);
                    }
                };
                spannableStringBuilder.append("登录代表已同意《示例应用用户协议》");
                // The 17-character text is 7 leading characters, then the bracketed name at
                // indices 7 to 16, so the span 7 to 17 covers the brackets and the name through
                // the end.
                spannableStringBuilder.setSpan(clickSpan, 7, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(spannableStringBuilder);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_1773FC)), 7, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Clicks on the span are handled by the CustomLinkMovementMethod touch listener, and the
        // second setText shows the text again with the color span in place.
        tvAgreement.setOnTouchListener(CustomLinkMovementMethod.getInstance());
        tvAgreement.setText(spannableStringBuilder);

    }

    @OnClick({R.id.tv_post, R.id.iv_back, R.id.tv_hospital, R.id.st_login, R.id.rl_city, R.id.rl_dept,
            R.id.tv_privacy, R.id.tv_example, R.id.tv_exampled})
    public void onClick(View view) {
        // CheckDoubleClick drops a rapid second tap on any of these views, so dialogs and
        // activities are not opened twice.
        if (CheckDoubleClick.isFastDoubleClick())return;
        switch (view.getId()) {
            case R.id.iv_back:
                // Back goes to QYLoginActivity with an empty argument and closes this screen, the
                // same as onBackPressed.
                QYLoginActivity.launcher(getContext(), "");
                getActivity().finish();
                break;
            case R.id.rl_city:
                // The picker is made on first use and reused, so its listener is attached only
                // once.
                if (mDialogRegionPicker == null) {
                    mDialogRegionPicker = new DialogRegionPicker();
                    mDialogRegionPicker.setOnAddressSelecteListener((province, city, area) -> {
                        // resetHospital runs before mCity is updated, so it compares the old city
                        // with the new one.
                        resetHospital(city);
                        mProvince = province;
                        mCity = city;
                        tvCity.setText(resetCityStr(province, city));
                    });

                }
                // The picker is shown with a level argument of 2, and the listener above receives
                // province, city and area.
                mDialogRegionPicker.showPickerView(this, rootView, 2);
                break;
            case R.id.tv_hospital:

                // A hospital search needs a city, so AddHospitalActivity gets mCity together with
                // the current hospital text.
                if (TextUtils.isEmpty(mCity)) {
                    showToast("请选择医院所在城市");
                    return;
                }
                AddHospitalActivity.launcher(this, null, tvHospital.getText().toString().trim(), mCity);
                break;
            case R.id.rl_dept:
                // Pharmacists cannot open the department picker; onRadioCheck fills in their
                // department text instead.
                if (rbDoctor.isChecked() || rbNu.isChecked() || rbStaff.isChecked()) {
                    Intent intent = new Intent(getActivity(), ItemSelectorActivity.class);
                    intent.putExtra("title", "选择科室");
                    intent.putExtra("item_values", mDepItems);
                    startActivityForResult(intent, REQ_CODE_DEP);
                }
                break;
            case R.id.tv_post:

                // The title picker needs a profession first, because the list it shows depends on
                // the checked radio button.
                if (!rbDoctor.isChecked() && !rbPh.isChecked() && !rbNu.isChecked() && !rbStaff.isChecked()) {
                    showToast("请先选择职业");
                    return;
                }
                if (rbDoctor.isChecked()) {
                    // The data is set again on every open, because showTitleInfo may have left the
                    // shared picker holding another profession's list.
                    mDialogPostSelect.setData(mDoctorDuties);
                } else if (rbPh.isChecked()) {
                    mDialogPostSelect.setData(mPharmacistDuties);
                } else if (rbNu.isChecked()) {
                    mDialogPostSelect.setData(mNurseDuties);
                } else if (rbStaff.isChecked()) {
                    mDialogPostSelect.setData(mStaffDuties);
                }
                mDialogPostSelect.show(getSupportFragmentManager(), "mDialogPostSelect");
                break;
            case R.id.st_login:
                registerRequest();
                break;
            case R.id.tv_example:
            case R.id.tv_exampled:
                ImprovingSampleDialog improvingSampleDialog = new ImprovingSampleDialog();
                improvingSampleDialog.show(getSupportFragmentManager(),"DF");
                break;
            case R.id.tv_privacy:
                CommonWebViewActivity.start(this, CommonWebViewActivity.TYPE_PRIVACY);
                break;
            default:
        }
    }

    @OnCheckedChanged({R.id.rb_doctor, R.id.rb_medical_staff, R.id.rb_nu, R.id.rb_ph})
    public void onRadioCheck(CompoundButton button, boolean isCheck) {
        switch (button.getId()) {
            case R.id.rb_doctor:
                if (isCheck) {
                    tvPost.setText("");
                    tvDept.setText("");
                    // Doctor, nurse and staff call reset(true) on both labels and clear the
                    // department; the pharmacist branch calls reset(false) and sets a fixed
                    // department text.
                    tvLabelHospitalName.reset(true);
                    tvLabelDeptName.reset(true);
                }
                break;
            case R.id.rb_ph:
                if (isCheck) {
                    // Titles are requested only when this profession's list is null or empty, so
                    // the fetch happens at most once after it succeeds.
                    if(mPharmacistTitles == null || mPharmacistTitles.isEmpty()){
                        mPresenter.getTitleList("2");
                    }
                    tvPost.setText("");
                    tvDept.setText("药剂科");
                    tvLabelHospitalName.reset(false);
                    tvLabelDeptName.reset(false);
                }
                break;
            case R.id.rb_nu:
                if (isCheck) {
                    if(mNurseTitles == null || mNurseTitles.isEmpty()){
                        mPresenter.getTitleList("3");
                    }
                    tvPost.setText("");
                    tvDept.setText("");
                    tvLabelHospitalName.reset(true);
                    tvLabelDeptName.reset(true);
                }
                break;
            case R.id.rb_medical_staff:
                if (isCheck) {
                    if(mStaffTitles == null || mStaffTitles.isEmpty()){
                        mPresenter.getTitleList("4");
                    }
                    tvPost.setText("");
                    tvDept.setText("");
                    tvLabelHospitalName.reset(true);
                    tvLabelDeptName.reset(true);
                }
                break;
            default:

        }
    }

    /**
     * Builds the city label: equal province and city give the province alone, for example "A","A"
     * gives "A" and "P","C" gives "PC", and a null city gives an empty string.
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
     * Clears the hospital only when a city was picked before and the new city differs: old "A" and
     * new "B" clears it, and a first pick leaves it alone.
     */
    private void resetHospital(String city) {
        if (TextUtils.isEmpty(mCity)) {
            return;
        }
        if (!TextUtils.equals(mCity, city)) {
            tvHospital.setText("");
        }
    }

    /**
     * Checks fields in a fixed order and stops with a toast at the first failure, then builds
     * ReqUserInfo and passes it to mPresenter.enrichMessage.
     */
    private void registerRequest() {
        String name = etName.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            showToast("请输入姓名");
            return;
        }

        if (!rbDoctor.isChecked() && !rbPh.isChecked() && !rbNu.isChecked() && !rbStaff.isChecked()) {
            showToast("请先选择职业");
            return;
        }
        int profession ;
        // Profession codes 1 to 4 match the title type ids passed to getTitleList; 0 can't occur
        // here because the check above requires one box.
        profession = rbDoctor.isChecked() ? 1 : rbPh.isChecked() ? 2 : rbNu.isChecked() ? 3 : rbStaff.isChecked() ? 4 : 0;
        // Both the shown title text and a selected index are needed; onRadioCheck clears the text
        // on each profession change, which forces a new choice.
        if (TextUtils.isEmpty(tvPost.getText().toString()) || mDialogPostSelect.getSelectedItem() == -1) {
            showToast("请选择职称");
            return;
        }
        if (TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(mCity)) {
            showToast("请选择城市");
            return;
        }
        String hospital = tvHospital.getText().toString().trim();
        if (rbDoctor.isChecked()||rbNu.isChecked()) {
            // Doctor and nurse need a hospital. hospitalId stays null until a hospital result
            // arrives in onActivityResult, so visible text alone is not enough.
            if (TextUtils.isEmpty(hospital) || hospitalId == null) {
                showToast("请选择所属医院");
                return;
            }
        }
        if (TextUtils.isEmpty(tvDept.getText().toString().trim())) {
            showToast("请选择所属科室");
            return;
        }

        String desc = etDesc.getText().toString().trim();
        String goodAt = etGoodAt.getText().toString().trim();

        ReqUserInfo reqUserInfo = new ReqUserInfo();
        reqUserInfo.setProvince(mProvince);
        reqUserInfo.setCity(mCity);
        reqUserInfo.setHospital_name(hospital);
        reqUserInfo.setDescription(desc);
        reqUserInfo.setBe_adapt_at(goodAt);
        reqUserInfo.setProfession(profession);
        reqUserInfo.setName(name);

         // The branch with no doctor, nurse or staff checked, which is pharmacist, sends the fixed
         // department id 239; the others send mDepBean's id, or 0 when none was picked.
         if (!rbDoctor.isChecked() && !rbNu.isChecked() && !rbStaff.isChecked()) {
            reqUserInfo.setClinical_department_id(239);
        } else {
            if(mDepBean != null){
                reqUserInfo.setClinical_department_id(mDepBean.id);
            }else {
                reqUserInfo.setClinical_department_id(0);
            }
        }

        //title
        if(mDialogPostSelect.getSelectedItem() >= 0){
            int selectedItem = mDialogPostSelect.getSelectedItem();
            int title = 0;

            if (rbDoctor.isChecked()) {
                // title_type is turned into a string and then parsed, so a value that is not a
                // plain integer makes Integer.parseInt throw NumberFormatException.
                title = Integer.parseInt(""+mDoctorTitles.get(selectedItem).title_type);
            } else if(rbPh.isChecked()){
                title = Integer.parseInt(""+mPharmacistTitles.get(selectedItem).title_type);
            } else if(rbNu.isChecked()) {
                title = Integer.parseInt(""+ mNurseTitles.get(selectedItem).title_type);
            }else if(rbStaff.isChecked()) {
                title = Integer.parseInt(""+ mStaffTitles.get(selectedItem).title_type);
            }
            reqUserInfo.setTitle(title);
        }else {
            reqUserInfo.setTitle(0);
        }
        mPresenter.enrichMessage(reqUserInfo);
    }

    @Override
    public void setDepartments(ResDeptInfo.Data data) {
        // Each department becomes an ItemSelectorBean with its id and name, appended to mDepItems
        // for the department picker; an empty list only shows the failure toast.
        departmentList = data.department_list;

        if (departmentList.isEmpty()) {
            showToast("科室列表获取失败");
            return;
        }
        for (int i = 0; i < departmentList.size(); i++) {

            ResDeptInfo.DataBean deptItem = departmentList.get(i);
                ItemSelectorActivity.ItemSelectorBean itemSelectorBean = new ItemSelectorActivity.ItemSelectorBean(deptItem.id, deptItem.name);
                mDepItems.add(itemSelectorBean);
        }
    }

    @Override
    public void getDepartmentsError(int code, String message) {
        showToast("科室列表获取失败");
    }


    @Override
    public void showTitleInfo(List<TitleListBean> titles,String typeId) {
        switch (typeId) {
            case "1":mDoctorTitles = titles;mDoctorDuties.clear();break;
            case "2":mPharmacistTitles = titles;mPharmacistDuties.clear();break;
            case "3":mNurseTitles = titles;mNurseDuties.clear();break;
            case "4":mStaffTitles = titles;mStaffDuties.clear();break;
            default:break;
        }

        // The duty list for the type is cleared above and refilled here, so it always matches the
        // latest title list.
        for (int i = 0; i < titles.size(); i++) {
            String titleName = titles.get(i).title_name;
            switch (typeId) {
                case "1":mDoctorDuties.add(titleName);break;
                case "2":mPharmacistDuties.add(titleName);break;
                case "3":mNurseDuties.add(titleName);break;
                case "4":mStaffDuties.add(titleName);break;
                default:break;
            }
        }
        // The shared picker is pointed at the list just loaded and shows all of its rows.
        mDialogPostSelect.setTitle("选择技术职称");
        switch (typeId) {
            case "1":mDialogPostSelect.setData(mDoctorDuties);mDialogPostSelect.setDefaultShowSize(mDoctorDuties.size());break;
            case "2":mDialogPostSelect.setData(mPharmacistDuties);mDialogPostSelect.setDefaultShowSize(mPharmacistDuties.size());break;
            case "3":mDialogPostSelect.setData(mNurseDuties);mDialogPostSelect.setDefaultShowSize(mNurseDuties.size());break;
            case "4":mDialogPostSelect.setData(mStaffDuties);mDialogPostSelect.setDefaultShowSize(mStaffDuties.size());break;
            default:break;
        }
        // Resetting to -1 makes registerRequest refuse to submit until a title is picked again
        // after any reload.
        mDialogPostSelect.setSelectedItem(-1);
        mDialogPostSelect.setOnItemSelectedListener(new DialogOptionPicker.OnItemSelectedListener() {
            @Override
            public void onSelected(List<CharSequence> data, int position) {
                // Only the shown text is stored here; the index is read back from the picker in
                // registerRequest.
                tvPost.setText(data.get(position));
            }

            @Override
            public void onNothingSelected() {
                mDialogPostSelect.dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Title names per profession shown in mDialogPostSelect, kept in step by position with the
     * matching TitleListBean lists.
     */
    List<CharSequence> mDoctorDuties = new ArrayList<>();
    List<CharSequence> mPharmacistDuties = new ArrayList<>();
    List<CharSequence> mNurseDuties = new ArrayList<>();
    List<CharSequence> mStaffDuties = new ArrayList<>();


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The hospital result is matched on AddHospitalActivity.REQ_CITY; a missing id extra gives
        // 0, so hospitalId becomes "0", not null.
        if(requestCode == AddHospitalActivity.REQ_CITY && resultCode == RESULT_OK){
            String hName = data.getStringExtra("result_hospital_name");
            int hId = data.getIntExtra("result_hospital_id", 0);
            hospitalId = String.valueOf(hId);
            tvHospital.setText(hName);
        }else if(requestCode == REQ_CODE_DEP && resultCode == RESULT_OK){
            // The department result holds a parcelable ItemSelectorBean, and its name fills
            // tvDept, which registerRequest checks.
            mDepBean = data.getParcelableExtra("result");
            tvDept.setText(mDepBean.name);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mSubscribe is disposed only while it is still active, so a null or finished subscription
        // is left alone.
        if (mSubscribe != null && !mSubscribe.isDisposed()) {
            mSubscribe.dispose();
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the login screen is opened again, the same as the back
        // icon in onClick.
        super.onBackPressed();
        RegisterActivity.this.finish();
        QYLoginActivity.launcher(RegisterActivity.this, "");
    }
}
