/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served by the registry here): only the members this app calls. */
package com.netease.nimlib.sdk;

/** An InvocationFuture that can be cancelled before it completes. */
public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
