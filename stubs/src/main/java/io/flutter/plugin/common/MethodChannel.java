/* Stand-in for the Flutter engine's io.flutter.plugin.common (not served by the registry here): only the members this app calls. */
package io.flutter.plugin.common;

/**
 * A named channel on an engine's messenger. The handler set here receives the calls the Dart side
 * (here: the host, through {@link BinaryMessenger#dispatch}) makes on this channel's name.
 */
public class MethodChannel {

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    /** The answer to one call; a handler may keep it and answer later. */
    public interface Result {
        void success(Object result);
    }

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Replaces this channel's handler on the messenger; null removes it. */
    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMethodCallHandler(name, handler);
    }
}
