/* Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by the registry here): only the members this app calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Called with the inflated custom picker layout so the caller can wire its own buttons. */
public interface CustomListener {
    void customLayout(View v);
}
