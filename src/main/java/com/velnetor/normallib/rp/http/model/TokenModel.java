package com.velnetor.normallib.rp.http.model;

/** A one-time token for the next step of a check (SMS code sent, identity checked). */
public class TokenModel {
    public String token;
}
