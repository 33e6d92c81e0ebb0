package com.velnetor.normallib.rp.adapter;

public class TradePagerAdapter {
}
