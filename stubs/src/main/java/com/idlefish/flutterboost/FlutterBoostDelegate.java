/* Stand-in for FlutterBoost (com.idlefish.flutterboost, not served by the registry here): only the members this app calls. */
package com.idlefish.flutterboost;

/** The app's side of page routing: FlutterBoost asks it to open native pages and Flutter pages. */
public interface FlutterBoostDelegate {

    void pushNativeRoute(FlutterBoostRouteOptions options);

    void pushFlutterRoute(FlutterBoostRouteOptions options);
}
