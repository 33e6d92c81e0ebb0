package com.netease.nim.doctor.rts;

/**
 * Whiteboard sessions start from the kit itself; the app only hands it its options (its logout),
 * which NimApplication does right before this.
 */
public class RTSHelper {

    public static void init() {
        // Nothing beyond RTSKit.init: see the class comment.
    }
}
