/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served by the registry here): only the members this app calls. */
package com.netease.nimlib.sdk;

/** Handle of an asynchronous call; the callback gets the outcome once it is known. */
public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
