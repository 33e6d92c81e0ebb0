package com.velnetor.normallib.wallet.http.model;

/** One red packet in the received or sent list. */
public class RpItem {
    public String rpId;
    public String name;
    public String amount;
    public String time;
    public String blessing;
}
