package com.solrerio;

/**
 * Runnable that hands a node to the request manager of a listener.
 */
public final class CallbackRunnable2 implements Runnable {

    public final NearbyNode result;
    public final WearableEventReceiver.Listener callback;

    public CallbackRunnable2(WearableEventReceiver.Listener callback, NearbyNode result) {

        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        // The request manager is looked up when the task runs, not when it is created.
        this.callback.getRequestManager().handleNode(this.result);
    }
}
