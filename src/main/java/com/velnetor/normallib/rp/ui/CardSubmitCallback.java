package com.velnetor.normallib.rp.ui;

import android.content.Context;
import android.content.Intent;

import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.rp.net.model.CardInfo;

/**
 * Card number recognised: without a known identity the user fills it in (first step, request
 * 260), else only the bank's phone is asked (second step, 261).
 */
class CardSubmitCallback extends ScreenCallBack<AddCardActivity, CardInfo> {

    CardSubmitCallback(AddCardActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(Context context, CardInfo card) {
        boolean identityKnown = card != null && StringUtil.isNotEmpty(card.realName) && StringUtil.isNotEmpty(card.idNo);
        Intent intent = new Intent(activity, identityKnown ? AddCardSecondActivity.class : AddCardFirsstActivity.class);
        intent.putExtra("resultObj", card);
        activity.startActivityForResult(intent, identityKnown ? 261 : 260);
    }
}
