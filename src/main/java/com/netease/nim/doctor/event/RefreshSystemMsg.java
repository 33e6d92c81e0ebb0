package com.netease.nim.doctor.event;

/**
 * EventBus event: the system messages shown on the message tab should be fetched again.
 */
public class RefreshSystemMsg {
}
