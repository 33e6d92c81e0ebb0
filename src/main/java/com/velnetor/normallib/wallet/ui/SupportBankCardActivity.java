/*
 * Lists the bank cards that can be used, each row showing a logo and a bank name. initData sets
 * the title, sends getSupportBankList with a loading dialog, then creates the bankCards list and
 * the BankCardAdapter bound to the ListView. BankCardAdapter fills one row for each BankCardInfo
 * through convert.
 */
package com.velnetor.normallib.wallet.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.adapter.SingleTypeAdapter;
import com.velnetor.normallib.base.adapter.ViewHolder;
import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.ImageLoader;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.view.TitleBar;
import com.velnetor.normallib.wallet.http.WalletApi;
import com.velnetor.normallib.wallet.http.model.BankCardInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持的银行卡列表
 */

public class SupportBankCardActivity extends BaseActivity {
    private ListView listView;
    /**
     * Backing list for the adapter; it starts empty when the adapter is created.
     */
    List<BankCardInfo> bankCards;
    BankCardAdapter adapter;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SupportBankCardActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_w_activity_support_bank_card;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.titleBar);
        listView = findViewById(R.id.listView);
    }

    @Override
    public void initListeners() {
        titleBar.getIvBack().setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle bundle) {
        titleBar.setTitle("银行卡列表");
        // The request is sent first; bankCards and the adapter are created right after, within the
        // same call.
        requestBankCards();
        bankCards = new ArrayList<>();
        adapter = new BankCardAdapter(activity, bankCards, R.layout.jrmf_w_item_bank_cark_list);
        listView.setAdapter(adapter);
    }

    private void requestBankCards() {
        // The activity is passed both as the dialog's context and as its third argument.
        LoadingDialog.getInstance().showLoading(this, "加载中...", this);
        WalletApi.getSupportBankList(activity, userId, thirdToken, new BankCardListCallback(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * One row layout for every item; convert binds a BankCardInfo to a reused row.
     */
    class BankCardAdapter extends SingleTypeAdapter<BankCardInfo> {
        public BankCardAdapter(Context context, List<BankCardInfo> items, int res) {
            super(context, items, res);
        }

        @Override
        public void convert(ViewHolder holder, BankCardInfo item) {
            ImageView bankCardLogoView = (ImageView) holder.getView(R.id.iv_bankCardLogo);
            TextView bankCardNameView = (TextView) holder.getView(R.id.tv_cardName);

            if (StringUtil.isNotEmpty(item.logoUrl)) {
                // The tag is set to the URL when there is a logo, and cleared along with the image
                // when there is not, so a reused row never keeps the previous card's logo.
                bankCardLogoView.setTag(item.logoUrl);
                ImageLoader.getInstance().displayImage(bankCardLogoView, item.logoUrl);
            } else {
                bankCardLogoView.setTag(null);
                bankCardLogoView.setImageDrawable(null);
            }

            // The bank name is set on every bind, whether or not a logo is present.
            bankCardNameView.setText(item.bankName);
        }
    }
}
