/* Stand-in for adapter_rxjava2 (com.xzy.adapter_rxjava2, not served by the registry here): only the members this app calls. */
package com.xzy.adapter_rxjava2;

import retrofit2.Call;

/** A failure of a Retrofit call, carrying the call so the caller can name the request. */
public class NetThrowable extends Exception {
    private final Call<?> call;

    public NetThrowable(Throwable cause, Call<?> call) {
        super(cause == null ? null : cause.getMessage(), cause);
        this.call = call;
    }

    public Call<?> getCall() {
        return call;
    }
}
