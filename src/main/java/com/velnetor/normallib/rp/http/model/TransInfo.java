package com.velnetor.normallib.rp.http.model;

/** One transfer as its detail page shows it. */
public class TransInfo {
    /** True when the viewer sent it. */
    public boolean isSend;
    /** 0 waiting, 1 collected, 2 returned, 3 returned on expiry. */
    public int status;
    public String amount;
    public String formattedMoney;
    public String rebackMoney;
    public String transTime;
    public String collectTime;
}
