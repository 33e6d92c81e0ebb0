/*
 * Verifies a user by name, identity number and phone in two steps: validated inputs request a code
 * through BankCardApi.sendVerifyCode, then the typed code goes to BankCardApi.checkVerifyCode.
 * verifyToken, codeSent and countDownTimer are package-visible so that the callback and watcher
 * objects given this activity can reach them. submitVerify sends whatever verifyToken holds and
 * refuses to run while codeSent is false. CountDown switches the send-code label between a seconds
 * count and a resend prompt.
 */
package com.velnetor.normallib.rp.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.TextView;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.KeyboardUtils;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.rp.http.BankCardApi;
import com.velnetor.normallib.rp.widget.ClearEditText;

public class CheckAuthActivity extends BaseActivity {
	private ClearEditText realNameInput;
	private ClearEditText identityInput;
	private ClearEditText phoneInput;
	private ClearEditText codeInput;
	private TextView sendCodeView;
	private Button nextButton;

	CountDown countDownTimer;
	String verifyToken;
	/**
	 * Starts false, so submitVerify shows a toast and sends nothing until this is set to true.
	 */
	boolean codeSent = false;

	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, CheckAuthActivity.class));
	}

	@Override
	public int getLayoutId() {
		return R.layout.jrmf_rp_activity_check_auth;
	}

	@Override
	public void initViews() {
		realNameInput = findViewById(R.id.et_username);
		identityInput = findViewById(R.id.et_identity);
		phoneInput = findViewById(R.id.et_userphone);
		codeInput = findViewById(R.id.et_vcode);
		sendCodeView = findViewById(R.id.tv_send_code);
		nextButton = findViewById(R.id.btn_next);
		// Starts disabled; the gray background and black text mark that state.
		setNextButtonEnabled(false);
		KeyboardUtils.showKeyboard(realNameInput);
	}

	@Override
	public void initListeners() {
		actionBar.getIvBack().setOnClickListener(this);
		sendCodeView.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		codeInput.addTextChangedListener(new VerifyCodeTextWatcher(this));
	}

	/**
	 * Keeps the enabled flag, background and text colour in step, so the button never looks
	 * enabled while disabled or the reverse.
	 */
	private void setNextButtonEnabled(boolean isEnabled) {
		if (isEnabled) {
			setViewEnabled(nextButton, true);
			nextButton.setBackgroundResource(R.drawable.jrmf_rp_selector_common_btn);
			nextButton.setTextColor(getResources().getColor(R.color.jrmf_b_white));
		} else {
			setViewEnabled(nextButton, false);
			nextButton.setBackgroundResource(R.drawable.jrmf_rp_bg_gray_round);
			nextButton.setTextColor(getResources().getColor(R.color.jrmf_rp_black));
		}
	}

	@Override
	public void onClick(int id) {
		if (id == R.id.tv_send_code) {
			sendCode();
		} else if (id == R.id.btn_next) {
			submitVerify();
		} else if (id == R.id.iv_back) {
			finish();
		}
	}

	/**
	 * Order matters: identity fields are validated again, then an empty code is rejected, then a
	 * missing code request; each failure stops with a toast before any loading dialog or request.
	 */
	private void submitVerify() {
		if (!validateInputs()) {
			return;
		}
		String code = codeInput.getText().toString();
		if (StringUtil.isEmpty(code)) {
			ToastUtil.showToast(this, "请输入验证码");
			return;
		}
		if (!codeSent) {
			ToastUtil.showToast(this, "请先获取验证码");
			return;
		}

		LoadingDialog.getInstance().showLoading(activity, getString(R.string.loading), this);
		BankCardApi.checkVerifyCode(activity, userId, thirdToken, verifyToken, code, new VerifyCodeCallback(this));
	}

	/**
	 * Uses the same validation as submitVerify, so a code is only requested for a non-empty name,
	 * a valid ID and a valid mobile number.
	 */
	private void sendCode() {
		if (!validateInputs()) {
			return;
		}
		// 隐藏键盘
		KeyboardUtils.hideKeyboard(this);

		String realName = realNameInput.getText().toString().trim();
		String identityNo = identityInput.getText().toString().trim();
		// The phone number is trimmed at the request call below rather than here.
		String phoneNo = phoneInput.getText().toString();

		// Nothing in this method hides the loading dialog.
		LoadingDialog.getInstance().showLoading(activity, getString(R.string.loading), this);

		BankCardApi.sendVerifyCode(activity, userId, thirdToken, realName,
				identityNo, phoneNo.trim(), new SendCodeCallback(this));

	}

	/**
	 * Checks name, ID and phone in that order and shows a toast only for the first failure.
	 * Example: an empty name and a bad phone give only the name message.
	 */
	final boolean validateInputs() {
		String name = realNameInput.getText().toString().trim();
		if (StringUtil.isEmpty(name)) {
			ToastUtil.showToast(this, "姓名不能为空");
			return false;
		}
		String idcard = identityInput.getText().toString().trim();
		if (!StringUtil.isIdCard(idcard)) {
			ToastUtil.showToast(this, "请输入正确的身份证号");
			return false;
		}
		String phone = phoneInput.getText().toString().trim();
		if (!StringUtil.isMobile(phone)) {
			ToastUtil.showToast(this, "请输入正确的手机号码");
			return false;
		}
		return true;
	}

	/**
	 * Each tick shows the whole seconds left and keeps the label unclickable; onFinish restores
	 * the resend text and makes it clickable again. It writes to sendCodeView directly, so it must
	 * only run while this activity's views exist.
	 */
	public class CountDown extends CountDownTimer {
		public CountDown(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division truncates: 59999 ms left shows as 59 seconds.
			sendCodeView.setText(millisUntilFinished / 1000 + "秒");
			sendCodeView.setClickable(false);
		}

		@Override
		public void onFinish() {
			sendCodeView.setText("重新发送");
			sendCodeView.setClickable(true);
		}
	}
}
