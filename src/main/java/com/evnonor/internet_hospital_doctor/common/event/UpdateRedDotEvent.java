/*
 * Holds one flag for whether a dot is shown; the constructor always overwrites the false default,
 * and the setter can change the flag later.
 */
package com.evnonor.internet_hospital_doctor.common.event;

public class UpdateRedDotEvent {

    private boolean isShowDot = false;

    public boolean isShowDot() {
        return isShowDot;
    }

    public void setShowDot(boolean showDot) {
        isShowDot = showDot;
    }

    public UpdateRedDotEvent(boolean isShowDot) {
        this.isShowDot = isShowDot;
    }
}
