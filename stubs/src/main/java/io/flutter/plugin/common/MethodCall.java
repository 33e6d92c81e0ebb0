/* Stand-in for the Flutter engine's io.flutter.plugin.common (not served by the registry here): only the members this app calls. */
package io.flutter.plugin.common;

import java.util.Map;

/**
 * One call from the Dart side: a method name and its arguments (a Map of named arguments, or null).
 */
public final class MethodCall {

    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /**
     * The named argument, or null when the arguments are not a map or have no such key.
     */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        if (arguments instanceof Map) {
            return (T) ((Map<?, ?>) arguments).get(key);
        }
        return null;
    }
}
