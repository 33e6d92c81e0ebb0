/*
 * Runs one withdrawal form. onCreateView reads the type, user id and token from the arguments,
 * wires the submit button and starts a balance load through WalletApi. The loaded balance is kept
 * in a field and is the ceiling that amounts are checked against before WalletApi.withdraw is
 * called with the pay password. A successful withdrawal is reported to the optional
 * DepositCallback and the balance is reloaded; a refused one reports the service's message. A
 * loading dialog is shown before the request and closed in onFinish.
 */
package com.velnetor.normallib.wallet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.ClickUtil;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.wallet.callback.DepositCallback;
import com.velnetor.normallib.wallet.http.HttpCallback;
import com.velnetor.normallib.wallet.http.WalletApi;
import com.velnetor.normallib.wallet.http.model.WalletInfo;

/**
 * One withdrawal page: type 0 is the ordinary channel, 1 the quick one with a fee. Shows the
 * balance that can be withdrawn; the amount must be above zero and within it, and the pay password
 * completes the request.
 */
public class DepositFragment extends Fragment implements View.OnClickListener {

    private int type;
    private String userId;
    private String thirdToken;
    private TextView balanceText;
    private EditText amountEdit;
    private EditText pwdEdit;
    /**
     * This is zero until the first balance load answers, so until then any positive amount is
     * refused as over the balance.
     */
    private double balance;
    private DepositCallback depositCallback;

    /**
     * The values travel as fragment arguments, so they are restored when the system re-creates the
     * fragment.
     */
    public static DepositFragment newInstance(int type, String userId, String thirdToken) {
        DepositFragment fragment = new DepositFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("userId", userId);
        args.putString("thirdToken", thirdToken);
        fragment.setArguments(args);
        return fragment;
    }

    public void setDepositCallback(DepositCallback callback) {
        this.depositCallback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Without arguments, type becomes 0 and the user id and token are null.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        type = args.getInt("type");
        userId = args.getString("userId");
        thirdToken = args.getString("thirdToken");
        View view = inflater.inflate(R.layout.jrmf_w_fragment_deposit, container, false);
        balanceText = view.findViewById(R.id.tv_balance);
        amountEdit = view.findViewById(R.id.et_amount);
        pwdEdit = view.findViewById(R.id.et_password);
        Button submit = view.findViewById(R.id.btn_deposit);
        submit.setOnClickListener(this);
        refresh();
        return view;
    }

    /** Reloads the balance (after returning to the screen, for instance). */
    public void refresh() {
        // Skipped while the fragment is detached or its view is not built yet. onCreateView calls
        // this only after balanceText is set.
        if (getActivity() == null || balanceText == null) {
            return;
        }
        WalletApi.getMyWalletInfo(getActivity(), userId, thirdToken, null, null, new HttpCallback<WalletInfo>() {
            @Override
            public void onSuccess(WalletInfo info) {
                // A null answer counts as a zero balance.
                balance = info == null ? 0 : StringUtil.toDouble(info.balance);
                if (balanceText != null) {
                    balanceText.setText(getString(R.string.jrmf_w_deposit_balance, StringUtil.formatMoney(balance)));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtil counts as too fast are dropped, so a quick double tap sends a single
        // request.
        if (ClickUtil.isFastClick()) {
            return;
        }
        String amount = amountEdit.getText().toString().trim();
        // Text that StringUtil rejects is refused, and so is an amount of zero or below; for
        // example, 0.00 ends here if it parses to 0.
        if (!StringUtil.isValidAmount(amount) || StringUtil.toDouble(amount) <= 0) {
            ToastUtil.showToast(getActivity(), getString(R.string.jrmf_w_deposit_amount_error));
            return;
        }
        // Example: with a balance of 50.00, entering 50 passes and 50.01 is refused.
        if (StringUtil.toDouble(amount) > balance) {
            ToastUtil.showToast(getActivity(), getString(R.string.jrmf_w_deposit_over_balance));
            return;
        }
        String pwd = pwdEdit.getText().toString().trim();
        // Only the length is checked: exactly six characters after trimming.
        if (pwd.length() != 6) {
            ToastUtil.showToast(getActivity(), getString(R.string.jrmf_w_pwd_error));
            return;
        }
        LoadingDialog.getInstance().showLoading(getActivity(), "");
        WalletApi.withdraw(getActivity(), userId, thirdToken, amount, type, pwd, new HttpCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                ToastUtil.showToast(getActivity(), "提现申请已提交");
                if (depositCallback != null) {
                    depositCallback.onDepositResult(true, null);
                }
                // Reloading after success keeps the ceiling current for the next withdrawal.
                refresh();
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtil.showToast(getActivity(), msg);
                if (depositCallback != null) {
                    depositCallback.onDepositResult(false, msg);
                }
            }

            @Override
            public void onFinish() {
                // Closes the dialog that was shown just before the request.
                LoadingDialog.getInstance().dismissLoading();
            }
        });
    }
}
