package com.velnetor.normallib.wallet.http.model;

import java.io.Serializable;

/** A bank card: one bound to the account, or one bank the service supports. */
public class BankCardInfo implements Serializable {
    public String cardId;
    public String bankName;
    /** e.g. "储蓄卡 尾号1234". */
    public String cardDes;
    public String logoUrl;
    /** Largest single recharge with this card, in yuan. */
    public String rechargeLimit;
}
