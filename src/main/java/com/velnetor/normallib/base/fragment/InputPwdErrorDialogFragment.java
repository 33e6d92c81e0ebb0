/*
 * Two-button confirm dialog: newInstance stores the message and button labels in the fragment
 * arguments, and onCreateView reads them back into the layout. onClick routes a tap to whichever
 * listeners are set. With no listener, a tap only dismisses the dialog; with one, closing it is
 * left to that listener.
 */
package com.velnetor.normallib.base.fragment;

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
 * A message with two buttons (e.g. "retry" / "reset password" after a wrong pay password, or
 * "cancel" / "confirm"). Made by {@link LoadingDialog}; the left button reports a dismiss, the
 * right one a confirm, to whichever listener was given.
 */
public class InputPwdErrorDialogFragment extends DialogFragment implements View.OnClickListener {

    /** Listener named for the two buttons. */
    public interface OnDialogCancelListener {
        void onLeftClick();

        void onRightClick();
    }

    /** Listener named for what the buttons mean: left dismisses, right confirms. */
    public interface DialogListener {
        void onDialogDismiss();

        void onDialogConfirm();
    }

    /**
     * Both listeners live only in fields, not in the arguments, so a recreated fragment has
     * neither, and its buttons only dismiss.
     */
    private OnDialogCancelListener buttonListener;
    private DialogListener dialogListener;

    static InputPwdErrorDialogFragment newInstance(String message, String left, String right) {
        InputPwdErrorDialogFragment fragment = new InputPwdErrorDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putString("left", left);
        args.putString("right", right);
        fragment.setArguments(args);
        return fragment;
    }

    void setOnDialogCancelListener(OnDialogCancelListener listener) {
        this.buttonListener = listener;
    }

    void setDialogListener(DialogListener listener) {
        this.dialogListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so no title bar appears above the custom
        // layout.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jrmf_b_dialog_confirm, container, false);
        // A fragment made without newInstance has no arguments; the empty Bundle then leaves the
        // message and both labels null.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        ((TextView) view.findViewById(R.id.tv_dialog_msg)).setText(args.getString("message"));
        TextView left = view.findViewById(R.id.tv_dialog_left);
        TextView right = view.findViewById(R.id.tv_dialog_right);
        left.setText(args.getString("left"));
        right.setText(args.getString("right"));
        left.setOnClickListener(this);
        right.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only the two labels get this listener, so any view other than the left one counts as the
        // right button.
        boolean isLeft = v.getId() == R.id.tv_dialog_left;
        if (buttonListener != null) {
            if (isLeft) {
                buttonListener.onLeftClick();
            } else {
                buttonListener.onRightClick();
            }
        }
        // When both listeners are set, both fire, the button listener first.
        if (dialogListener != null) {
            if (isLeft) {
                dialogListener.onDialogDismiss();
            } else {
                dialogListener.onDialogConfirm();
            }
        }
        // When a listener is set, nothing here dismisses, so that listener has to close the dialog
        // itself.
        if (buttonListener == null && dialogListener == null) {
            dismissAllowingStateLoss();
        }
    }
}
