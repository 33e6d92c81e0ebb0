/* Stand-in for Alipay face verification (com.alipay.face.api, not served by the registry here): only the members this app calls. */
package com.alipay.face.api;

import android.content.Context;

public class ZIMFacadeBuilder {

    public static ZIMFacade create(Context context) {
        return new ZIMFacade();
    }
}
