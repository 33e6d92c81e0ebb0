package com.evnonor.framework.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;

import com.evnonor.framework.base.BaseDialogFragment;

/**
 * What every MVP screen offers its presenter: its context, toasts, navigation and the loading
 * dialog. AbsMVPActivity and AbsMVPCompatFragment supply the context, toast and navigation parts;
 * the app's own MVPActivityImpl / MVPCompatFragmentImpl supply the dialogs.
 */
public interface IBaseView {

    Context getContext();

    Activity getActivity();

    void showToast(String message);

    void showToast(@StringRes int resId);

    void showToastLong(String message);

    void startToActivity(Intent intent);

    /**
     * Shows the loading dialog with the given text; timeout is in milliseconds.
     */
    void showLoadingTextDialog(@StringRes int resId, long timeout);

    void showLoadingTextDialog(@StringRes int resId, long timeout, FragmentManager fragmentManager);

    void showLoadingTextDialog(@StringRes int resId, long timeout, boolean cancelable,
                               BaseDialogFragment.BaseDialogCallback callback);

    void hideLoadingTextDialog();

    void showWarningDialog(@StringRes int resId);

    /**
     * Called when the screen finds the process in a state it cannot run in (e.g. restored after
     * the process was killed) and has to restart from the launch screen.
     */
    void abnormalStart();
}
