/* Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by the registry here): only the members this app calls. */
package com.bigkoo.pickerview.listener;

/** Called by WheelTime whenever one of its wheels moves. */
public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
