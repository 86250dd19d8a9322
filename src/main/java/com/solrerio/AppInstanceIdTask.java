/*
 * Runnable that asks a remote measurement proxy for the app instance id and stores a non-null
 * answer in the identity store and the preferences. It wakes a thread waiting on the shared
 * AtomicReference on every exit path. It holds that reference's lock for the whole exchange, which
 * notify requires and which keeps a waiter from reading a half-finished result.
 */
package com.solrerio;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

public final class AppInstanceIdTask implements Runnable {
    public final AtomicReference reference;
    public final EventMetadata metadata;
    public final AppMeasurementService service;

    public AppInstanceIdTask(AppMeasurementService appMeasurementService, AtomicReference atomicReference, EventMetadata eventMetadata) {
        this.service = appMeasurementService;
        this.reference = atomicReference;
        this.metadata = eventMetadata;
    }

    @Override
    public final void run() {
        synchronized (this.reference) {
            try {
                ServiceProxy proxy = AppMeasurementService.getServiceProxy(this.service);
                // A null proxy returns early, but the finally block still notifies, so a waiter is
                // not left blocked and sees whatever the reference held before.
                if (proxy == null) {
                    this.service.getLogger().error().log("Failed to get app instance id");
                    return;
                }
                this.reference.set(proxy.getAppInstanceId(this.metadata));
                String str = (String) this.reference.get();
                if (str != null) {
                    this.service.getIdentityStore().setAppInstanceId(str);
                    this.service.getPreferences().appInstanceId.set(str);
                }
                AppMeasurementService.afterServiceCall(this.service);
            } catch (RemoteException e) {
                this.service.getLogger().error().log("Failed to get app instance id", e);
            } finally {
                // wake up the caller waiting on the reference
                this.reference.notify();
            }
        }
    }
}
