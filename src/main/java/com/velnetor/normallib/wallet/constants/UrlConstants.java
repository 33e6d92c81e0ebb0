package com.velnetor.normallib.wallet.constants;

/** Pages the wallet shows in its web view. */
public final class UrlConstants {

    /** The wallet's user agreement, shipped with the app (res/raw). */
    public static final String USER_TREATY_URL = "file:///android_res/raw/jrmf_w_user_treaty.html";

    private UrlConstants() {
    }
}
