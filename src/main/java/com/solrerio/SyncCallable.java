/*
 * Runs one event request as a Callable. call first prepares the owner's worker, then passes the
 * request and key to the worker's processor and returns the processor's bytes. Preparation runs
 * again on every call, and exceptions from either step propagate to whoever runs the callable.
 */
package com.solrerio;

import java.util.concurrent.Callable;

public final class SyncCallable implements Callable<byte[]> {
    public final String key;
    public final EventParcel request;
    public final EventService owner;

    public SyncCallable(EventService eventService, EventParcel eventParcel, String str) {
        this.owner = eventService;
        this.request = eventParcel;
        this.key = str;
    }

    @Override
    public final byte[] call() throws Exception {
        EventService.getWorker(this.owner).prepare();
        return EventService.getWorker(this.owner).getProcessor().process(this.request, this.key);
    }
}
