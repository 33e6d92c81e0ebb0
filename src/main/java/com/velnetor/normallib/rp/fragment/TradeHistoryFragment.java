package com.velnetor.normallib.rp.fragment;

public class TradeHistoryFragment {
}
