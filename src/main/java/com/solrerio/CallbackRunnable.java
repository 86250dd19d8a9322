/*
 * Defers one call: when run, it hands the stored node, cast to WearableNode, to the listener's
 * request manager.
 */
package com.solrerio;

public final class CallbackRunnable implements Runnable {
    public final WearableEventReceiver.Listener listener;
    public final NearbyNode node;

    public CallbackRunnable(WearableEventReceiver.Listener listener, NearbyNode nearbyNode) {
        this.listener = listener;
        this.node = nearbyNode;
    }

    @Override
    public final void run() {
        this.listener.requestManager.handleNode((WearableNode) this.node);
    }
}
