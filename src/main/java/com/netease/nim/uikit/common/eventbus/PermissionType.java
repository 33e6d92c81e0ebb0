/*
 * Pairs an integer type code with an Activity, both public and unset until assigned.
 */
package com.netease.nim.uikit.common.eventbus;

import android.app.Activity;

public class PermissionType {
    public int  type;
    public Activity activity;
}
