/*
 * Real-name verification screen that collects a name and an ID card number and acts on the fromKey
 * extra from start. With 3 the button reads "确认提交", and a valid form is sent to
 * WalletApi.identityAuthen under a loading dialog. With 1 or 2 the name and ID are handed to
 * SetPayPwdActivity.startWithIdCard, and 1 also makes both back paths ask for confirmation through
 * a reused dialog. Any other value still validates the form but starts nothing.
 */
package com.velnetor.normallib.wallet.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.InputPwdErrorDialogFragment;
import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.ClickUtil;
import com.velnetor.normallib.base.utils.KeyboardUtils;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.base.view.TitleBar;
import com.velnetor.normallib.wallet.http.WalletApi;
import com.velnetor.normallib.wallet.widget.NoEmojiEditText;

public class IdentityAuthenActivity extends BaseActivity {

    private NoEmojiEditText nameEdit;  // 姓名
    private NoEmojiEditText idCardEdit; // 身份证
    private Button nextButton;   // 下一步
    /**
     * -1 until initData reads fromKey; only 1, 2 and 3 change behavior.
     */
    private int sourceType = -1;

    InputPwdErrorDialogFragment exitDialog;

    public static void start(Activity activity, int fromKey) {
        Intent intent = new Intent(activity, IdentityAuthenActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("fromKey", fromKey);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_w_activity_identity_authen;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.titleBar);
        nameEdit = findViewById(R.id.cet_name);
        idCardEdit = findViewById(R.id.cet_idCardNum);
        nextButton = findViewById(R.id.btn_next);

        KeyboardUtils.showKeyboard(nameEdit);
    }

    @Override
    public void initListeners() {
        titleBar.getIvBack().setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle bundle) {
        titleBar.setTitle("实名认证");
        if (bundle != null) {
            sourceType = bundle.getInt("fromKey");
            if (sourceType == 3) {
                nextButton.setText("确认提交");
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            // Only source 1 asks before leaving; every other source closes at once.
            if (sourceType == 1) {
                showExitDialog();
            } else {
                finish();
            }
        } else if (id == R.id.btn_next) {
            if (!ClickUtil.isFastClick()) {
                submitIdentity();
            }
        }
    }

    private void submitIdentity() {
        String name = nameEdit.getText().toString().trim();
        if (StringUtil.isEmpty(name)) {
            ToastUtil.showToast(activity, getString(R.string.jrmf_w_name_error));
            return;
        }

        // Empty names stop before this point; the ID card must then pass the StringUtil.isIdCard
        // format check.
        String idCard = idCardEdit.getText().toString().trim();
        if (!StringUtil.isIdCard(idCard)) {
            ToastUtil.showToast(activity, getString(R.string.jrmf_w_id_card_error));
            return;
        }

        // Source 3 verifies on the server here, while sources 1 and 2 defer to the password
        // screen; IdentityCallback keeps the name and ID for handling the result.
        if (sourceType == 3) {
            LoadingDialog.getInstance().showLoading(activity, getString(R.string.jrmf_w_loading), this);
            WalletApi.identityAuthen(activity, userId, thirdToken, name, idCard, new IdentityCallback(this, name, idCard));
        } else if (sourceType == 1 || sourceType == 2) {
            SetPayPwdActivity.startWithIdCard(this, name, idCard, 4);
        }

    }

    private void showExitDialog() {
        // Created once and reused, so repeated back presses show the same dialog instance under
        // the "input_pwd_error" tag.
        if (exitDialog == null) {
            exitDialog = LoadingDialog.getInstance().createConfirmDialog(activity, "您确定放弃实名认证吗？", "确定", "取消", new ExitDialogCallback(this));
        }
        exitDialog.show(getSupportFragmentManager(), "input_pwd_error");
    }

    @Override
    public void onBackPressed() {
        // Mirrors the title-bar back button, so the system back key cannot skip the confirmation
        // for source 1.
        if (sourceType == 1) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }
}
