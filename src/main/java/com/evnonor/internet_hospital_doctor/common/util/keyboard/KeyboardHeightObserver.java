/*
 * Contract for receiving keyboard height changes together with the current orientation.
 */
package com.evnonor.internet_hospital_doctor.common.util.keyboard;

public interface KeyboardHeightObserver {
    void onKeyboardHeightChanged(int height, int orientation);
}
