/*
 * Collects a name and identity number, enables the next button only while both are filled, and
 * submits them with BankCardApi.checkUserInfo. Two text watchers built with this activity are
 * attached to the fields. updateNextButton is package-private and recomputes the button state from
 * both fields. A tap on next goes through ClickUtil.isFastClick; submitUserInfo then validates
 * again and sends the request with a CheckUserInfoCallback.
 */
package com.velnetor.normallib.rp.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.ClickUtil;
import com.velnetor.normallib.base.utils.KeyboardUtils;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.rp.http.BankCardApi;
import com.velnetor.normallib.rp.widget.ActionBarView;
import com.velnetor.normallib.rp.widget.ClearEditText;

public class CheckUserInfoActivity extends BaseActivity {
	private ClearEditText nameInput;
	private ClearEditText identityInput;
	private Button nextButton;

	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, CheckUserInfoActivity.class));
	}

	@Override
	public int getLayoutId() {
		return R.layout.jrmf_rp_activity_check_userinfo;
	}

	@Override
	public void initViews() {
		actionBar = findViewById(R.id.actionbar);
		nameInput = findViewById(R.id.et_username);
		identityInput = findViewById(R.id.et_identity);
		nextButton = findViewById(R.id.btn_next);

		KeyboardUtils.showKeyboard(nameInput);
		// Starts disabled; in this class only updateNextButton turns it on.
		setNextButtonEnabled(false);
	}

	@Override
	public void initListeners() {
		actionBar.getIvBack().setOnClickListener(this);
		nextButton.setOnClickListener(this);
		nameInput.addTextChangedListener(new UserNameTextWatcher(this));
		identityInput.addTextChangedListener(new IdentityTextWatcher(this));
	}

	@Override
	public void onClick(int id) {
		if (id == R.id.btn_next) {
			// Taps that ClickUtil.isFastClick flags are ignored, so a quick double tap does not
			// send the request twice.
			if (!ClickUtil.isFastClick()) {
				submitUserInfo();
			}
		} else if (id == R.id.iv_back) {
			finish();
		}
	}

	/**
	 * Enables when both trimmed values are non-empty. An ID such as "123" still enables the
	 * button, because the format check happens only in submitUserInfo.
	 */
	final void updateNextButton() {
		String name = nameInput.getText().toString().trim();
		String identityNo = identityInput.getText().toString().trim();
		if (StringUtil.isNotEmpty(name) && StringUtil.isNotEmpty(identityNo)) {
			setNextButtonEnabled(true);
		} else {
			setNextButtonEnabled(false);
		}
	}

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

	/**
	 * The button state checks only for empty fields, so the full ID format is checked here. On
	 * failure a toast is shown, and neither the loading dialog nor the request starts.
	 */
	private void submitUserInfo() {
		String name = nameInput.getText().toString().trim();
		if (StringUtil.isEmpty(name)) {
			ToastUtil.showToast(activity, getString(R.string.name_tip));
			return;
		}
		String idcard = identityInput.getText().toString().trim();
		if (!StringUtil.isIdCard(idcard)) {
			ToastUtil.showToast(activity, getString(R.string.idcard_tip));
			return;
		}
		// Nothing in this method hides the loading dialog.
		LoadingDialog.getInstance().showLoading(activity, getString(R.string.loading), this);
		BankCardApi.checkUserInfo(activity, userId, thirdToken, name, idcard,
				new CheckUserInfoCallback(this));
	}
}
