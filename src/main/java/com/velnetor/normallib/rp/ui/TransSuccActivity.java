/*
 * Shows a success screen after a transfer. It displays the receiver's name (cut to 10 characters
 * plus "...") and the formatted amount that start() passed as extras. Back navigation is blocked:
 * the back icon is hidden and onBackPressed does nothing. The finish button tells a still-open
 * TransAccountActivity that the transfer finished, then closes this screen.
 */
package com.velnetor.normallib.rp.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.manager.ActivityManager2;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.rp.widget.ActionBarView;

/**
 * 转账成功
 */
public class TransSuccActivity extends TransBaseActivity {

    private TextView userNameText, transMoneyText;
    private Button finishButton;

    /**
     * The extra keys "receiptName" and "transMoney" must match the keys initData reads back.
     */
    public static void start(Activity from, String userName, String money) {
        Intent in = new Intent(from, TransSuccActivity.class);
        Bundle b = new Bundle();
        b.putString("receiptName", userName);
        b.putString("transMoney", money);
        in.putExtras(b);
        from.startActivity(in);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_rp_activity_trans_succ;
    }

    @Override
    public void initViews() {

        actionBarView = findViewById(R.id.actionbar);
        // The back icon is hidden, and onBackPressed below is empty, so the finish button is the
        // only way off this screen.
        actionBarView.getIvBack().setVisibility(View.GONE);
        userNameText = findViewById(R.id.tv_username);
        transMoneyText = findViewById(R.id.tv_trans_money);
        finishButton = findViewById(R.id.btn_trans_finish);
    }

    @Override
    public void initListeners() {
        finishButton.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle args) {

        if (null != args) {
            String userName = args.getString("receiptName");
            String money = args.getString("transMoney");
            // A 12-character name keeps its first 10 characters plus "...", giving 13; a name of
            // 10 or fewer characters is shown as is.
            if (userName.length() > 10) {
                userName = userName.substring(0, 10) + "...";
            }
            // 转账给张三
            userNameText.setText(String.format(
                    getString(R.string.jrmf_trans_to_who), userName));
            // 显示金额
            transMoneyText.setText(StringUtil.formatMoney(money));
        }
    }

    @Override
    public void onClick(int id) {
        if (id == R.id.btn_trans_finish) {
            // 判断是否已finish
            TransAccountActivity transActivity = ActivityManager2.getInstance()
                    .findActivity(TransAccountActivity.class);
            // ActivityManager2 returns null when no TransAccountActivity is tracked, and in that
            // case nothing is notified and only this screen closes.
            if (null != transActivity) {
                // 已存在，通知转账完成
                transActivity.onTransSucceeded();
            }
            finish();
        }
    }

    // 设置为不能点击返回键
    @Override
    public void onBackPressed() {
    }
}
