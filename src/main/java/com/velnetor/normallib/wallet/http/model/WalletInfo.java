package com.velnetor.normallib.wallet.http.model;

/** The wallet summary: balances in yuan and the number of bound cards. */
public class WalletInfo {
    public String balance;
    public String freezeAmount;
    public int cardCount;
    /** 1 when withdrawals may use the quick (fee) channel. */
    public int isSupportQuickRedeem;
    /** Whether frozen records exist, which shows the frozen-records switch. */
    public boolean freezeExist;
}
