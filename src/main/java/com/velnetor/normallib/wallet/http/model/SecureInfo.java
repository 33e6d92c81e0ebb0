package com.velnetor.normallib.wallet.http.model;

/** Security state: 1 = pay password set / identity verified, 0 = not. */
public class SecureInfo {
    public int payPwdState;
    public int identityState;
}
