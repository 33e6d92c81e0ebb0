/* Stand-in for the Flutter engine's io.flutter.embedding.engine (not served by the registry here): only the members this app calls. */
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

/** The engine's Dart side; here it only owns the messenger the channels live on. */
public class DartExecutor {

    private final BinaryMessenger messenger = new BinaryMessenger();

    public BinaryMessenger getBinaryMessenger() {
        return messenger;
    }
}
