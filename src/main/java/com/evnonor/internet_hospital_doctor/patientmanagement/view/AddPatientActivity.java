/*
 * Collects a new patient's name, gender, birth date, phone number, attention switch and group,
 * checks them, then passes one request object to AddPatientPresenter.addPatients. The group is
 * chosen in SelectionGroupingActivity, started for a result with KEY_GROUP_INFO. onActivityResult
 * writes the group name into tvGroup's text and the group id into its tag, and addPatient reads
 * both back. The birth date comes from a DialogDatePicker that is created on first use. When
 * tvGroup reads "未分组", the request type without a group id is sent.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.evnonor.framework.util.DateUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqPatientInfo;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqPatientInfo2;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogDatePicker;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.AddPatient;
import com.evnonor.internet_hospital_doctor.patientmanagement.presenter.AddPatientPresenter;

/**
 * 添加患者
 */
public class AddPatientActivity extends MVPActivityImpl<AddPatientPresenter> implements AddPatient.View {

    /**
     * Request code for the group chooser; onActivityResult matches it to know the result carries a
     * group name and id.
     */
    private static final int KEY_GROUP_INFO = 0x200;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Starts the screen with no extras, so the form always opens empty.
     */
    public static void launcher(Context context){
        context.startActivity(new Intent(context, AddPatientActivity.class));
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_add_patient;
    }

    @Override
    protected AddPatientPresenter createPresenter() {
        return new AddPatientPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.rg_history_of_allergry)
    RadioGroup rgHistoryOfAllergry;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.st_special)
    SuperTextView stSpecial;
    @BindView(R.id.rl_dept)
    RelativeLayout rlDept;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.st_save)
    SuperTextView stSave;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    private InputMethodManager mInputMethodManager;

    @Override
    protected void initView() {
        // Cached for hideKeyboard, which skips hiding when the service lookup returned null.
        mInputMethodManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        tvTitle.setText("新增患者");
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(){
        if(mInputMethodManager != null){
            // Uses the decor view's window token, so the keyboard is hidden whichever field holds
            // focus.
            mInputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @OnClick({R.id.iv_back, R.id.st_save, R.id.tv_birthday, R.id.tv_group})
    public void onViewClicked(View view) {

        // Taps that come too fast are dropped, so a quick double tap on save cannot send two add
        // requests.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.st_save:
                addPatient();
                break;

            case R.id.tv_birthday:
                // Hides the keyboard first so it does not cover the date picker.
                hideKeyboard();
                // The picker is created once and reused. Its listener formats the chosen Date with
                // DateUtil.getYMDDate into tvBirthday, and addPatient later reads that text back
                // as the birthday string.
                if (mDialogDatePicker == null){
                    mDialogDatePicker = new DialogDatePicker();
                    mDialogDatePicker.setOnTimeSelectListener((date, v) -> tvBirthday.setText(DateUtil.getYMDDate(date.getTime())));
                }
                mDialogDatePicker.show(this, rootView);
                break;

            case R.id.tv_group:
                // Sends the group name shown now along with KEY_GROUP_INFO; the chosen group comes
                // back through onActivityResult.
                SelectionGroupingActivity.launcher(this,KEY_GROUP_INFO,tvGroup.getText().toString().trim());
                break;

            default:
                break;
        }
    }

    private DialogDatePicker mDialogDatePicker;

    /**
     * 添加患者
     */
    private void addPatient() {

        // Fields are checked in the order name, birthday, phone. The first failure shows a toast
        // and returns before any request is built.
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)){
            showToast("请输入患者姓名");
            return;
        }

        // gender is 1 only when rbMan is checked; otherwise it is 2, including when neither radio
        // button is checked.
        int gender = 1;
        if (!rbMan.isChecked()){
            gender = 2;
        }

        String birthday = tvBirthday.getText().toString().trim();
        if (TextUtils.isEmpty(birthday)){
            showToast("请选择出生日期");
            return;
        }

        String phone = tvPhone.getText().toString().trim();
        // Only the length is checked: exactly 11 characters after trimming. A 10- or 12-character
        // value shows the toast, and non-digit characters are not rejected here.
        if (TextUtils.isEmpty(phone)
                || phone.length() != 11){
            showToast("请输入手机号码");
            return;
        }

        // The "未分组" label decides the request type: ReqPatientInfo2 carries no group id, while
        // ReqPatientInfo gets the id kept in tvGroup's tag.
        if (TextUtils.equals("未分组",tvGroup.getText().toString().trim())){
            ReqPatientInfo2 req = new ReqPatientInfo2();
            req.setName(name);
            req.setGender(gender);
            req.setBirth_date(birthday);
            req.setPhone_num(phone);
            req.setIs_attention(stSpecial.getSwitchIsChecked());

            mPresenter.addPatients(req);

        }else {
            ReqPatientInfo req = new ReqPatientInfo();
            req.setName(name);
            req.setGender(gender);
            req.setBirth_date(birthday);
            req.setPhone_num(phone);
            req.setIs_attention(stSpecial.getSwitchIsChecked());
            // The tag holds the Integer set in onActivityResult; the cast depends on that value
            // having been stored there.
            req.setGroup_id((Integer) tvGroup.getTag());

            mPresenter.addPatients(req);
        }

    }


    /**
     * 接收分组选择结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only RESULT_OK goes on to read the group; a cancel or any other result code leaves the
        // current group as it is.
        switch (resultCode) {
            case Activity.RESULT_OK:
                break;
            case Activity.RESULT_CANCELED:
                return;
            default:
                return;
        }

        switch (requestCode) {
            case KEY_GROUP_INFO:

                String name = data.getStringExtra("Group_name");
                // If the Group_id extra is missing, the id is 0.
                int id = data.getIntExtra("Group_id",0);

                tvGroup.setText(name);
                // The int is boxed to an Integer tag, and addPatient casts it back for
                // setGroup_id.
                tvGroup.setTag(id);

                break;
        }
    }
}
