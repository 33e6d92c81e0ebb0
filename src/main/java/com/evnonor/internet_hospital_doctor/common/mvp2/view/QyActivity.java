package com.evnonor.internet_hospital_doctor.common.mvp2.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.StringRes;

import com.evnonor.framework.base.BaseActivity;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogLoading;

/**
 * Base screen of the mvp2 pages: the framework activity (layout, ButterKnife, status bar,
 * EventBus) plus toasts, the loading dialog and the title bar's back button. initView runs once
 * the layout is bound.
 */
public abstract class QyActivity extends BaseActivity {

    private DialogLoading mDialogLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Override to return true for a page without the system status bar.
     */
    protected boolean isFullScreen() {
        return false;
    }

    /**
     * Called after the layout is set and bound. By default it wires the back button.
     */
    protected void initView() {
        setupBackBtn();
    }

    /**
     * 标题栏返回键: the view R.id.iv_back, when the layout has one, goes back.
     */
    protected void setupBackBtn() {
        View backView = findViewById(R.id.iv_back);
        if (backView != null) {
            backView.setOnClickListener(view -> onBackPressed());
        }
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    public void showToast(String message) {
        ToastUtil.showToast(this, message);
    }

    public void showToast(@StringRes int resId) {
        ToastUtil.showToast(this, resId);
    }

    public void startToActivity(Intent intent) {
        startActivity(intent);
    }

    /**
     * Shows the loading dialog with the given text for at most timeout ms; a call while one is
     * showing is ignored.
     */
    public void showLoadingTextDialog(@StringRes int resId, long timeout) {
        if (mDialogLoading != null && mDialogLoading.isShowing()) {
            return;
        }
        mDialogLoading = DialogLoading.newInstance(resId, timeout, false);
        mDialogLoading.show(getSupportFragmentManager(), mDialogLoading.getClass().getSimpleName());
    }

    public void hideLoadingTextDialog() {
        if (mDialogLoading != null && mDialogLoading.isAdded()) {
            mDialogLoading.dismissAllowingStateLoss();
        }
    }
}
