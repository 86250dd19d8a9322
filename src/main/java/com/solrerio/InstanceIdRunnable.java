/*
 * Asks the measurement service proxy for the app instance id. When an id comes back, it is cached
 * in the measurement API and in the stored preferences, and the call is counted as a success. A
 * missing proxy or a RemoteException is logged and ends the attempt early.
 */
package com.solrerio;

import android.os.RemoteException;

public final class InstanceIdRunnable implements Runnable {
    public final EventMetadata metadata;
    public final EventCallback callback;
    public final AppMeasurementService service;

    public InstanceIdRunnable(AppMeasurementService appMeasurementService, EventMetadata eventMetadata, EventCallback eventCallback) {
        this.service = appMeasurementService;
        this.metadata = eventMetadata;
        this.callback = eventCallback;
    }

    @Override
    public final void run() {
        String appInstanceId = null;
        try {
            ServiceProxy proxy = AppMeasurementService.getServiceProxy(this.service);
            // Without a proxy there is nothing to ask. Returning here still runs the finally
            // block, so the callback gets null.
            if (proxy == null) {
                this.service.getLogger().error().log("Failed to get app instance id");
                return;
            }
            appInstanceId = proxy.getAppInstanceId(this.metadata);
            // A null id skips both caches but still counts as a successful call below.
            if (appInstanceId != null) {
                this.service.getMeasurementApi().setCachedAppInstanceId(appInstanceId);
                this.service.getPreferences().appInstanceId.set(appInstanceId);
            }
            AppMeasurementService.onServiceCallSucceeded(this.service);
        } catch (RemoteException e) {
            this.service.getLogger().error().log("Failed to get app instance id", e);
        } finally {
            // The callback always gets an answer, null when no id could be read.
            this.service.getUtils().sendResult(this.callback, appInstanceId);
        }
    }
}
