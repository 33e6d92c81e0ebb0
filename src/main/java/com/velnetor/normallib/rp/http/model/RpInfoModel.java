package com.velnetor.normallib.rp.http.model;

import java.io.Serializable;
import java.util.List;

/** One red packet as its detail page shows it, with one page of receivers. */
public class RpInfoModel implements Serializable {
    public String senderId;
    public String senderName;
    public String senderAvatar;
    public String blessing;
    /** 0 all taken, 1 still open. */
    public int status;
    /** 1 group packet. */
    public int groupFlag;
    /** 1 random shares. */
    public int pinFlag;
    /** 1 when the viewer sent it. */
    public int selfFlag;
    public String myAmount;
    public int totalCount;
    public String totalAmount;
    public int receivedCount;
    public String receivedAmount;
    public String finishTime;
    public int totalPage;
    public List<RpReceiver> receivers;

    public static class RpReceiver implements Serializable {
        public String name;
        public String time;
        public String amount;
        public int bestFlag;
    }
}
