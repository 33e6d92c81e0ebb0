/*
 * Shows and closes the library's loading spinner and builds its two-button dialogs from one shared
 * instance. Every spinner request funnels into the private show, which first closes the spinner it
 * remembers in current and currentActivity and then adds a new fragment. dismissLoading clears
 * those two fields, so only one spinner is tracked at a time. The two-button builders only create
 * and register a dialog and never show it. They read the one-shot cancelable flag that withCancel
 * sets and create resets.
 */
package com.velnetor.normallib.base.fragment;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.velnetor.normallib.base.manager.DialogManager;

/**
 * Shows and closes the library's dialogs: one loading spinner at a time, and the two-button
 * dialogs the screens show themselves. Every shown dialog is registered with
 * {@link DialogManager} under its screen.
 */
public class LoadingDialog {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final LoadingDialog INSTANCE = new LoadingDialog();

    /**
     * The spinner most recently added by show, or null once dismissLoading has run.
     */
    private LoadingDialogFragment current;
    /**
     * The screen that current was added to, kept so dismissLoading can reach its fragment manager
     * and DialogManager entry.
     */
    private Activity currentActivity;
    /** Whether the next two-button dialog may be closed with the back key; reset after use. */
    private boolean cancelable = true;

    private LoadingDialog() {
    }

    public static LoadingDialog getInstance() {
        return INSTANCE;
    }

    // ---- the loading spinner ----

    public void showDialog(Context context, String message) {
        // Overloads without a listener make a spinner the back key cannot close; overloads with a
        // listener pass true, so back cancels it and the listener is told.
        show(context, message, null, false);
    }

    public void showDialog(Context context, String message, LoadingDialogFragment.OnDialogCancelListener listener) {
        show(context, message, listener, true);
    }

    public void showLoading(Context context, String message) {
        show(context, message, null, false);
    }

    public void showLoading(Context context, String message, LoadingDialogFragment.OnDialogCancelListener listener) {
        show(context, message, listener, true);
    }

    public void showLoadingWithCancel(Context context, String message, LoadingDialogFragment.OnDialogCancelListener listener) {
        show(context, message, listener, true);
    }

    public void show(Context context, String message) {
        show(context, message, null, false);
    }

    public void show(Context context, String message, LoadingDialogFragment.OnDialogCancelListener listener) {
        show(context, message, listener, true);
    }

    /** Replaces any spinner already showing. Needs a FragmentActivity that is still alive. */
    private synchronized void show(Context context, String message,
                                   LoadingDialogFragment.OnDialogCancelListener listener, boolean cancelable) {
        // A plain Context such as the application has no fragment manager, so the request is
        // silently dropped.
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        FragmentActivity activity = (FragmentActivity) context;
        if (activity.isFinishing()) {
            return;
        }
        // Runs before the new fragment exists, so the old spinner is removed and unregistered
        // under its own activity, not the new one.
        dismissLoading();
        LoadingDialogFragment fragment = LoadingDialogFragment.newInstance(message, cancelable);
        fragment.setOnDialogCancelListener(listener);
        FragmentManager fm = activity.getSupportFragmentManager();
        // After the activity is destroyed, a transaction on its manager would throw, so the
        // request is dropped instead.
        if (fm.isDestroyed()) {
            return;
        }
        // The commit may run after onSaveInstanceState without throwing, and it runs later, not
        // inside this call.
        fm.beginTransaction().add(fragment, "jrmf_loading").commitAllowingStateLoss();
        // Registering lets DialogManager.dismissDialogs close this spinner along with the screen's
        // other dialogs.
        DialogManager.getInstance().register(activity, fragment);
        current = fragment;
        currentActivity = activity;
    }

    public boolean isShowing() {
        return current != null;
    }

    public synchronized void dismissLoading() {
        if (current != null) {
            // Right after show, the add transaction may not have run yet, so isAdded is false; the
            // else branch queues a remove behind that add so the spinner never appears.
            if (current.isAdded()) {
                current.dismissAllowingStateLoss();
            } else if (currentActivity instanceof FragmentActivity
                    && !((FragmentActivity) currentActivity).getSupportFragmentManager().isDestroyed()) {
                ((FragmentActivity) currentActivity).getSupportFragmentManager().beginTransaction()
                        .remove(current).commitAllowingStateLoss();
            }
            // Runs whether or not the fragment could be removed, so the manager drops its
            // reference either way.
            DialogManager.getInstance().unregister(currentActivity, current);
        }
        // Cleared even when nothing was showing, so repeated calls are harmless.
        current = null;
        currentActivity = null;
    }

    /** Closes the spinner only if it belongs to this screen. */
    public synchronized void dismissLoading(Context context) {
        // The check compares references. Another screen's context leaves the spinner up. A null
        // context passes only when nothing is tracked, and then the call does nothing.
        if (context == currentActivity) {
            dismissLoading();
        }
    }

    public void close() {
        dismissLoading();
    }

    // ---- two-button dialogs ----

    /** Sets whether the next created dialog can be closed with the back key. */
    public LoadingDialog withCancel(boolean cancelable) {
        // Returns this so it can chain with a create call, for example
        // withCancel(false).createConfirmDialog(...).
        this.cancelable = cancelable;
        return this;
    }

    public InputPwdErrorDialogFragment createConfirmDialog(Context context, String message, String left, String right,
                                                           InputPwdErrorDialogFragment.DialogListener listener) {
        InputPwdErrorDialogFragment dialog = create(context, message, left, right);
        dialog.setDialogListener(listener);
        return dialog;
    }

    public InputPwdErrorDialogFragment createInputPwdErrorDialog(Context context, String message, String left, String right,
                                                                 InputPwdErrorDialogFragment.OnDialogCancelListener listener) {
        InputPwdErrorDialogFragment dialog = create(context, message, left, right);
        dialog.setOnDialogCancelListener(listener);
        return dialog;
    }

    public InputPwdErrorDialogFragment showConfirmDialog(Context context, String message, String left, String right,
                                                         InputPwdErrorDialogFragment.OnDialogCancelListener listener) {
        // Creates the dialog but does not show it, exactly as createInputPwdErrorDialog does.
        return createInputPwdErrorDialog(context, message, left, right, listener);
    }

    private InputPwdErrorDialogFragment create(Context context, String message, String left, String right) {
        InputPwdErrorDialogFragment dialog = InputPwdErrorDialogFragment.newInstance(message, left, right);
        // Reads the flag withCancel set, true by default.
        dialog.setCancelable(cancelable);
        // Reset straight away so withCancel(false) affects only this one dialog.
        cancelable = true;
        // A non-Activity context still gets a dialog, but DialogManager does not track it, so
        // dismissDialogs will not close it.
        if (context instanceof Activity) {
            DialogManager.getInstance().register((Activity) context, dialog);
        }
        return dialog;
    }
}
