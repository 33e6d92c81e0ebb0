/* Stand-in for Alipay face verification (com.alipay.face.api, not served by the registry here): only the members this app calls. */
package com.alipay.face.api;

public interface ZIMCallback {

    /** Receives the outcome; the return value tells whether the app has handled it. */
    boolean response(ZIMResponse response);
}
