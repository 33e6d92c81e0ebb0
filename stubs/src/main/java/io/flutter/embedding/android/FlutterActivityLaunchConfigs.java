/* Stand-in for the Flutter engine's io.flutter.embedding.android (not served by the registry here): only the members this app calls. */
package io.flutter.embedding.android;

public class FlutterActivityLaunchConfigs {

    /** Whether a Flutter page's window is drawn opaque or lets the page below show through. */
    public enum BackgroundMode {
        opaque,
        transparent
    }
}
