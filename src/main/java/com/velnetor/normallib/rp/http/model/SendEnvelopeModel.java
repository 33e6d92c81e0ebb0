package com.velnetor.normallib.rp.http.model;

/** A red packet created by the service and the order that pays for it. */
public class SendEnvelopeModel extends PayInfo {
    public String envelopeId;
    public String amount;
}
