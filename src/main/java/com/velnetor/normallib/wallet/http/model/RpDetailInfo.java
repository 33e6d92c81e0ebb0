package com.velnetor.normallib.wallet.http.model;

import java.util.List;

/** A red packet as its detail page shows it, with one page of who took a share. */
public class RpDetailInfo {
    public String userId;
    public String userName;
    public String avatar;
    public String blessing;
    /** 0 = to one person, 1 = to a group. */
    public int rpType;
    /** 1 = random shares ("拼手气"). */
    public int pinType;
    /** 1 when the viewer sent it. */
    public int selfFlag;
    /** 0 = all taken, 1 = shares left. */
    public int status;
    public int totalCount;
    public int leftCount;
    public String totalAmount;
    public String receivedAmount;
    public String myAmount;
    public String finishTime;
    public int totalPage;
    public List<RecordItem> records;

    public static class RecordItem {
        public String userName;
        public String time;
        public String amount;
        /** 1 for the largest share. */
        public int isBest;
    }
}
