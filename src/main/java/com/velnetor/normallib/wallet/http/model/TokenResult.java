package com.velnetor.normallib.wallet.http.model;

/**
 * What a passed check returns: a one-time token for the next step (changing the pay password after
 * the old one or an SMS code was checked), or the request id of a sent SMS code.
 */
public class TokenResult {
    public String valiToken;
    public String requestCode;
    public String orderId;
}
