/*
 * Runnable that fetches conditional user properties for one app ID and property name from a
 * service proxy and hands them to a callback as a list of Bundles. run gets the proxy through
 * AppMeasurementService, queries it with appId, propertyName and listener, converts the result
 * with BundleConverter, and then calls markServiceUsed. A missing proxy and a RemoteException are
 * both logged with the app ID and property name, and the finally block sends the list through the
 * service's utils.
 */
package com.solrerio;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;

public final class ConditionalPropertiesFetcher implements Runnable {
    public final String appId;
    public final EventCallback callback;
    public final EventMetadata listener;
    public final String propertyName;
    public final AppMeasurementService service;

    public ConditionalPropertiesFetcher(AppMeasurementService appMeasurementService, String str, String str2, EventMetadata eventMetadata, EventCallback eventCallback) {
        this.service = appMeasurementService;
        this.appId = str;
        this.propertyName = str2;
        this.listener = eventMetadata;
        this.callback = eventCallback;
    }

    @Override
    public final void run() {
        ArrayList<Bundle> list = new ArrayList<>();
        try {
            ServiceProxy proxy = AppMeasurementService.getServiceProxy(this.service);
            if (proxy == null) {
                this.service.getMonitor().error().log("Failed to get conditional properties", this.appId, this.propertyName);
                return;
            }
            list = BundleConverter.toBundleList(proxy.getConditionalUserProperties(this.appId, this.propertyName, this.listener));
            // Reached only when the remote call returns without a RemoteException.
            AppMeasurementService.markServiceUsed(this.service);
        } catch (RemoteException e) {
            this.service.getMonitor().error().log("Failed to get conditional properties", this.appId, this.propertyName, e);
        } finally {
            // The callback always receives a list, empty on failure
            this.service.getUtils().sendBundleList(this.callback, list);
        }
    }
}
