package com.solrerio;

public final class DispatchRunnable implements Runnable {
    public final RequestManager2.Listener callback;
    public final MessageEventParcelable response;

    public DispatchRunnable(RequestManager2.Listener listener, MessageEventParcelable messageEventParcelable) {
        this.callback = listener;
        this.response = messageEventParcelable;
    }

    /**
     * Runs on whichever thread executes this runnable. The cast throws ClassCastException if the
     * event is not a MarkerInterface3.
     */
    @Override
    public final void run() {
        this.callback.requestManager.onMessageReceived((MarkerInterface3) this.response);
    }
}
