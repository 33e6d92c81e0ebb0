package com.velnetor.normallib.rp.net.model;

import java.io.Serializable;

/** A card number looked up by the service: its bank, and the identity it is to be bound under. */
public class CardInfo implements Serializable {
    public String cardNo;
    public String bankName;
    public String bankCode;
    public String realName;
    public String idNo;
}
