/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served by the registry here): only the members this app calls. */
package com.netease.nimlib.sdk;

import java.io.Serializable;

/** Receives the events of one observe...(observer, true) registration. */
public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
