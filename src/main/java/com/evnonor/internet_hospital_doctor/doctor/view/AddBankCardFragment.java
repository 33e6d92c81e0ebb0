/*
 * Collects a doctor's savings-card details in a form hosted by MyBankCardActivity and submits them
 * through that activity's presenter. Once more than 15 digits are typed, the card number is sent
 * to getBankCardInfo. onGetBankCardInfoSuccess and onGetBankCardInfoFail then fill or reset the
 * region and bank name, and set the mHasCity lock on the region picker. The photo button asks for
 * two permissions in turn, then opens the OCR camera, which saves to a fixed file.
 * RecognizeService reads that file and copies the card number and bank name into the form. Submit
 * checks the fields in a fixed order, encrypts the card and ID numbers, and hands a parameter map
 * to addBankCard.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.luck.picture.lib.dialog.PermissionsTipPopUtil;
import com.luck.picture.lib.permissions.MPermission;
import com.luck.picture.lib.permissions.PermissionRequestUtil;
import com.luck.picture.lib.permissions.annotation.OnMPermissionDenied;
import com.luck.picture.lib.permissions.annotation.OnMPermissionGranted;
import com.luck.picture.lib.permissions.annotation.OnMPermissionNeverAskAgain;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResBankCardInfo;
import com.evnonor.internet_hospital_doctor.common.util.AESUtil;
import com.evnonor.internet_hospital_doctor.common.util.IdCardUtils;
import com.evnonor.internet_hospital_doctor.common.util.RecognizeService;
import com.evnonor.internet_hospital_doctor.common.widget.ContentWithSpaceEditText;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.BankTipDialog;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.dialogregionpicker.DialogRegionPicker;

import java.io.File;
import java.util.HashMap;

public class AddBankCardFragment extends Fragment {
    /**
     * Request code that links the camera launch in onBasicPermissionSuccess2 to the check in
     * onActivityResult; both places must use the same value.
     */
    private static final int REQUEST_CODE_BANKCARD = 666;
    @BindView(R.id.et_bank_card)
    ContentWithSpaceEditText etBankCard;
    @BindView(R.id.tv_id_card)
    EditText tvIdCard;
    @BindView(R.id.tv_bank_area)
    TextView tvBankArea;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.rootView)
    ViewGroup rootView;
    @BindView(R.id.et_branch_name)
    EditText etBranchName;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    /**
     * Read from the "isFromDelete" argument and false when there are no arguments. When false, the
     * name field is forced to the profile name; on submit it is sent as is_retry.
     */
    public boolean isFromDelete;
    Unbinder unbinder;
    /**
     * Set by the region picker or by a card lookup; submit refuses to continue while mCity is
     * empty.
     */
    private String mProvince;
    private String mCity;
    /**
     * True only when a card lookup returned a non-empty city; while true, taps on the region field
     * are ignored.
     */
    private boolean mHasCity;
    private DialogRegionPicker mDialogRegionPicker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_bank_card, container, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            isFromDelete = arguments.getBoolean("isFromDelete", false);
        }
        // Binding happens here, after inflation, and is released in onDestroyView, so the bound
        // views are usable only between those two points.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        // Qualification status "2" makes name and ID read-only here, and the same value skips ID
        // validation on submit.
        if (UserManager.get().getUserInfo().getQualification_status() != null) {
            if (UserManager.get().getUserInfo().getQualification_status().equals("2")) {
                tvName.setFocusable(false);
                tvName.setFocusableInTouchMode(false);
                tvIdCard.setFocusable(false);
                tvIdCard.setFocusableInTouchMode(false);
            }
        }
        if (!isFromDelete) {
            tvName.setText(UserManager.get().getUserInfo().getName());
            tvName.setEnabled(false);
        }
        // If this pre-filled value contains an asterisk, submit leaves id_card_number out of the
        // request.
        tvIdCard.setText(UserManager.get().getIdCardNumber());
        etBankCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces are removed before counting, so "6222 0212 3456 7890" counts as 16 digits
                // and triggers a lookup.
                String bankCard = etBankCard.getText().toString().trim().replace(" ", "");
                // Each change above 15 digits sends a new lookup. Dropping back to 15 or fewer
                // resets the bank name and region through onGetBankCardInfoFail.
                if (bankCard.length() > 15) {
                    // The cast assumes the host is MyBankCardActivity; the null check skips the
                    // lookup when the fragment is detached.
                    MyBankCardActivity activity = (MyBankCardActivity) getActivity();
                    if (activity != null) {
                        activity.getPresenter().getBankCardInfo(bankCard);
                    }
                } else {
                    onGetBankCardInfoFail();
                }
            }
        });
    }

    public void showTipDialog() {
        BankTipDialog bankTipDialog = new BankTipDialog(getContext());
        bankTipDialog.show();
        // The tip explains that the savings-card details are collected to pay salary and will not
        // be disclosed.
        String text = "请完善本人储蓄卡信息，该信息的收集用于向您结薪，我们不会对该信息公开或作其他用途使用。我们承诺：我们将按业界成熟的安全标准，采取相应的安全保护措施来保护您的个人信息。";
        bankTipDialog.setTip(text);
    }

    /**
     * 用于保存图片的文件
     */
    private File getSaveFile(Context mContext) {
        // One fixed file in app-private storage, so each capture overwrites the last. The camera
        // writes to this path and the recogniser reads from it.
        return new File(mContext.getFilesDir(), "bank_card_pic.jpg");
    }

    /**
     * Equal province and city collapse to one name, e.g. "北京"/"北京" gives "北京", while "广东"/"深圳"
     * gives "广东深圳". A null city gives an empty string.
     */
    private String resetCityStr(String province, String city) {
        if (province != null && province.equals(city)) {
            return province;
        }
        if (city != null) {
            return province + city;
        }
        return "";
    }

    @OnClick({2131298497, 2131298049, 2131296533, 2131298357})
    public void onViewClicked(View view) {
        // The switch matches on R.id values; any other view falls to default and does nothing.
        switch (view.getId()) {
            case R.id.tv_bank_area:
                if (mHasCity) {
                    return;
                }
                // The picker is created once and reused; its listener updates both stored fields
                // and the displayed area text.
                if (mDialogRegionPicker == null) {
                    mDialogRegionPicker = new DialogRegionPicker();
                    mDialogRegionPicker.setOnAddressSelecteListener((province, city, area) -> {
                        mProvince = province;
                        mCity = city;
                        tvBankArea.setText(resetCityStr(province, city));
                    });
                }
                mDialogRegionPicker.showPickerView(getActivity(), rootView, 2);
                return;
            case R.id.btn_photo:
                // Starts the permission chain: the grant handler for request 101 asks for camera
                // permission, and the grant handler for 104 opens the camera.
                PermissionRequestUtil.requestWriteExternalStoragePermissionFragment(this);
                return;
            case R.id.st_submit:
                // Checks run in order: card, ID, bank name, region, ID validity, branch. The first
                // failure shows a toast and stops without any request.
                String bankCard = etBankCard.getText().toString().trim().replace(" ", "");
                String idCardNumber = tvIdCard.getText().toString().trim().replace(" ", "");
                if (TextUtils.isEmpty(bankCard)) {
                    ToastUtil.showToast(getActivity(), "请输入卡号");
                    return;
                }
                if (TextUtils.isEmpty(tvIdCard.getText().toString())) {
                    ToastUtil.showToast(getActivity(), "请输入身份证号");
                    return;
                } else {
                    String bank_name = etBankName.getText().toString().trim();
                    if (TextUtils.isEmpty(bank_name)) {
                        ToastUtil.showToast(getActivity(), "请输入开卡银行");
                        return;
                    }
                    if (TextUtils.isEmpty(mCity)) {
                        ToastUtil.showToast(getActivity(), "请选择所属地区");
                        return;
                    }
                    // ID format is validated only for users whose qualification status is not "2".
                    if (!"2".equals(UserManager.get().getUserInfo().getQualification_status())) {
                        if (!IdCardUtils.IDCardValidate(idCardNumber)) {
                            ToastUtil.showToast(getContext(), "银行卡号、姓名、身份证不一致，请核实后再试!");
                            return;
                        }
                    }
                    String bank_branch = etBranchName.getText().toString().trim();
                    if (TextUtils.isEmpty(bank_branch)) {
                        ToastUtil.showToast(getActivity(), "请输入支行名称");
                        return;
                    }
                    final HashMap<String, Object> requestParams = new HashMap<>();
                    requestParams.put("user_name", tvName.getText().toString());
                    // The card is encrypted after spaces are stripped. The ID is upper-cased
                    // before encryption, so a lowercase x is sent as X.
                    requestParams.put("account", AESUtil.encrypt(bankCard));
                    requestParams.put("bank_name", bank_name);
                    requestParams.put("bank_branch", bank_branch);
                    requestParams.put("province", mProvince);
                    requestParams.put("city", mCity);
                    if (!idCardNumber.contains("*")) {
                        requestParams.put("id_card_number", AESUtil.encrypt(idCardNumber.toUpperCase()));
                    }
                    requestParams.put("is_retry", isFromDelete);
                    MyBankCardActivity activity = (MyBankCardActivity) getActivity();
                    activity.getPresenter().addBankCard(requestParams);
                }
                return;
            default:
        }
    }

    // 允许授权
    @OnMPermissionGranted(101)
    public void onBasicPermissionSuccess() {
        // The second request is made only after the first is granted, so the camera opens only
        // when both permissions have been granted.
        PermissionsTipPopUtil.close();
        // 申请相机权限
        PermissionRequestUtil.requestCameraPermissionFragment(AddBankCardFragment.this);
    }

    // 禁止授权
    @OnMPermissionDenied(101)
    @OnMPermissionNeverAskAgain(101)
    public void onBasicPermissionFailed() {
        // Denial and never-ask-again end the same way: the tip popup closes, a toast appears, and
        // nothing else is requested.
        PermissionsTipPopUtil.close();
        ToastUtil.showToast(getContext(), "权限未授权，部分功能可能无法正常运行!");
    }

    // 允许授权
    @OnMPermissionGranted(104)
    public void onBasicPermissionSuccess2() {
        PermissionsTipPopUtil.close();
        Intent intent = new Intent(getActivity(), CameraActivity.class);
        // onActivityResult hands this same path to the recogniser.
        intent.putExtra("outputFilePath", getSaveFile(getActivity()).getAbsolutePath());
        intent.putExtra("contentType", "bankCard");
        startActivityForResult(intent, REQUEST_CODE_BANKCARD);
    }

    // 禁止授权
    @OnMPermissionDenied(104)
    @OnMPermissionNeverAskAgain(104)
    public void onBasicPermissionFailed2() {
        PermissionsTipPopUtil.close();
        ToastUtil.showToast(getContext(), "权限未授权，部分功能可能无法正常运行!");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to MPermission, which calls the annotated handlers by request code;
        // without this line none of them would run.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Stores the looked-up province and city, and locks the region picker whenever a city came
     * back. A non-empty bank name is filled in and locked. An empty one leaves the field's text as
     * it was, but editable.
     */
    public void onGetBankCardInfoSuccess(ResBankCardInfo.DataBean bean) {
        mProvince = bean.getProvince();
        mCity = bean.getCity();
        mHasCity = !TextUtils.isEmpty(bean.getCity());
        String area = resetCityStr(mProvince, mCity);
        tvBankArea.setText(area);
        if (bean.getBank_name() != null && !bean.getBank_name().isEmpty()) {
            etBankName.setText(bean.getBank_name());
        }
        etBankName.setEnabled(TextUtils.isEmpty(bean.getBank_name()));
    }

    /**
     * mProvince is kept, but submit gates only on mCity, so the region must be picked again.
     */
    public void onGetBankCardInfoFail() {
        mCity = null;
        mHasCity = false;
        etBankName.setText("");
        tvBankArea.setText("");
        etBankName.setEnabled(true);
    }

    /**
     * Resets the card, bank and region fields and the region lock; name, ID, phone and code keep
     * their contents.
     */
    public void clear() {
        etBankCard.setText("");
        etBankName.setText("");
        tvBankArea.setText("");
        etBranchName.setText("");
        mCity = null;
        mHasCity = false;
        etBankName.setEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures and other request codes are ignored.
        if (requestCode == REQUEST_CODE_BANKCARD && resultCode == Activity.RESULT_OK) {
            ((MVPActivityImpl) getActivity()).showLoadingTextDialog(R.string.text_loading, 90000L);
            RecognizeService.recBankCard(getActivity(), getSaveFile(getActivity()).getAbsolutePath(),
                    new RecognizeService.ServiceListener() {
                        @Override
                        public void onResult(String result) {
                            // The screen may have been left before the answer came: its views are gone.
                            if (getActivity() == null) {
                                return;
                            }
                            ((MVPActivityImpl) getActivity()).hideLoadingTextDialog();
                            // The result must split into exactly three lines. The first holds the
                            // card number and the third the bank name, each after a full-width
                            // colon; the second is not used.
                            String[] split = result.split("\n");
                            if (split == null || split.length != 3) {
                                return;
                            }
                            if (split[0].length() > 0) {
                                String card = split[0];
                                // For "卡号：6222 0212", the text after "：" is "6222 0212", stored as
                                // "62220212". Without a colon, indexOf gives -1, so the whole line
                                // is kept.
                                String s = card.substring(card.indexOf("：") + 1);
                                // Setting this text fires the watcher from initView, so a
                                // recognised number longer than 15 digits also starts a card
                                // lookup.
                                etBankCard.setText(s.replace(" ", ""));
                            }
                            if (split[2].length() > 0) {
                                String name = split[2];
                                String s = name.substring(name.indexOf("：") + 1);
                                etBankName.setText(s);
                            }
                        }
                    });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references created in onCreateView.
        unbinder.unbind();
    }
}
