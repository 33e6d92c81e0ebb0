package com.netease.nim.uikit.common.util;

/**
 * EventBus event telling listeners whether the doctor's qualifications are complete.
 */
public class QualificationReceiveMessage {
    private final boolean complete;

    public QualificationReceiveMessage(boolean complete) {
        this.complete = complete;
    }

    public boolean isComplete() {
        return complete;
    }
}
