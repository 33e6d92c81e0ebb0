/*
 * Wallet home screen: it shows the account figures and opens a separate screen for each tapped
 * entry. initViews looks up the views that initListeners then wires to onClick, so it has to run
 * first. Wallet info is requested on every onStart through WalletApi with MyWalletInfoCallback,
 * using the inherited user id and token along with the name and icon held here.
 */
package com.velnetor.normallib.wallet.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.LogUtils;
import com.velnetor.normallib.base.view.TitleBar;
import com.velnetor.normallib.wallet.http.WalletApi;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity {
    private LinearLayout rechargeLayout, depositLayout;
    TextView cardNumText, changeText, freezeText;
    /**
     * Start empty rather than null and are sent with each wallet request; initData overwrites them
     * from the saved state bundle when the activity is recreated.
     */
    private String userName = "", userIcon = "";
    private RelativeLayout accountInfoLayout, bankLayout, tradeDetailLayout, secureSettingLayout;
    /**
     * 冻结资金、红包
     */
    LinearLayout freezeLayout;
    RelativeLayout rpLayout;

    /**
     * Handed to the deposit screen on each tap; it starts at 0.
     */
    int selectedIndex = 0;

    /**
     * Packs the user id, token, name and icon into the intent extras, using the same name and icon
     * keys that initData reads back from saved state.
     */
    public static void start(Activity activity, String userId, String thirdToken, String userName, String userIcon) {
        Intent intent = new Intent(activity, MyWalletActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("thirdToken", thirdToken);
        bundle.putString("userName", userName);
        bundle.putString("userIcon", userIcon);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_w_activity_my_wallet;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.titleBar);
        rechargeLayout = findViewById(R.id.ll_wallet_recharge);
        depositLayout = findViewById(R.id.ll_getDeposit);
        freezeLayout = findViewById(R.id.ll_my_freeze);
        accountInfoLayout = findViewById(R.id.rl_accountInfo);
        bankLayout = findViewById(R.id.rl_mybank);
        tradeDetailLayout = findViewById(R.id.rl_tradeDetail);
        secureSettingLayout = findViewById(R.id.rl_secureSetting);
        rpLayout = findViewById(R.id.rl_my_rp);
        cardNumText = findViewById(R.id.tv_cardNum);
        changeText = findViewById(R.id.tv_change);
        freezeText = findViewById(R.id.tv_freeze);
    }

    @Override
    public void initListeners() {
        titleBar.getIvBack().setOnClickListener(this);
        rechargeLayout.setOnClickListener(this);
        depositLayout.setOnClickListener(this);
        accountInfoLayout.setOnClickListener(this);
        bankLayout.setOnClickListener(this);
        tradeDetailLayout.setOnClickListener(this);
        secureSettingLayout.setOnClickListener(this);
        rpLayout.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleBar.setTitle(getString(R.string.jrmf_w_my_wallet_title));
        if (savedInstanceState != null) {
            userName = savedInstanceState.getString("userName");
            userIcon = savedInstanceState.getString("userIcon");
        }
        // The loading dialog is shown once here, before onStart issues the first request.
        LoadingDialog.getInstance().showDialog(activity, "加载中...", this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible again, so coming back from recharge,
        // deposit or any other child screen reloads the wallet info.
        refreshWalletInfo();
        LogUtils.log("onstart");
    }

    /**
     * 请求加载钱包信息
     */
    public void refreshWalletInfo() {
        // Sends the name and icon fields as they stand, so values restored in initData are used by
        // the next refresh.
        loadWalletInfo(userName, userIcon);
    }

    private void loadWalletInfo(String userName, String userIcon) {
        WalletApi.getMyWalletInfo(activity, userId, thirdToken, userName, userIcon, new MyWalletInfoCallback(this));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.ll_wallet_recharge) {
            RechargeActivity.start(this);
        } else if (id == R.id.ll_getDeposit) {
            GetDepositActivity.start(this, selectedIndex);
        } else if (id == R.id.rl_accountInfo) {
            AccountInfoActivity.start(this);
        } else if (id == R.id.rl_mybank) {
            BankSettingActivity.start(this);
        } else if (id == R.id.rl_tradeDetail) {
            TradeHistoryActivity.launch(this);
        } else if (id == R.id.rl_secureSetting) {
            SecureSettingActivity.start(this);
        } else if (id == R.id.rl_my_rp) {
            MyRpActivity.start(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Blanks the inherited token once the activity is destroyed, so this instance holds no
        // token afterwards.
        thirdToken = "";
    }
}
