package com.velnetor.normallib.rp.http.model;

public class SendEnvelopeModel {
}
