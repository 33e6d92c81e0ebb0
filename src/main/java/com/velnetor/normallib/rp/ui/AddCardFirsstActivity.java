/*
 * Collects the holder's name, ID number and phone for a card whose details arrive as a serialized
 * CardInfo in the "resultObj" extra, then binds the card in two server calls. requestSmsCode sends
 * the details with BankCardApi.sendBindCardSms. The SmsCodeDialog's listener passes the typed code
 * back through onVerifyCodeEntered into verifyCode, which calls BankCardApi.verifyBindCard.
 * verifyCode reads bindCardInfo.bindId, so bindCardInfo must hold the SMS request's result before
 * a code is submitted. That field is package-visible and is never assigned within this class.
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
 * 添加银行卡
 * 用户填写身份信息
 */
public class AddCardFirsstActivity extends BaseActivity {
    /**
     * Read by verifyCode for its bindId. It must be non-null by the time a code is entered.
     */
    BindCardInfo bindCardInfo;
    private TextView bankNameView, protocolView;
    private FloatingLabelTextView nameField, idNoField, phoneField;
    private Button nextButton;

    private CardInfo cardInfo = null;

    /**
     * Created on the first SMS request and reused on later requests, so repeated taps on Next do
     * not build new dialogs.
     */
    SmsCodeDialog smsDialog = null;

    // Static entry point to submit an entered verification code
    static void onVerifyCodeEntered(AddCardFirsstActivity activity, String code) {
        // Gives package-level listener classes a way to reach the private verifyCode method.
        activity.verifyCode(code);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_rp_activity_add_card_first;
    }

    @Override
    public void initViews() {
        actionBar = findViewById(R.id.actionbar);
        bankNameView = findViewById(R.id.tv_bankname);
        nameField = findViewById(R.id.ftv_username);
        idNoField = findViewById(R.id.ftv_identityno);
        phoneField = findViewById(R.id.ftv_phone);
        protocolView = findViewById(R.id.tv_protocol);
        nextButton = findViewById(R.id.btn_next);

        SpannableString protocolTip = new SpannableString("点击下一步视为您同意《示例支付用户协议》");
        // The span starts after the 10-character prefix and ends at the full 20-character length,
        // covering positions 10 to 20. Only the bracketed agreement title is drawn in red.
        protocolTip.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.jrmf_rp_red)), "点击下一步视为您同意".length(), "点击下一步视为您同意《示例支付用户协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocolView.setText(protocolTip);

        // Each later server call reads bankCode and cardNo from this object.
        cardInfo = (CardInfo) getIntent().getSerializableExtra("resultObj");
        if (null != cardInfo) {
            // Shows the bank name followed by the last four digits of the card. For example,
            // cardNo "6222021234567890" shows "7890". cardNo must have at least four characters,
            // or substring throws.
            bankNameView.setText(cardInfo.bankName + "（" + cardInfo.cardNo.substring(cardInfo.cardNo.length() - 4, cardInfo.cardNo.length()) + "）");
            nameField.setText(cardInfo.realName);
            idNoField.setText(cardInfo.idNo);

            // Prefilled fields have text from the start, so their labels are floated to avoid
            // overlapping that text.
            nameField.setLabelFloating(true);
            idNoField.setLabelFloating(true);
            phoneField.setLabelFloating(true);
        }
        phoneField.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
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
            Intent intent = new Intent(AddCardFirsstActivity.this, EnBrowserActivity.class);
            intent.putExtra("isProtocol", true);
            intent.putExtra("title","用户协议");
            intent.putExtra("url", ProtocolUrls.USER_PROTOCOL_URL);
            startActivity(intent);
        } else if (id == R.id.btn_next) {
            // Name and ID number are trimmed before checking, but the phone is checked and later
            // sent untrimmed.
            if (StringUtil.isEmpty(nameField.getText().toString().trim())) {
                ToastUtil.showToast(AddCardFirsstActivity.this, getString(R.string.name_tip));
                return;
            }

            if (!StringUtil.isIdCardNo(idNoField.getText().toString().trim())) {
                ToastUtil.showToast(AddCardFirsstActivity.this, getString(R.string.idcard_tip));
                return;
            }

            if (!StringUtil.isMobileNo(phoneField.getText().toString())) {
                ToastUtil.showToast(AddCardFirsstActivity.this, getString(R.string.phone_tip));
                return;
            }

            // Reached only after all three checks pass, so requestSmsCode sees valid input when
            // called from here.
            requestSmsCode();
        } else if(id == R.id.iv_back){
            finish();
        }
    }

    /**
     * 请求验证码
     */
    final void requestSmsCode() {
        // The dialog is built with the current phone on first use. Afterwards its phone is updated
        // only when the field is non-blank, so a later SMS prompt shows the number actually being
        // sent.
        if (smsDialog == null) {
            smsDialog = new SmsCodeDialog(AddCardFirsstActivity.this, phoneField.getText().toString());
            smsDialog.setOnInputListener(new SmsDialogListener(AddCardFirsstActivity.this));
        } else if (StringUtil.isNotEmpty(phoneField.getText().toString().trim())) {
            smsDialog.setPhone(phoneField.getText().toString());
        }

        String phone = phoneField.getText().toString();
        if (null == phone || phone.isEmpty() || 0 == phone.length()) {
            ToastUtil.showToast(AddCardFirsstActivity.this, "请输入银行预留手机号");
            return;
        }

        // The loading dialog stays up until the request's callback dismisses it or the user
        // cancels through this activity's listener.
        LoadingDialog.getInstance().show(activity, "加载中...", this);

        BankCardApi.sendBindCardSms(activity, userId,
                thirdToken, nameField.getText().toString().trim(), idNoField.getText().toString().trim(), cardInfo.bankCode, cardInfo.cardNo,
                phoneField.getText().toString(), new SmsRequestCallback(this));
    }

    /**
     * 验证短信验证码
     */
    private void verifyCode(String verifyCode) {
        // A null or empty code gets the "enter code" message. Anything else that is not exactly
        // six characters fails the next check. For example, "12345" shows the wrong-code toast,
        // while "123456" passes.
        if (null == verifyCode || 0 == verifyCode.length()) {
            ToastUtil.showToast(activity, "请输入验证码");
            return;
        }

        if (0 == verifyCode.length() || 6 == verifyCode.length()) {
        } else {
            ToastUtil.showToast(activity, "请输入正确验证码");
            return;
        }

        // The keyboard is hidden before the loading dialog appears, so the dialog is not partly
        // covered.
        KeyboardUtils.hideSoftInput(AddCardFirsstActivity.this);

        LoadingDialog.getInstance().show(activity, "加载中...", this);

        // Name, ID and phone are read again from the fields at submit time, not cached from the
        // SMS request. They are sent together with the bindId from that request.
        BankCardApi.verifyBindCard(activity,
                userId,
                thirdToken, bindCardInfo.bindId, nameField.getText().toString().trim(), idNoField.getText().toString().trim(), cardInfo.bankCode, cardInfo.cardNo, phoneField.getText().toString(),
                verifyCode, new VerifyCallback(this));

    }
}
