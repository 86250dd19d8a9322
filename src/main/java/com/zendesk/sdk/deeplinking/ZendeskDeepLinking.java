package com.zendesk.sdk.deeplinking;

/** Knows which request the user is looking at, so a link to it refreshes that screen. */
public enum ZendeskDeepLinking {
    INSTANCE;

    private String visibleRequestId;
    private Runnable refresher;

    /** Called by the request screen while it shows; null clears it. */
    public synchronized void setVisibleRequest(String requestId, Runnable refresher) {
        this.visibleRequestId = requestId;
        this.refresher = refresher;
    }

    /** True when the request is on screen now: its comments are reloaded there and no screen opens. */
    public synchronized boolean refreshComments(String requestId) {
        if (requestId != null && requestId.equals(visibleRequestId) && refresher != null) {
            refresher.run();
            return true;
        }
        return false;
    }
}
