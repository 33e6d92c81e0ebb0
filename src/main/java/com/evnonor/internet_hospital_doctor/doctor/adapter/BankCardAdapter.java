package com.evnonor.internet_hospital_doctor.doctor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResBankCard;

/**
 * The doctor's bound bank cards: bank name and the card number with only its last four digits
 * shown. The delete text goes to the child-click listener.
 */
public class BankCardAdapter extends BaseQuickAdapter<ResBankCard.DataBean, BaseViewHolder> {

    public BankCardAdapter() {
        super(R.layout.item_bank_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResBankCard.DataBean item) {
        helper.setText(R.id.tv_bank_name, item.getBank_name());
        helper.setText(R.id.tv_card_number, mask(item.getAccount()));
        helper.addOnClickListener(R.id.tv_delete);
    }

    /** "6222020200112233" becomes "**** **** **** 2233"; short or empty numbers stay as they are. */
    static String mask(String account) {
        if (account == null || account.length() <= 4) {
            return account == null ? "" : account;
        }
        return "**** **** **** " + account.substring(account.length() - 4);
    }
}
