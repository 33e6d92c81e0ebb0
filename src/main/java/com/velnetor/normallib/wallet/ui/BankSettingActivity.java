/*
 * Lists the bound cards and links to binding a new card and to the list of supported banks. The
 * card list is a field the adapter reads directly; each load clears it, refills it and redraws,
 * then shows the empty text when nothing is bound. Loading happens in onStart rather than
 * initData, so coming back from AddCardFirstActivity reloads the list.
 */
package com.velnetor.normallib.wallet.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.adapter.SingleTypeAdapter;
import com.velnetor.normallib.base.adapter.ViewHolder;
import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.base.view.TitleBar;
import com.velnetor.normallib.wallet.http.HttpCallback;
import com.velnetor.normallib.wallet.http.WalletApi;
import com.velnetor.normallib.wallet.http.model.BankCardInfo;

import java.util.ArrayList;
import java.util.List;

/** 我的银行卡: the bound cards, with links to bind one and to the supported banks. */
public class BankSettingActivity extends BaseActivity {

    /**
     * Owned by this screen and shared with the adapter, which renders whatever this list holds;
     * changes must be followed by notifyDataSetChanged.
     */
    private final List<BankCardInfo> cards = new ArrayList<>();
    private SingleTypeAdapter<BankCardInfo> adapter;
    private TextView emptyText;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, BankSettingActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_w_activity_bank_setting;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.titleBar);
        emptyText = findViewById(R.id.tv_empty);
        ListView listView = findViewById(R.id.listView);
        // Each row shows the bank name and card description joined by a space, for example "某银行
        // 储蓄卡 尾号1234".
        adapter = new SingleTypeAdapter<BankCardInfo>(this, cards, R.layout.jrmf_w_item_bank_cark_list) {
            @Override
            public void convert(ViewHolder holder, BankCardInfo item) {
                ((TextView) holder.getView(R.id.tv_cardName)).setText(item.bankName + " " + item.cardDes);
            }
        };
        listView.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        titleBar.getIvBack().setOnClickListener(this);
        findViewById(R.id.ll_add_card).setOnClickListener(this);
        findViewById(R.id.tv_support_banks).setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs every time the screen becomes visible, not just once, so the list stays current
        // after a card is added elsewhere.
        WalletApi.getBankCards(this, userId, thirdToken, new HttpCallback<List<BankCardInfo>>() {
            @Override
            public void onSuccess(List<BankCardInfo> list) {
                cards.clear();
                if (list != null) {
                    cards.addAll(list);
                }
                adapter.notifyDataSetChanged();
                // The empty text depends on the list after refilling; a null or empty answer shows
                // it. On failure the list and empty text keep their previous state.
                emptyText.setVisibility(cards.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtil.showToast(BankSettingActivity.this, msg);
            }

            @Override
            public void onFinish() {
                LoadingDialog.getInstance().dismissLoading();
            }
        });
    }

    @Override
    protected void initData(Bundle bundle) {
        titleBar.setTitle("我的银行卡");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.ll_add_card) {
            AddCardFirstActivity.start(this);
        } else if (id == R.id.tv_support_banks) {
            SupportBankCardActivity.start(this);
        }
    }
}
