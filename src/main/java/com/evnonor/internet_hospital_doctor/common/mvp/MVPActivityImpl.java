/*
 * Base activity for MVP screens. In onCreate it restarts the whole app when App.flag is -1. It
 * also finishes a second launcher entry that lands on top of an existing task. It gives subclasses
 * title helpers that find tv_title lazily and a back-button hookup. It handles loading dialogs
 * through one shared DialogLoading field. Subclasses call setupBackBtn and setTitleText after
 * their layout is set, because both look views up by id.
 */
package com.evnonor.internet_hospital_doctor.common.mvp;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;

import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.mvp.AbsMVPActivity;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.WelcomeActivity;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogLoading;

public abstract class MVPActivityImpl<P extends IBasePresenter> extends AbsMVPActivity<P> {
    private TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When App.flag is -1, the launch intent is started with CLEAR_TOP and System.exit(0) then
        // ends the process. If there is no PackageManager, onCreate only returns, without starting
        // anything or exiting.
        if (App.flag == -1) {
            PackageManager packageManager = getContext().getPackageManager();
            // intent 是 app 默认的启动页的 intent
            Intent intent = null;
            if (packageManager == null) {
                return;
            }
            intent = packageManager.getLaunchIntentForPackage(getContext().getPackageName());
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getContext().startActivity(intent);
            }
            System.exit(0);
        }

        // A non-root activity started by a MAIN action with the LAUNCHER category is finished at
        // once. A launcher tap then brings back the existing task instead of stacking a new entry
        // screen on it.
        if (!this.isTaskRoot()) {
            Intent intent = this.getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                }
            }
        }
    }

    /**
     * tv_title is looked up once and cached. If the layout has no such view, the lookup repeats on
     * every call and the text is dropped.
     */
    protected void setTitleText(CharSequence title) {
        if (null == mTitle) {
            mTitle = findViewById(R.id.tv_title);
        }
        if (null != mTitle) {
            mTitle.setText(title);
        }
    }

    protected void setTitleText(@StringRes int titleRes) {
        if (null == mTitle) {
            mTitle = findViewById(R.id.tv_title);
        }
        if (null != mTitle) {
            mTitle.setText(getString(titleRes));
        }
    }

    /**
     * Shared by every overload and holds the most recent loading dialog. The show methods check it
     * or replace it.
     */
    private DialogLoading mDialogLoading;

    @Override
    public void showLoadingTextDialog(@StringRes int resId, long timeout, FragmentManager fragmentManager) {
        // Returns early while a dialog is showing, so repeated calls don't stack dialogs. When a
        // timeout is set, the new dialog gets a null callback.
        if (mDialogLoading != null && mDialogLoading.isShowing()) {
            return;
        }
        mDialogLoading = DialogLoading.newInstance(resId, timeout, false);
        if (timeout > 0) {
            mDialogLoading.setDialogCallback(null);
        }
        mDialogLoading.show(fragmentManager, mDialogLoading.getClass().getSimpleName());
    }

    @Override
    public void showLoadingTextDialog(@StringRes int resId, long timeout) {
        if (mDialogLoading != null && mDialogLoading.isShowing()) {
            return;
        }
        // The four-argument overload hides the current dialog first. The early return above is
        // what keeps an already showing dialog in place.
        showLoadingTextDialog(resId, timeout, false, null);
    }

    @Override
    public void showWarningDialog(@StringRes int resId) {
    }

    /**
     * Unlike the other overloads, this one replaces a dialog that is showing.
     */
    @Override
    public void showLoadingTextDialog(@StringRes int resId, long timeout, boolean cancelable, BaseDialogFragment.BaseDialogCallback callback) {
        hideLoadingTextDialog();
        mDialogLoading = DialogLoading.newInstance(resId, timeout, cancelable);
        // The callback is attached only when timeout is above zero. With zero or a negative
        // timeout, it is dropped.
        if (timeout > 0) {
            mDialogLoading.setDialogCallback(callback);
        }
        mDialogLoading.show(getSupportFragmentManager(), mDialogLoading.getClass().getSimpleName());
    }

    @Override
    public void hideLoadingTextDialog() {
        // isAdded skips dialogs that were never shown or are already removed.
        // dismissAllowingStateLoss lets this run after the activity state has been saved.
        if (mDialogLoading != null && mDialogLoading.isAdded()) {
            mDialogLoading.dismissAllowingStateLoss();
        }
    }

    @Override
    public void abnormalStart() {
        Intent intent = new Intent(this, WelcomeActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the current task, so WelcomeActivity starts as
        // its only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * 标题栏返回键
     */
    protected void setupBackBtn() {
        // Does nothing if the layout has no iv_back view.
        View backView = findViewById(R.id.iv_back);
        if (backView != null) {
            backView.setOnClickListener(view -> onBackPressed());
        }
    }
}
