/*
 * A title-less dialog that shows a payment amount from its arguments, formatted by
 * StringUtil.formatMoney behind a yuan sign, and collects a pay password in a GridPasswordView.
 * When the view reports its maximum length, the whole entry goes to the registered
 * PasswordListener together with this dialog. The dialog does not dismiss itself at that point, so
 * the listener decides whether to dismiss it or call clearPassword for another try. The close icon
 * dismisses it, allowing state loss.
 */
package com.velnetor.normallib.wallet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.view.passwordview.GridPasswordView;

/**
 * The pay-password sheet: shows the amount (argument "jrmf_w_recharge") and hands the six digits
 * to the listener as soon as they are typed.
 */
public class PasswordInputFragment extends DialogFragment {

    /**
     * Called on every full-length entry, so a password that is cleared and typed again calls it
     * again.
     */
    public interface PasswordListener {
        void onPasswordEntered(PasswordInputFragment fragment, String password);
    }

    private PasswordListener listener;
    private GridPasswordView passwordView;

    /**
     * Can be set before or after the view exists, because onMaxLength reads the field only when it
     * fires. With no listener set, a full entry is dropped.
     */
    public void setPasswordListener(PasswordListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jrmf_w_fragment_password_input, container, false);
        TextView amountView = view.findViewById(R.id.tv_pay_amount);
        // A missing argument bundle or a missing key gives null, and that null is still passed to
        // formatMoney.
        String amount = getArguments() == null ? null : getArguments().getString("jrmf_w_recharge");
        amountView.setText("¥" + StringUtil.formatMoney(amount));
        view.findViewById(R.id.iv_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss lets the close tap work even after the host's state has
                // been saved.
                dismissAllowingStateLoss();
            }
        });
        passwordView = view.findViewById(R.id.gpv_pswd);
        passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onChanged(String psw) {
            }

            @Override
            public void onMaxLength(String psw) {
                if (listener != null) {
                    listener.onPasswordEntered(PasswordInputFragment.this, psw);
                }
            }
        });
        return view;
    }

    /**
     * Does nothing before onCreateView has run, while passwordView is still null.
     */
    public void clearPassword() {
        if (passwordView != null) {
            passwordView.clearPassword();
        }
    }

    public GridPasswordView getPasswordView() {
        return passwordView;
    }
}
