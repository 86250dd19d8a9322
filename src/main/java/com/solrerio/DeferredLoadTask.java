/*
 * Runnable that, when run, has the owner's handler flush first and then handle the stored request
 * with its tag, so handling always follows a flush on the same handler.
 */
package com.solrerio;

public final class DeferredLoadTask implements Runnable {
    public final EventParcel request;
    public final String tag;
    public final EventLoader owner;

    public DeferredLoadTask(EventLoader eventLoader, EventParcel eventParcel, String str) {
        this.owner = eventLoader;
        this.request = eventParcel;
        this.tag = str;
    }

    @Override
    public final void run() {
        EventLoader.getHandler(this.owner).flush();
        EventLoader.getHandler(this.owner).handle(this.request, this.tag);
    }
}
