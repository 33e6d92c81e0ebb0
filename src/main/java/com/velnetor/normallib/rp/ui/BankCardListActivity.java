/*
 * Shows the banks whose cards can be added, one row per bank with a name and an icon.
 * BaseActivity.onCreate runs initViews before onInitData, so the adapter is attached before
 * loadBankCards starts the request. The server reply goes to BankCardsCallback. bankCards is
 * package-visible and never assigned in this class, so the list stays empty until it is filled and
 * the adapter is refreshed elsewhere.
 */
package com.velnetor.normallib.rp.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.ImageLoader;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.rp.http.BankCardApi;
import com.velnetor.normallib.rp.net.model.BankListResult.BankCardItem;

import java.util.List;

public class BankCardListActivity extends BaseActivity {
    /**
     * Starts hidden. Its click goes through RefreshClickListener, not through onClick(int).
     */
    TextView refreshView;
    private ListView listView;
    BankCardAdapter adapter;
    /**
     * Read by the adapter on every count and row request. Null means no rows.
     */
    List<BankCardItem> bankCards;


    @Override
    public int getLayoutId() {
        return R.layout.jrmf_rp_activity_bank_card_list;
    }

    @Override
    public void initViews() {
        refreshView = findViewById(R.id.refresh);
        refreshView.setVisibility(View.GONE);
        listView = findViewById(R.id.recyclerview);
        adapter = new BankCardAdapter();
        listView.setAdapter(adapter);
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // Called after super so any base setup runs first. It needs the adapter created in
        // initViews, which onCreate has already run.
        loadBankCards();
    }

    @Override
    public void initListeners() {
        actionBar.getIvBack().setOnClickListener(this);
        refreshView.setOnClickListener(new RefreshClickListener(this));
    }

    @Override
    public void onClick(int id) {
        if(id == R.id.iv_back){
            finish();
        }
    }

    /**
     * 加载支持银行卡列表
     */
    final void loadBankCards() {
        // This activity is the cancel listener, so cancelling the dialog reaches BaseActivity's
        // OnDialogCancelListener handling.
        LoadingDialog.getInstance().show(BankCardListActivity.this, getString(R.string.loading), this);

        BankCardApi.getSupportBankList(activity, userId,
                thirdToken, new BankCardsCallback(this));
    }

    class BankCardAdapter extends BaseAdapter {
        @Override
        public Object getItem(int position) {
            return getBankCard(position);
        }

        @Override
        public int getCount() {
            // Returning 0 for null lets the list be drawn before the bank list arrives without
            // touching bankCards.
            return bankCards != null ? bankCards.size() : 0;
        }

        public BankCardItem getBankCard(int position) {
            // No bounds or null check: callers must pass a position below getCount.
            return bankCards.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BankCardItem item = bankCards.get(position);
            ViewHolder holder;
            // Rows are recycled: the holder is built once per inflated view and fetched from the
            // tag afterwards, so findViewById runs only for new views.
            if (convertView == null) {
                convertView = LayoutInflater.from(BankCardListActivity.this).inflate(R.layout
                        .jrmf_rp_adapter_banklist_item, parent, false);
                holder = new ViewHolder();
                holder.icon = convertView.findViewById(R.id.iv_bank_icon);
                holder.nameView = convertView.findViewById(R.id.tv_bank_name);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.nameView.setText(item.bankName);

            // Every branch sets both the tag and the image state. A recycled row with no icon URL
            // clears its drawable and tag, so it does not keep the previous bank's icon.
            if (StringUtil.isNotEmpty(item.iconUrl)) {
                holder.icon.setTag(item.iconUrl);
                ImageLoader.getInstance().displayImage(holder.icon, item.iconUrl);
            } else {
                holder.icon.setTag(null);
                holder.icon.setImageDrawable(null);
            }
            return convertView;
        }

        @Override
        public long getItemId(int position) {
            // There is no stable id in the data, so the row position serves as the id.
            return position;
        }

        class ViewHolder {
            ImageView icon;
            TextView nameView;
        }
    }
}
