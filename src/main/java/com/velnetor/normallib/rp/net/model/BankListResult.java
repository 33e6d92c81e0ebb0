package com.velnetor.normallib.rp.net.model;

import java.util.List;

/** The banks whose cards can be bound. */
public class BankListResult {
    public List<BankCardItem> banks;

    public static class BankCardItem {
        public String bankName;
        public String iconUrl;
    }
}
