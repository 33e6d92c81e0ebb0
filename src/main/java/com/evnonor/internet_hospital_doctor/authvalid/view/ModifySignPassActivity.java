/*
 * Runs a step-by-step PIN entry for the handwritten-signature password, driven by PasswordView
 * completion callbacks. initData picks the mode from the intent: modify (old → new → repeat) or
 * first-time set (new → repeat, salt required). Each show…View method sets currentInputStatus and
 * clears the field, so every completed PIN is read according to the step set last. The old
 * password goes to the presenter, which answers through the view contract, while a matched new
 * password is sent with resetPwd or setPwd. showOldPwdError offers a retry or a jump to
 * ForgetSignPasswordActivity.
 */
package com.evnonor.internet_hospital_doctor.authvalid.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.contract.ModifySignPassContract;
import com.evnonor.internet_hospital_doctor.authvalid.presenter.ModifySignPassPresenter;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.widget.PasswordView;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;

public class ModifySignPassActivity extends MVPActivityImpl<ModifySignPassContract.Presenter> implements ModifySignPassContract.View {
    public static final int TYPE_MODIFY_PASSWORD = 1;
    public static final int TYPE_FIRST_TIME_SET_PASSWORD = 2;
    /**
     * Read as an int, either TYPE_MODIFY_PASSWORD or TYPE_FIRST_TIME_SET_PASSWORD.
     */
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_SALT = "extra_salt";
    @BindView(R.id.tv_err_info)
    TextView tvErrInfo;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    @BindView(R.id.password_view)
    PasswordView passwordView;
    int type;
    /**
     * Holds one of the STATUS_* values below; passwordComplete branches on it.
     */
    int currentInputStatus;
    private final int STATUS_INPUT_OLD_PWD = 10;
    private final int STATUS_INPUT_NEW_PWD = 11;
    private final int STATUS_REPEAT_INPUT_NEW_PWD = 12;
    /**
     * Kept after the old-password step, because resetPwd needs it together with the new password.
     */
    String oldPwd = "";
    String newPwd = "";
    String salt;

    @Override
    protected void initView() {
        super.initView();
        setTitleText("修改密码");
        passwordView.requestInput();
        passwordView.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void passwordChange() {
                hideErrInfo();
            }

            @Override
            public void passwordComplete() {
                if (currentInputStatus == STATUS_INPUT_OLD_PWD) {
                    oldPwd = passwordView.getPassword();
                    // Moving past this step is left to the presenter's answer; the view stays on
                    // the old-password step until then.
                    mPresenter.checkOldPwd(passwordView.getPassword());
                } else if (currentInputStatus == STATUS_INPUT_NEW_PWD) {
                    newPwd = passwordView.getPassword();
                    showRepeatEnterNewPwdView();
                } else if (currentInputStatus == STATUS_REPEAT_INPUT_NEW_PWD) {
                    String repeatPwd = passwordView.getPassword();
                    // On a mismatch the flow returns to the first new-password step, not the
                    // repeat step, so both entries must be typed again.
                    if (newPwd.equals(repeatPwd)) {
                        // Modify mode sends old and new passwords; first-time mode sends the new
                        // password with the salt from the intent.
                        if (type == TYPE_MODIFY_PASSWORD)
                            mPresenter.resetPwd(oldPwd, newPwd);
                        else
                            mPresenter.setPwd(newPwd, salt);
                    } else {
                        showEnterNewPwdView();
                        showErrInfo("两次密码输入不一致");
                    }
                }
            }

            @Override
            public void keyEnterPress(String pwd, boolean complete) {

            }
        });
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // A missing type extra defaults to modify mode.
        type=intent.getIntExtra(EXTRA_TYPE, TYPE_MODIFY_PASSWORD);
        salt = intent.getStringExtra(EXTRA_SALT);
        // First-time mode cannot work without a salt, so the screen closes right away.
        if (type == TYPE_FIRST_TIME_SET_PASSWORD && TextUtils.isEmpty(salt)) {
            showToast("参数不能为空");
            finish();
            return;
        }

        if (type == TYPE_MODIFY_PASSWORD) {
            setTitleText("修改密码");
            showEnterOldPwdView();
        } else {
            setTitleText("设置密码");
            showEnterNewPwdView();
        }
    }

    @Override
    protected ModifySignPassContract.Presenter createPresenter() {
        return new ModifySignPassPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_modify_sign_pass;
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void showEnterOldPwdView() {
        currentInputStatus = STATUS_INPUT_OLD_PWD;
        hideErrInfo();
        tvAction.setText("修改密码");
        tvTip.setText("请输入手写签章密码，以认证身份");
        passwordView.clear();
    }

    @Override
    public void showEnterNewPwdView() {
        currentInputStatus = STATUS_INPUT_NEW_PWD;
        hideErrInfo();
        tvAction.setText("设置手写签章密码");
        tvTip.setText("请设置手写签章密码，用于签章认证");
        passwordView.clear();
    }

    @Override
    public void showRepeatEnterNewPwdView() {
        currentInputStatus = STATUS_REPEAT_INPUT_NEW_PWD;
        hideErrInfo();
        tvAction.setText("设置手写签章密码");
        tvTip.setText("请再次填写以确认");
        passwordView.clear();
    }

    @Override
    public void showOldPwdError() {
        new CommonDialogConfirm.Builder()
                .title("密码错误")
                .content("手写签章密码错误，请重试")
                .negativeMenuText("重试")
                .positiveMenuText("忘记密码")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        // "Forgot password" opens identity verification and closes this screen.
                        ModifySignPassActivity.this.startToActivity(new Intent(ModifySignPassActivity.this, ForgetSignPasswordActivity.class));
                        ModifySignPassActivity.this.finish();
                    }

                    @Override
                    public void buttonLeft(View v) {
                        super.buttonLeft(v);
                        // "Retry" resets to an empty old-password step.
                        showEnterOldPwdView();
                    }
                })
                .build()
                .show(getSupportFragmentManager(), "CommonDialogConfirm");
    }

    private void showErrInfo(String s) {
        tvErrInfo.setVisibility(View.VISIBLE);
        tvErrInfo.setText(s);
    }

    private void hideErrInfo() {
        // INVISIBLE rather than GONE keeps the text's space in the layout.
        if (tvErrInfo.getVisibility() != View.INVISIBLE)
            tvErrInfo.setVisibility(View.INVISIBLE);
    }

}
