package com.netease.nim.uikit.common.util;

/**
 * EventBus event telling listeners whether the doctor may prescribe (the prescription switch).
 */
public class PrescriptionReceiveMessage {
    private final boolean prescriptionOn;

    public PrescriptionReceiveMessage(boolean prescriptionOn) {
        this.prescriptionOn = prescriptionOn;
    }

    public boolean isPrescriptionOn() {
        return prescriptionOn;
    }
}
