package com.velnetor.normallib.rp.constants;

import com.velnetor.normallib.wallet.constants.UrlConstants;

/** Pages the red-packet screens show in their browser. */
public final class ProtocolUrls {

    /** The payment user agreement, the same page the wallet shows. */
    public static final String USER_PROTOCOL_URL = UrlConstants.USER_TREATY_URL;

    private ProtocolUrls() {
    }
}
