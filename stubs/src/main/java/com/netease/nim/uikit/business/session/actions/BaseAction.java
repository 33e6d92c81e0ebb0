/* Stand-in for the NetEase IM UI kit (com.netease.nim.uikit, the parts not in this repo; not served by the registry here): only the members this app calls. */
package com.netease.nim.uikit.business.session.actions;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;

/**
 * A button of the session screen (icon and title). The screen gives it its container and index;
 * makeRequestCode folds the index into a request code so the screen can hand the result back to
 * this action, with the action's own code.
 */
public abstract class BaseAction implements Serializable {
    private final int iconResId;
    private final int titleId;
    private transient int index;
    private transient Container container;

    protected BaseAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    public FragmentActivity getActivity() {
        return container == null ? null : container.activity;
    }

    public String getAccount() {
        return container == null ? null : container.account;
    }

    public SessionTypeEnum getSessionType() {
        return container == null ? null : container.sessionType;
    }

    public Container getContainer() {
        return container;
    }

    public void setContainer(Container container) {
        this.container = container;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public abstract void onClick();

    /** requestCode is the action's own code, as passed to makeRequestCode. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    protected void sendMessage(IMMessage message) {
        container.proxy.sendMessage(message);
    }

    /** requestCode must fit in 8 bits. */
    protected int makeRequestCode(int requestCode) {
        if ((requestCode & 0xffffff00) != 0) {
            throw new IllegalArgumentException("Can only use lower 8 bits for requestCode");
        }
        return ((index + 1) << 8) + (requestCode & 0xff);
    }
}
