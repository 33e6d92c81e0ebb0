/* Stand-in for the Flutter engine's io.flutter.plugin.common (not served by the registry here): only the members this app calls. */
package io.flutter.plugin.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * An engine's message hub: channel name to handler. There is no Dart isolate here, so the host
 * plays the Dart side by calling {@link #dispatch}.
 */
public class BinaryMessenger {

    private final Map<String, MethodChannel.MethodCallHandler> handlers = new ConcurrentHashMap<>();

    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /**
     * Hands a call made on {@code channel} to its handler. False when no handler is registered
     * there (the call then gets no answer, as a missing plugin would).
     */
    public boolean dispatch(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            return false;
        }
        handler.onMethodCall(call, result);
        return true;
    }
}
