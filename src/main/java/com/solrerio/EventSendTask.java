/*
 * Runnable that sends one analytics event through the client's service proxy and then reports the
 * attempt through onSendAttempted. Batched sends go through the client's sendEvent; direct sends
 * call the proxy's logEvent, and a RemoteException is logged rather than thrown.
 */
package com.solrerio;

import android.os.RemoteException;
import android.text.TextUtils;

public final class EventSendTask implements Runnable {
    public final boolean clearEventParams;
    public final AnalyticsEvent event;
    public final EventMetadata metadata;
    public final String packageName;
    public final boolean isBatched;
    public final MeasurementServiceClient appService;

    public EventSendTask(MeasurementServiceClient appService, boolean isBatched, boolean clearEventParams, AnalyticsEvent event, EventMetadata metadata, String packageName) {
        this.appService = appService;
        this.isBatched = isBatched;
        this.clearEventParams = clearEventParams;
        this.event = event;
        this.metadata = metadata;
        this.packageName = packageName;
    }

    @Override
    public final void run() {
        ServiceProxy proxy = MeasurementServiceClient.getServiceProxy(this.appService);
        // With no proxy the event is dropped, and onSendAttempted is not called.
        if (proxy == null) {
            this.appService.getLogger().error().log("Discarding data. Failed to send event to service");
            return;
        }
        if (this.isBatched) {
            // When clearEventParams is set, null is passed in place of the event and only the
            // metadata goes out.
            appService.sendEvent(proxy, clearEventParams ? null : event, metadata);
        } else {
            try {
                // TextUtils.isEmpty treats null and empty alike, so either one selects the
                // metadata overload.
                if (TextUtils.isEmpty(packageName)) {
                    proxy.logEvent(event, metadata);
                } else {
                    proxy.logEvent(event, packageName, appService.getLogger().getLogTag());
                }
            } catch (RemoteException e) {
                appService.getLogger().error().log("Failed to send event to the service", e);
            }
        }
        MeasurementServiceClient.onSendAttempted(appService);
    }
}
