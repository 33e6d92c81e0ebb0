package com.netease.nim.uikit.common.util;

import androidx.fragment.app.FragmentManager;

/**
 * EventBus event asking the doctor's page to show that qualifications are incomplete. type 1 is the
 * "qualification not complete" prompt; manager is the fragment manager of the screen that asks.
 */
public class QualificationSendMessage {
    private final int type;
    private final FragmentManager manager;

    public QualificationSendMessage(int type, FragmentManager manager) {
        this.type = type;
        this.manager = manager;
    }

    public int getType() {
        return type;
    }

    public FragmentManager getManager() {
        return manager;
    }
}
