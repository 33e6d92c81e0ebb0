/* Stand-in for FlutterBoost (com.idlefish.flutterboost, not served by the registry here): only the members this app calls. */
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Holds one engine and the app's delegate. setup hands the engine to the callback (where the app
 * registers its channels) and tracks the resumed activity; open asks the delegate to push the
 * Flutter page. Dart runs nowhere here, so events sent to Flutter have no receiver.
 */
public class FlutterBoost {

    private static final String TAG = "FlutterBoost";

    /** Called once the engine exists, before any page uses it. */
    public interface Callback {
        void onStart(FlutterEngine engine);
    }

    private static final FlutterBoost INSTANCE = new FlutterBoost();

    private FlutterBoostDelegate delegate;
    private FlutterEngine engine;
    private Activity currentActivity;
    private Application application;

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public void setup(Application application, FlutterBoostDelegate delegate, Callback callback) {
        this.delegate = delegate;
        if (engine == null) {
            engine = new FlutterEngine();
        }
        // Each new application gets its own tracker; the screens of an earlier one are gone.
        if (this.application != application) {
            this.application = application;
            currentActivity = null;
            application.registerActivityLifecycleCallbacks(new ActivityTracker());
        }
        if (callback != null) {
            callback.onStart(engine);
        }
    }

    /** The engine made by setup (null before it); the host reaches the app's channels through it. */
    public FlutterEngine getEngine() {
        return engine;
    }

    /** Opens a Flutter page through the delegate; ignored before setup. */
    public void open(FlutterBoostRouteOptions options) {
        if (delegate == null) {
            Log.w(TAG, "open before setup: " + options.pageName());
            return;
        }
        delegate.pushFlutterRoute(options);
    }

    public void sendEventToFlutter(String key, Map<String, Object> args) {
        Log.d(TAG, "event to Flutter (no Dart side here): " + key + " " + args);
    }

    /** The activity most recently resumed and not yet destroyed, or null. */
    public Activity currentActivity() {
        return currentActivity;
    }

    private class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            currentActivity = activity;
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (currentActivity == activity) {
                currentActivity = null;
            }
        }
    }
}
