/* Stand-in for the Flutter engine's io.flutter.embedding.engine (not served by the registry here): only the members this app calls. */
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;

/** One engine; no Dart code runs here, only its messenger with the registered channels. */
public class FlutterEngine {

    private final DartExecutor dartExecutor = new DartExecutor();

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
