package com.velnetor.normallib.base.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's open screens, in the order they were opened. Each base activity adds itself in
 * onCreate and removes itself in onDestroy.
 */
public class ActivityManager2 {

    private static final ActivityManager2 INSTANCE = new ActivityManager2();

    private final List<Activity> activities = new ArrayList<>();

    private ActivityManager2() {
    }

    public static ActivityManager2 getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The most recently opened live screen of that class, or null. */
    @SuppressWarnings("unchecked")
    public synchronized <T extends Activity> T getActivity(Class<T> type) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i);
            if (a.getClass() == type && !a.isFinishing()) {
                return (T) a;
            }
        }
        return null;
    }

    public <T extends Activity> T findActivity(Class<T> type) {
        return getActivity(type);
    }

    /** Finishes every open screen of that class (a step of a flow that is done). */
    public synchronized void finishActivity(Class<? extends Activity> type) {
        for (Activity a : new ArrayList<>(activities)) {
            if (a.getClass() == type) {
                activities.remove(a);
                if (!a.isFinishing()) {
                    a.finish();
                }
            }
        }
    }

    /** Finishes every open screen of the library (after a payment flow ends, for instance). */
    public synchronized void finishAll() {
        for (Activity a : new ArrayList<>(activities)) {
            if (!a.isFinishing()) {
                a.finish();
            }
        }
        activities.clear();
    }
}
