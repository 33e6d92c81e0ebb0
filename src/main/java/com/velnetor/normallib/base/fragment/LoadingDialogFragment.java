/*
 * Draws the loading spinner as a title-less dialog with an optional message, and reports a user
 * cancel to a listener. The caller builds it with newInstance, which stores the message in the
 * arguments and sets cancelability, then attaches the listener. The view reads the message back
 * when it is built, and onCancel forwards a back-key cancel.
 */
package com.velnetor.normallib.base.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velnetor.normallib.R;

/**
 * The spinner shown while a request runs. Cancelling it (back key) tells the listener, which
 * dismisses the screen's dialogs.
 */
public class LoadingDialogFragment extends DialogFragment {

    /** Told when the user cancels the loading dialog. */
    public interface OnDialogCancelListener {
        void dismissLoading();
    }

    /**
     * Set after construction and not saved in the arguments, so a fragment recreated by the system
     * has no listener.
     */
    private OnDialogCancelListener cancelListener;

    public static LoadingDialogFragment newInstance(String message, boolean cancelable) {
        LoadingDialogFragment fragment = new LoadingDialogFragment();
        Bundle args = new Bundle();
        // The same key onCreateView reads; the message is kept in the arguments so it survives
        // recreation.
        args.putString("message", message);
        fragment.setArguments(args);
        // With false, the back key does nothing and onCancel never runs, so the listener is only
        // reached when this is true.
        fragment.setCancelable(cancelable);
        return fragment;
    }

    public void setOnDialogCancelListener(OnDialogCancelListener listener) {
        this.cancelListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before the dialog is created so the window has no title area above the layout.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jrmf_b_dialog_loading, container, false);
        TextView messageView = view.findViewById(R.id.tv_loading_msg);
        // A null or empty message hides the text view, leaving only the spinner;
        // DialogManager.showLoading passes an empty string.
        String message = getArguments() == null ? null : getArguments().getString("message");
        if (message == null || message.isEmpty()) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(message);
        }
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Taps outside the spinner never cancel it, so only the back key, on a cancelable spinner,
        // reaches onCancel.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // onCancel runs on a cancel only, not on a dismiss from code, so dismissLoading calls do
        // not reach the listener.
        if (cancelListener != null) {
            cancelListener.dismissLoading();
        }
    }
}
