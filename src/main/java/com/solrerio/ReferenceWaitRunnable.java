/*
 * Looks up a config flag value for the host's app id and stores it in a shared AtomicReference.
 * Another thread waiting on that reference's monitor is woken to read the result.
 */
package com.solrerio;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceWaitRunnable implements Runnable {
    public final AtomicReference reference;
    public final ServiceHost2 host;

    public ReferenceWaitRunnable(ServiceHost2 serviceHost2, AtomicReference atomicReference) {
        this.host = serviceHost2;
        this.reference = atomicReference;
    }

    @Override
    public final void run() {
        // notify may only be called while holding the reference's monitor, otherwise it throws
        // IllegalMonitorStateException.
        synchronized (this.reference) {
            try {
                this.reference.set(this.host.getConfig().getFlagValue(this.host.getIdProvider().getAppId(), MeasurementFlags.CONFIG_FLAG));
            } finally {
                // Wakes the thread waiting on the reference, also when the lookup failed.
                this.reference.notify();
            }
        }
    }
}
