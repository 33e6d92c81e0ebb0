/* Stand-in for Alipay face verification (com.alipay.face.api, not served by the registry here): only the members this app calls. */
package com.alipay.face.api;

/** The outcome of one verification: 1000 means passed, any other code means it did not pass. */
public class ZIMResponse {

    public int code;
    public String reason;

    public ZIMResponse(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }
}
