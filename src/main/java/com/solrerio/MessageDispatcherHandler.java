/*
 * Runs message handling on the given Looper's thread by passing each received message, with the
 * owning dispatcher, to MessageDispatcher.handleMessage.
 */
package com.solrerio;

import android.os.Looper;
import android.os.Message;

public final class MessageDispatcherHandler extends LooperHandler {

    public final MessageDispatcher owner;

    public MessageDispatcherHandler(MessageDispatcher messageDispatcher, Looper looper) {
        super(looper);
        this.owner = messageDispatcher;
    }

    @Override
    public final void handleMessage(Message message) {
        MessageDispatcher.handleMessage(this.owner, message);
    }
}
