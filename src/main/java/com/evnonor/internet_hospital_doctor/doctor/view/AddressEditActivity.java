/*
 * Form for creating or editing a single shipping address. A positive id in the intent switches to
 * edit mode: the presenter loads the stored address into the fields through setData, and delete
 * actions appear. Otherwise the form starts blank. Saving validates each field in turn, splits the
 * "province-city-district" region text back into three parts, and hands a request bean plus
 * addressId to the presenter. onSaveSucceed returns the saved address with RESULT_OK, which the
 * list screen takes as its cue to reload.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.ImeUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.Constants;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqUpdateAddressInfoBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResAddressInfoBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResAddressListBean;
import com.evnonor.internet_hospital_doctor.common.util.StatusBarUtil;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogRegionPicker;
import com.evnonor.internet_hospital_doctor.doctor.contract.AddressEditContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.AddressEditPresenter;

/**
 * The presenter answers through setData after a load and through onSaveSucceed after a save.
 */
public class AddressEditActivity extends MVPActivityImpl<AddressEditPresenter> implements AddressEditContract.View {
    /**
     * The int id is read with default 0; zero or below means a new address.
     */
    public static final String EXTRA_ADDRESS_ID = "extra_address_info";
    public static final String RESULT_ADDRESS = "result_address";
    /**
     * Only the presence of this extra is checked, never its value.
     */
    public static final String FROM = "from";
    private boolean isEdit = false;
    /**
     * 0 for a new address; passed to the presenter's save together with the bean.
     */
    private int addressId;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.tv_label_name)
    TextView tvLabelName;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_label_phone)
    TextView tvLabelPhone;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_label_region)
    TextView tvLabelRegion;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_label_detail_address)
    TextView tvLabelDetailAddress;
    @BindView(R.id.edt_detail_address)
    EditText edtDetailAddress;
    @BindView(R.id.tv_default_address)
    TextView tvDefaultAddress;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_delete)
    Button btnDelete;

    private DialogRegionPicker dialogRegionPicker;

    @BindView(R.id.rootView)
    ViewGroup rootView;

    @Override
    protected AddressEditPresenter createPresenter() {
        return new AddressEditPresenter();
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        StatusBarUtil.setStatusColor(this, R.color.white);
        addressId = intent.getIntExtra(EXTRA_ADDRESS_ID, 0);
        // Edit mode asks the presenter for the stored address; the fields fill in when it calls
        // setData.
        if (addressId <= 0) {
            isEdit = false;
            tvTitle.setText("添加收货地址");
        } else {
            isEdit = true;
            tvTitle.setText("编辑收货地址");
            mPresenter.loadAddressDetailById(addressId);
            tvHeadRightText.setText("删除");
            tvHeadRightText.setVisibility(View.VISIBLE);
        }
        initButtonState();
    }

    /**
     * The bottom delete button needs both edit mode and a FROM extra, while the header delete text
     * shows in every edit.
     */
    private void initButtonState() {
        if (isEdit && getIntent().hasExtra(FROM)) {
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            btnDelete.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_save, R.id.tv_region, R.id.tv_default_address, R.id.tv_head_right_text, R.id.btn_delete})
    public void onClick(View view) {
        // Hides the keyboard before any of these actions runs.
        ImeUtil.hideSoftKeyboard(this, view);
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_save:
                checkAndSave();
                break;
            case R.id.tv_region:
                // The picker and its listener are created once and reused on later taps; the
                // chosen parts are joined with '-' in the same form that checkAndSave splits.
                if (dialogRegionPicker == null) {
                    dialogRegionPicker = new DialogRegionPicker();
                    dialogRegionPicker.setOnAddressSelecteListener(new DialogRegionPicker.OnAddressSelectListener() {
                        @Override
                        public void onSelect(String province, String city, String district) {
                            tvRegion.setText(province + "-" + city + "-" + district);
                        }
                    });
                }
                dialogRegionPicker.showPickerView(this, rootView);
                break;
            case R.id.tv_default_address:
                // The default flag lives only in this view's selected state and is read back at
                // save time.
                if (tvDefaultAddress.isSelected()) {
                    tvDefaultAddress.setSelected(false);
                } else {
                    tvDefaultAddress.setSelected(true);
                }
                break;
            case R.id.tv_head_right_text:
            case R.id.btn_delete:
                // Both delete entries share one confirm dialog; only its right button calls
                // deleteAddress.
                new DialogConfirm.Builder()
                        .content("确认删除该收货地址？")
                        .negativeMenuText("取消")
                        .positiveMenuText("确认")
                        .callback(new BaseDialogFragment.BaseDialogCallback() {
                            @Override
                            public void buttonRight(View item) {
                                super.buttonRight(item);
                                mPresenter.deleteAddress();
                            }
                        })
                        .build()
                        .show(getSupportFragmentManager(), "DialogConfirm");
                break;
        }
    }

    /**
     * Checks the fields top to bottom and stops at the first problem with a toast, so a tap shows
     * at most one message.
     */
    private void checkAndSave() {
        String name = edtName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入姓名");
            return;
        }
        String phone = edtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        // Only the length is compared with Constants.KEY_PHONE_LEN; the characters themselves are
        // not checked.
        if (phone.length() != Constants.KEY_PHONE_LEN) {
            showToast("手机号码格式不正确");
            return;
        }
        String region = tvRegion.getText().toString();
        if (TextUtils.isEmpty(region)) {
            showToast("请选择所在地区");
            return;
        }
        String detailAddress = edtDetailAddress.getText().toString();
        if (TextUtils.isEmpty(detailAddress)) {
            showToast("请输入详细地址");
            return;
        }
        ReqUpdateAddressInfoBean addressBean = new ReqUpdateAddressInfoBean();
        addressBean.setPhone_num(phone);
        addressBean.setConsignee(name);
        addressBean.setAddress(detailAddress);
        addressBean.setIs_default(tvDefaultAddress.isSelected());
        // The region text must split into exactly three parts on '-'. For example, 'A-B-C' gives
        // province A, city B and district C, while a name that itself contains '-' yields more
        // parts and blocks the save.
        String[] regionParts = region.split("-");
        if (regionParts.length == 3) {
            addressBean.setProvince(regionParts[0]);
            addressBean.setCity(regionParts[1]);
            addressBean.setDistrict(regionParts[2]);
            mPresenter.save(addressBean, addressId);
        } else {
            showToast("地址格式错误");
        }
    }

    @Override
    public void setData(ResAddressInfoBean.DataBean addressBean) {
        edtName.setText(addressBean.getConsignee());
        edtDetailAddress.setText(addressBean.getAddress());
        // Joined with '-' so a later save can split it back into the three fields.
        tvRegion.setText(addressBean.getProvince() + "-" + addressBean.getCity() + "-" + addressBean.getDistrict());
        edtPhone.setText(addressBean.getPhone_num());
        tvDefaultAddress.setSelected(addressBean.isIs_default());
    }

    @Override
    public void onSaveSucceed(ResAddressListBean.DataBean address) {
        Intent intent = new Intent();
        intent.putExtra(RESULT_ADDRESS, address);
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_address_edit;
    }
}
