package com.velnetor.normallib.rp.http.model;

import java.io.Serializable;
import java.util.List;

/**
 * An order waiting to be paid, with what the pay step chooses from: the balance, the bound cards
 * and which other channels are open. Flags are 1 for yes.
 */
public class PayInfo implements Serializable {
    public String orderId;
    public String balance;
    public List<BankCard> bankCards;
    public String realName;
    /** Identity verified. */
    public int authStatus;
    /** Ready to bind a card (identity and pay password are in place). */
    public int cardStatus;
    /** Pay password set. */
    public int pwdStatus;
    /** "1" when a pay password must be set before paying from the balance. */
    public String needSetPwd;
    public String aliPayEnabled;
    public String wxPayEnabled;

    public static class BankCard implements Serializable {
        public String bindCardId;
        public String bankName;
        /** Last four digits. */
        public String cardNo;
        /** The phone the bank knows, 11 digits. */
        public String mobile;
        public String logoUrl;
    }
}
