/*
 * Collects a real name and identity number and submits them for identity verification, asking the
 * user to confirm before leaving the screen. initViews binds the layout views and initListeners
 * wires the back arrow and the next button, which gets a CertificationNextClickListener built with
 * this activity. isInputValid and submitCertification are package-private final methods that read
 * the same two fields; submitCertification passes them to BankCardApi.checkUserInfo with a
 * CertificationCallback. The back arrow and the system back key both lead to showAbandonDialog,
 * and onLeftClick and onRightClick use the dialog it stores.
 */
package com.velnetor.normallib.rp.ui;

import android.widget.Button;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.InputPwdErrorDialogFragment;
import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.KeyboardUtils;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.base.view.floattextview.FloatingLabelTextView;
import com.velnetor.normallib.rp.http.BankCardApi;
import com.velnetor.normallib.rp.widget.ActionBarView;

public class CertificationActivity extends BaseActivity implements InputPwdErrorDialogFragment.OnDialogCancelListener {
	FloatingLabelTextView realNameText;
	private FloatingLabelTextView identityNoText;
	private Button nextButton;

	/**
	 * Kept so both confirm callbacks dismiss the same dialog instance; showAbandonDialog replaces
	 * it each time it runs.
	 */
	private InputPwdErrorDialogFragment dialog;

	@Override
	public int getLayoutId() {
		return R.layout.jrmf_rp_activity_certification;
	}

	@Override
	public void initViews() {
		actionBar = findViewById(R.id.actionbar);
		realNameText = findViewById(R.id.ftv_realname);
		identityNoText = findViewById(R.id.ftv_identityno);
		nextButton = findViewById(R.id.btn_next);
		KeyboardUtils.showKeyboard(realNameText.getEditText());
	}

	@Override
	public void initListeners() {
		actionBar.getIvBack().setOnClickListener(this);
		nextButton.setOnClickListener(new CertificationNextClickListener(this));
	}

	@Override
	public void onClick(int id) {
		if (id == R.id.iv_back) {
			showAbandonDialog();
		}
	}

	/**
	 * Checks the name first, then the ID, and stops at the first failure with a toast, so an empty
	 * name hides any ID error. Both values are trimmed, so a name made only of spaces counts as
	 * empty.
	 */
	final boolean isInputValid() {
		String realName = realNameText.getText().toString().trim();
		if (StringUtil.isEmpty(realName)) {
			ToastUtil.showToast(this, "请输入正确姓名");
			return false;
		}

		String identityNo = identityNoText.getText().toString().trim();
		if (!StringUtil.isIdCard(identityNo)) {
			ToastUtil.showToast(this, "请输入正确身份证号");
			return false;
		}
		return true;
	}

	private void showAbandonDialog() {
		dialog = LoadingDialog.getInstance().showConfirmDialog(activity, "您确定放弃实名认证吗？", "不放弃" , "放弃", this);
		// Not cancelable, so the dialog cannot be closed without choosing one of its two buttons.
		dialog.setCancelable(false);
		dialog.show(getSupportFragmentManager(), "tips");
	}

	@Override
	public void onLeftClick() {
		dialog.dismiss();
	}

	@Override
	public void onRightClick() {
		dialog.dismiss();
		// The right button means abandon: dismiss the dialog first, then close the activity.
		finish();
	}

	final void submitCertification() {
		// Nothing in this method dismisses the loading dialog.
		LoadingDialog.getInstance().showLoading(activity, getString(R.string.loading), this);
		// Inputs are read and trimmed again here rather than passed in, so they match what
		// isInputValid checked when it runs just before.
		String realName = realNameText.getText().toString().trim();
		String identityNo = identityNoText.getText().toString().trim();
		BankCardApi.checkUserInfo(activity, userId, thirdToken, realName, identityNo,
				new CertificationCallback(this));
	}

	@Override
	public void onBackPressed() {
		// Back does not finish directly; it asks for confirmation, the same as the back arrow.
		showAbandonDialog();
	}
}
