package com.velnetor.normallib.rp.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velnetor.normallib.wallet.adapter.TradeFragmentAdapter;

import java.util.List;

/** The trade history's pages: the wallet's page adapter under the name the red-packet screens use. */
public class TradePagerAdapter extends TradeFragmentAdapter {

    public TradePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
