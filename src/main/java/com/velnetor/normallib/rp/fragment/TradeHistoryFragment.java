package com.velnetor.normallib.rp.fragment;

import android.os.Bundle;

import com.velnetor.normallib.wallet.fragment.TradeListFragment;

/** One tab of the trade history: all (type 0), income (1) or expense (2). */
public class TradeHistoryFragment extends TradeListFragment {

    public static TradeHistoryFragment newInstance(String userId, String thirdToken, int type) {
        TradeHistoryFragment fragment = new TradeHistoryFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putString("thirdToken", thirdToken);
        args.putInt("type", type);
        args.putInt("freeze", 0);
        fragment.setArguments(args);
        return fragment;
    }
}
