package com.velnetor.normallib.wallet.http.model;

/** One line of the trade history: a signed amount ("+12.00", "-5.00") with its kind and time. */
public class TradeItem {
    public String title;
    public String amount;
    public String time;
    public String status;
}
