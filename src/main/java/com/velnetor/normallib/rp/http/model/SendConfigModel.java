package com.velnetor.normallib.rp.http.model;

/** The service's limits for sending a red packet. */
public class SendConfigModel {
    /** Most one red packet may hold, in yuan. */
    public String maxAmount;
}
