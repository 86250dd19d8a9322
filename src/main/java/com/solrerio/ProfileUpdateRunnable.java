/*
 * Holds one request's arguments so the request can run later, possibly on another thread. run
 * forwards the shared AtomicReference, key, value, extra and forced flag to the client obtained
 * from the owner's host. This class only passes the reference on and never reads it.
 */
package com.solrerio;

import java.util.concurrent.atomic.AtomicReference;

public final class ProfileUpdateRunnable implements Runnable {
    public final AtomicReference result;
    public final String value;
    public final String extra;
    public final String key;
    public final boolean forced;
    public final ServiceHost2 owner;

    public ProfileUpdateRunnable(ServiceHost2 serviceHost, AtomicReference atomicReference, String str, String str2, String str3, boolean z) {
        this.owner = serviceHost;
        this.result = atomicReference;
        this.key = str;
        this.value = str2;
        this.extra = str3;
        this.forced = z;
    }

    @Override
    public final void run() {
        this.owner.host.getClient().request(this.result, this.key, this.value, this.extra, this.forced);
    }
}
