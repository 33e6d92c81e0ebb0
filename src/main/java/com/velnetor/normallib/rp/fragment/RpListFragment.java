package com.velnetor.normallib.rp.fragment;

/**
 * Received (index 0) or sent (index 1) red packets: the wallet's list, under the name the
 * red-packet screens use (arguments index, userId, thirdToken).
 */
public class RpListFragment extends com.velnetor.normallib.wallet.fragment.RpListFragment {
}
