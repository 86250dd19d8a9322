/*
 * Runnable that asks the measurement service proxy to bundle one event for an app id, then hands
 * the resulting bytes to a callback through the client's result sender. A missing proxy or a
 * RemoteException is logged and leaves the result null.
 */
package com.solrerio;

import android.os.RemoteException;

public final class EventBundleSender implements Runnable {
    public final EventParcel event;
    public final String appId;
    public final EventCallback callback;
    public final MeasurementServiceClient client;

    public EventBundleSender(MeasurementServiceClient client, EventParcel event, String appId, EventCallback callback) {
        this.client = client;
        this.event = event;
        this.appId = appId;
        this.callback = callback;
    }

    @Override
    public final void run() {
        byte[] result = null;
        try {
            // A null proxy means there is nothing to send to; the early return still passes
            // through the finally block.
            ServiceProxy serviceProxy = MeasurementServiceClient.getServiceProxy(this.client);
            if (serviceProxy == null) {
                this.client.getLog().error().log("Discarding data. Failed to send event to service to bundle");
                return;
            }
            result = serviceProxy.bundleEvent(this.event, this.appId);
            // Reported to the client only after bundleEvent returns without throwing.
            MeasurementServiceClient.onServiceCallCompleted(this.client);
        } catch (RemoteException e) {
            this.client.getLog().error().log("Failed to send event to the service to bundle", e);
        } finally {
            // The callback always receives the bundled bytes, or null when bundling failed.
            this.client.getResultSender().deliverResult(this.callback, result);
        }
    }
}
