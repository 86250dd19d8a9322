package com.solrerio;

/**
 * Receiver of wearable node and message events; its Listener hands each event on to it. The
 * callbacks do nothing unless a subclass overrides them.
 */
public class WearableEventReceiver {
    public void handleNode(WearableNode node) {
    }

    public void onMessageReceived(MessageEvent messageEvent) {
    }

    /**
     * Holds the manager that events are handed to.
     */
    public static final class Listener {
        public final WearableEventReceiver requestManager;

        public Listener(WearableEventReceiver requestManager) {
            this.requestManager = requestManager;
        }

        public final WearableEventReceiver getRequestManager() {
            return this.requestManager;
        }
    }
}
