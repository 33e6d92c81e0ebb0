/* Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by the registry here): only the members this app calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Receives the date picked in the time wheels when the user confirms. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
