/*
 * Receives the bound cards for RechargeActivity and sets its card views and recharge limit
 * directly. Either the card row or the add-card row is visible, never both.
 */
package com.velnetor.normallib.wallet.ui;

import android.view.View;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.ImageLoader;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.wallet.http.HttpCallback;
import com.velnetor.normallib.wallet.http.model.BankCardInfo;

import java.util.List;

/**
 * The bound cards for a recharge: with none, only the add-card row shows; otherwise the first card
 * is picked and its limit becomes the recharge limit.
 */
class BankCardsCallback extends HttpCallback<List<BankCardInfo>> {

    private final RechargeActivity activity;

    BankCardsCallback(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<BankCardInfo> cards) {
        // The whole list is kept, even when null or empty, so the activity can later pick another
        // card by position.
        activity.cardList = cards;
        boolean hasCard = cards != null && !cards.isEmpty();
        activity.bankCardLayout.setVisibility(hasCard ? View.VISIBLE : View.GONE);
        activity.addCardLayout.setVisibility(hasCard ? View.GONE : View.VISIBLE);
        if (hasCard) {
            // Only the first card is used here; its limit string is turned into a float for the
            // amount check, so a limit of "5000" gives 5000.0.
            activity.maxAmount = StringUtil.toFloat(cards.get(0).rechargeLimit);
            BankCardInfo card = cards.get(0);
            activity.cardNameText.setText(card.bankName);
            // The card description is placed into a format string from resources, for example "储蓄卡
            // 尾号1234" into the card-type text.
            activity.cardTypeText.setText(String.format(activity.getString(R.string.jrmf_w_card_des), card.cardDes));
            activity.mountTipText.setText(String.format(activity.getString(R.string.jrmf_w_card_recharge_limit), card.rechargeLimit));
            ImageLoader.getInstance().displayImage(activity.bankCardIcon, card.logoUrl);
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        ToastUtil.showToast(activity, msg);
    }

    @Override
    public void onFinish() {
        LoadingDialog.getInstance().dismissLoading();
    }
}
