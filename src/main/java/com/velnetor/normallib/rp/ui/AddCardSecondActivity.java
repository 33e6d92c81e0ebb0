/*
 * Binds a card whose holder name and ID number are already known. They arrive in a CardInfo extra
 * named "resultObj", so the user only enters the phone number on file with the bank.
 * requestSmsCode sends the holder and card details with BankCardApi.sendBindCardSms. The
 * SmsCodeDialog listener sends the typed code through onVerifyCodeEntered into verifyCode, which
 * calls BankCardApi.verifyBindCard with bindCardInfo.bindId. bindCardInfo is package-visible and
 * never assigned in this class, so it must be filled before a code is entered.
 */
package com.velnetor.normallib.rp.ui;

import android.content.Intent;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.TextView;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.KeyboardUtils;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.base.view.floattextview.FloatingLabelTextView;
import com.velnetor.normallib.rp.constants.ProtocolUrls;
import com.velnetor.normallib.rp.http.BankCardApi;
import com.velnetor.normallib.rp.net.model.BindCardInfo;
import com.velnetor.normallib.rp.net.model.CardInfo;
import com.velnetor.normallib.rp.widget.ActionBarView;
import com.velnetor.normallib.rp.widget.SmsCodeDialog;

/**
 * 添加银行卡(第二步)
 * 用户填写银行预留手机号
 */
public class AddCardSecondActivity extends BaseActivity {
    /**
     * Supplies the bindId for verifyCode. It is null until something outside this class assigns
     * it.
     */
    BindCardInfo bindCardInfo;
    private TextView userNameView, idNoView, cardNameView, protocolView;
    private FloatingLabelTextView phoneField;
    private Button nextButton;
    /**
     * Built on the first SMS request and kept for later ones.
     */
    SmsCodeDialog smsDialog = null;

    private CardInfo cardInfo = null;

    // Static entry point to submit an entered verification code
    static void onVerifyCodeEntered(AddCardSecondActivity activity, String code) {
        // Lets the package-level dialog listener call the private verifyCode.
        activity.verifyCode(code);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_rp_activity_add_card_second;
    }

    @Override
    public void initViews() {
        actionBar = findViewById(R.id.actionbar);
        userNameView = findViewById(R.id.tv_username);
        idNoView = findViewById(R.id.tv_identityno);
        cardNameView = findViewById(R.id.tv_cardname);
        phoneField = findViewById(R.id.ftv_phone);
        protocolView = findViewById(R.id.tv_protocol);
        nextButton = findViewById(R.id.btn_next_step2);

        SpannableString protocolTip = new SpannableString("点击下一步视为您同意《示例支付用户协议》");
        // The red span runs from index 10 (end of the prefix) to 20 (end of the whole text), so
        // only the agreement title is colored.
        protocolTip.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.jrmf_rp_red)), "点击下一步视为您同意".length(), "点击下一步视为您同意《示例支付用户协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocolView.setText(protocolTip);

        cardInfo = (CardInfo) getIntent().getSerializableExtra("resultObj");
        if (null != cardInfo) {
            userNameView.setText(cardInfo.realName);
            // The ID number is shown masked through StringUtil.hideIdCardNo. The unmasked
            // cardInfo.idNo is still what gets sent to the server.
            idNoView.setText(StringUtil.hideIdCardNo(cardInfo.idNo));
            // Shows the last four digits of the card in parentheses. For example,
            // "6222021234567890" becomes "(7890)". cardNo must have at least four characters.
            cardNameView.setText(cardInfo.bankName + "(" + cardInfo.cardNo.substring(cardInfo.cardNo.length() - 4, cardInfo.cardNo.length()) + ")");
            // The numeric input type is set only when card info is present. Without card info, the
            // field keeps its layout default.
            phoneField.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        KeyboardUtils.showSoftInput(phoneField.getEditText());
    }

    @Override
    public void initListeners() {
        actionBar.getIvBack().setOnClickListener(this);
        protocolView.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(int id) {
        if (id == R.id.tv_protocol) {
            Intent intent = new Intent(AddCardSecondActivity.this, EnBrowserActivity.class);
            intent.putExtra("isProtocol", true);
            intent.putExtra("title","用户协议");
            intent.putExtra("url", ProtocolUrls.USER_PROTOCOL_URL);
            startActivity(intent);
        } else if (id == R.id.btn_next_step2) {
            // The phone is the only field validated here, because name and ID come from cardInfo
            // and are not editable on this screen.
            if (!StringUtil.isMobileNo(phoneField.getText().toString())) {
                ToastUtil.showToast(AddCardSecondActivity.this, getString(R.string.phone_tip));
                return;
            }
            requestSmsCode();
        } else if(id == R.id.iv_back){
            finish();
        }
    }

    /**
     * 请求验证码
     */
    final void requestSmsCode() {
        // On later requests, the dialog's phone is refreshed only when the field is non-blank, so
        // the dialog reflects the number being sent.
        if (smsDialog == null) {
            smsDialog = new SmsCodeDialog(AddCardSecondActivity.this, phoneField.getText().toString());
            smsDialog.setOnInputListener(new SecondSmsDialogListener(AddCardSecondActivity.this));
        } else if (StringUtil.isNotEmpty(phoneField.getText().toString().trim())) {
            smsDialog.setPhone(phoneField.getText().toString());
        }

        // This check uses StringUtil.isEmpty on the untrimmed text. A phone of only spaces skips
        // the dialog phone update above but gets past this check.
        if (StringUtil.isEmpty(phoneField.getText().toString())) {
            ToastUtil.showToast(AddCardSecondActivity.this, "请输入银行预留手机号");
            return;
        }

        LoadingDialog.getInstance().show(activity, getString(R.string.loading), this);

        // Holder name and ID come from cardInfo rather than input fields, so the same values are
        // sent to both the SMS and the verify calls.
        BankCardApi.sendBindCardSms(activity, userId, thirdToken, cardInfo.realName, cardInfo.idNo, cardInfo.bankCode,
                cardInfo.cardNo, phoneField.getText().toString(), new SecondSmsRequestCallback(this));
    }


    private void verifyCode(String verifyCode) {
        // Empty or null input shows the "enter code" toast. The next check then accepts only codes
        // of exactly six characters; for example, a seven-character code is rejected.
        if (null == verifyCode || 0 == verifyCode.length()) {
            ToastUtil.showToast(activity, "请输入验证码");
            return;
        }

        if (0 == verifyCode.length() || 6 == verifyCode.length()) {
        } else {
            ToastUtil.showToast(activity, "请输入正确验证码");
            return;
        }

        // The keyboard is hidden before the loading dialog opens.
        KeyboardUtils.hideSoftInput(AddCardSecondActivity.this);

        LoadingDialog.getInstance().show(activity, getString(R.string.loading), this);

        // The bindId from the SMS request ties this verification to that request.
        BankCardApi.verifyBindCard(activity, userId, thirdToken, bindCardInfo.bindId, cardInfo.realName, cardInfo.idNo, cardInfo.bankCode, cardInfo.cardNo, phoneField.getText().toString(), verifyCode, new SecondVerifyCallback(this));
    }
}
