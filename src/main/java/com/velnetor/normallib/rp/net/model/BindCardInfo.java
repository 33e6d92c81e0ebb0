package com.velnetor.normallib.rp.net.model;

/** A card binding started by an SMS code; bindId ties the code to it. */
public class BindCardInfo {
    public String bindId;
}
