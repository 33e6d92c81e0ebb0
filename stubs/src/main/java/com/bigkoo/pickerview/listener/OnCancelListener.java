/* Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by the registry here): only the members this app calls. */
package com.bigkoo.pickerview.listener;

/** Cancel callback of a picker. */
public interface OnCancelListener {
    void onCancel();
}
