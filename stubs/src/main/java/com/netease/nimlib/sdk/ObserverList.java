/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served by the registry here): only the members this app calls. */
package com.netease.nimlib.sdk;

import java.util.ArrayList;
import java.util.List;

/** The registered observers of one event kind; register(o, false) removes that same instance. */
public class ObserverList<T> {
    private final List<Observer<T>> observers = new ArrayList<>();

    public synchronized void register(Observer<T> observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }

    public void notify(T event) {
        List<Observer<T>> copy;
        synchronized (this) {
            copy = new ArrayList<>(observers);
        }
        for (Observer<T> o : copy) {
            o.onEvent(event);
        }
    }

    public synchronized int size() {
        return observers.size();
    }
}
