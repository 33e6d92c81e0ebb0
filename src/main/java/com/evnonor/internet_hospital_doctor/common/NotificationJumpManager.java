/*
 * Keeps one process-wide map of jump parameters: get() returns the single instance, created when
 * the holder class is first used. setJumpInfoParams stores the caller's map itself, and it stays
 * null until set.
 */
package com.evnonor.internet_hospital_doctor.common;

import java.util.Map;

public class NotificationJumpManager {

    private Map<String, Object> jumpInfoParams = null;

    private static class NotificationJumpManagerWrapper {
        private static NotificationJumpManager mInstance = new NotificationJumpManager();
    }

    public static NotificationJumpManager get() {
        return NotificationJumpManagerWrapper.mInstance;
    }

    public Map<String, Object> getJumpInfoParams() {
        return jumpInfoParams;
    }

    public void setJumpInfoParams(Map<String, Object> jumpInfoParams) {
        this.jumpInfoParams = jumpInfoParams;
    }
}
