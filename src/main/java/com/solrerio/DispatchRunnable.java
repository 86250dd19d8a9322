package com.solrerio;

public final class DispatchRunnable implements Runnable {
    public final WearableEventReceiver.Listener callback;
    public final MessageEventParcelable response;

    public DispatchRunnable(WearableEventReceiver.Listener listener, MessageEventParcelable messageEventParcelable) {
        this.callback = listener;
        this.response = messageEventParcelable;
    }

    /**
     * Runs on whichever thread executes this runnable. The cast throws ClassCastException if the
     * event is not a MessageEvent.
     */
    @Override
    public final void run() {
        this.callback.requestManager.onMessageReceived((MessageEvent) this.response);
    }
}
