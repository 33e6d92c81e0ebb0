package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;

/**
 * Loading dialog with a message. With a positive duration it closes itself after that many
 * milliseconds and reports onDismiss to its callback (a timeout); otherwise it stays until dismissed.
 */
public class DialogLoading extends BaseDialogFragment {

    private static final String KEY_MSG = "msg_res_id";
    private static final String KEY_DURATION = "show_duration";
    private static final String KEY_CANCELABLE = "cancelable";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = () -> {
        if (isAdded()) {
            dismissAllowingStateLoss();
            if (mDialogCallback != null) {
                mDialogCallback.onDismiss();
            }
        }
    };
    private TextView tvMsg;

    public static DialogLoading newInstance(int msgResId, long showDuration, boolean cancelable) {
        DialogLoading dialog = new DialogLoading();
        dialog.setArguments(args(msgResId, showDuration, cancelable));
        return dialog;
    }

    private static Bundle args(int msgResId, long showDuration, boolean cancelable) {
        Bundle b = new Bundle();
        b.putInt(KEY_MSG, msgResId);
        b.putLong(KEY_DURATION, showDuration);
        b.putBoolean(KEY_CANCELABLE, cancelable);
        return b;
    }

    /** New message, duration and cancelable for a dialog that may be showing already. */
    public void update(int msgResId, long showDuration, boolean cancelable) {
        if (isStateSaved()) {
            return;
        }
        setArguments(args(msgResId, showDuration, cancelable));
        if (tvMsg != null) {
            applyArguments();
        }
    }

    /**
     * A screen's request may start while the screen is stopped (an event posted by the screen above it); the dialog is
     * then added allowing state loss, as it is dismissed.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (manager.isStateSaved()) {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } else {
            super.show(manager, tag);
        }
    }

    @Override
    protected int initDialogLayout() {
        return R.layout.dialog_loading;
    }

    @Override
    protected void initView() {
        super.initView();
        tvMsg = getDialog() == null ? null : getDialog().findViewById(R.id.msg);
        applyArguments();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (tvMsg == null && getDialog() != null) {
            tvMsg = getDialog().findViewById(R.id.msg);
            applyArguments();
        }
    }

    private void applyArguments() {
        Bundle b = getArguments() == null ? new Bundle() : getArguments();
        int msg = b.getInt(KEY_MSG);
        if (tvMsg != null && msg != 0) {
            tvMsg.setText(msg);
        }
        boolean cancelable = b.getBoolean(KEY_CANCELABLE);
        setCancelable(cancelable);
        setDialogCancelable(cancelable);
        setDialogTouchOutsideCancelable(cancelable);
        handler.removeCallbacks(timeout);
        long duration = b.getLong(KEY_DURATION);
        if (duration > 0) {
            handler.postDelayed(timeout, duration);
        }
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(timeout);
        tvMsg = null;
        super.onDestroyView();
    }
}
