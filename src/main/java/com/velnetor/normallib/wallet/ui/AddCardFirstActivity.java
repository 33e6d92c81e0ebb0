/*
 * Reads a card number and phone, checks both locally, then asks the service to bind the card and
 * closes the screen on success. Validation runs in order, card number first, and stops at the
 * first failure with its own toast, so no request is sent for bad input. A fast second tap on the
 * button is dropped by the ClickUtil check before submit runs.
 */
package com.velnetor.normallib.wallet.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.ClickUtil;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.base.view.ClearEditText;
import com.velnetor.normallib.base.view.TitleBar;
import com.velnetor.normallib.wallet.http.HttpCallback;
import com.velnetor.normallib.wallet.http.WalletApi;

/**
 * 添加银行卡: card number and the phone the bank knows. The number must pass the card check and the
 * phone must be 11 digits before the service is asked; the service checks the card with the bank.
 */
public class AddCardFirstActivity extends BaseActivity {

    private ClearEditText cardNoEdit;
    private ClearEditText phoneEdit;
    private Button nextButton;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AddCardFirstActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_w_activity_add_card;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.titleBar);
        cardNoEdit = findViewById(R.id.cet_card_no);
        phoneEdit = findViewById(R.id.cet_bind_phone);
        nextButton = findViewById(R.id.btn_next);
    }

    @Override
    public void initListeners() {
        titleBar.getIvBack().setOnClickListener(this);
        nextButton.setOnClickListener(this);
        findViewById(R.id.tv_protocol).setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle bundle) {
        titleBar.setTitle("添加银行卡");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_protocol) {
            WebViewActivity.launch(this, 0x0110);
        } else if (id == R.id.btn_next && !ClickUtil.isFastClick()) {
            submit();
        }
    }

    private void submit() {
        // Spaces are removed before checking, so a number typed in groups such as "6222 0000 1111
        // 2222" is checked and sent as "6222000011112222".
        String cardNo = cardNoEdit.getText().toString().replace(" ", "");
        if (!StringUtil.isBankCardNo(cardNo)) {
            ToastUtil.showToast(this, getString(R.string.jrmf_w_card_no_error));
            return;
        }
        // The phone is only trimmed at the ends; inner spaces are kept and left to
        // StringUtil.isPhoneNum to accept or reject.
        String phone = phoneEdit.getText().toString().trim();
        if (!StringUtil.isPhoneNum(phone)) {
            ToastUtil.showToast(this, getString(R.string.jrmf_w_phone_num_error));
            return;
        }
        LoadingDialog.getInstance().showLoading(this, "", this);
        WalletApi.bindCard(this, userId, thirdToken, cardNo, phone, new HttpCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                ToastUtil.showToast(AddCardFirstActivity.this, "银行卡绑定成功");
                // Closing on success returns to the screen that opened this one;
                // BankSettingActivity reloads its list in onStart, so a newly bound card shows up
                // there.
                finish();
            }

            @Override
            public void onFailure(String code, String msg) {
                // On failure the form stays open with its input, so the user can correct it and
                // retry.
                ToastUtil.showToast(AddCardFirstActivity.this, msg);
            }

            @Override
            public void onFinish() {
                LoadingDialog.getInstance().dismissLoading();
            }
        });
    }
}
