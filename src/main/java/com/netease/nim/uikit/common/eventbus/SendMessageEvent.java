/*
 * Wraps a single IM message so it travels as one event object; the setter can replace the message
 * after construction.
 */
package com.netease.nim.uikit.common.eventbus;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public class SendMessageEvent {
    private IMMessage message;

    public SendMessageEvent(IMMessage message) {
        this.message = message;
    }

    public IMMessage getMessage() {
        return message;
    }

    public void setMessage(IMMessage message) {
        this.message = message;
    }
}
