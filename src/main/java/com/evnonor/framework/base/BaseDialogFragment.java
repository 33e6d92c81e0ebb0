package com.evnonor.framework.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

import com.evnonor.internet_hospital_doctor.R;

import butterknife.ButterKnife;

/**
 * Dialog fragment base. onCreateDialog builds a dialog whose content is initDialogLayout, binds
 * its ButterKnife views, keeps the window in mWindow, applies the back-key and outside-touch
 * flags, then calls initBundle and initView. Buttons report to mDialogCallback; a cancel by back
 * key or outside touch reports onDismiss to it.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected Window mWindow;

    protected DialogCallback mDialogCallback;

    private boolean mDialogCancelable = true;

    private boolean mTouchOutsideCancelable = true;

    protected abstract int initDialogLayout();

    /**
     * Reads the arguments; runs before initView.
     */
    protected void initBundle() {
    }

    protected void initView() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(requireContext(), R.style.FrameworkDialog);
        View content = LayoutInflater.from(dialog.getContext()).inflate(initDialogLayout(), null, false);
        dialog.setContentView(content);
        mWindow = dialog.getWindow();
        if (mWindow != null) {
            mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ButterKnife.bind(this, content);
        dialog.setCanceledOnTouchOutside(mTouchOutsideCancelable);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                // Swallows the back key when back-key cancel is off.
                return keyCode == KeyEvent.KEYCODE_BACK && !mDialogCancelable;
            }
        });
        initBundle();
        initView();
        return dialog;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (mDialogCallback != null) {
            mDialogCallback.onDismiss();
        }
    }

    public void setDialogCallback(DialogCallback callback) {
        this.mDialogCallback = callback;
    }

    /**
     * Whether the back key closes the dialog (default true).
     */
    public void setDialogCancelable(boolean cancelable) {
        this.mDialogCancelable = cancelable;
    }

    /**
     * Whether a touch outside closes the dialog (default true).
     */
    public void setDialogTouchOutsideCancelable(boolean cancelable) {
        this.mTouchOutsideCancelable = cancelable;
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancelable);
        }
    }

    public boolean isShowing() {
        Dialog dialog = getDialog();
        return dialog != null && dialog.isShowing();
    }

    /**
     * What a dialog reports: its left (negative) and right (positive) buttons, and a cancel.
     */
    public interface DialogCallback {
        void buttonLeft(View view);

        void buttonRight(View view);

        void onDismiss();
    }

    /**
     * DialogCallback whose methods do nothing; override only what is needed.
     */
    public abstract static class BaseDialogCallback implements DialogCallback {
        @Override
        public void buttonLeft(View view) {
        }

        @Override
        public void buttonRight(View view) {
        }

        @Override
        public void onDismiss() {
        }
    }

    /**
     * Click listener for a dialog's positive button; does nothing unless overridden.
     */
    public abstract static class OnDialogClickListener {
        public void onPositiveClick(View view) {
        }
    }
}
