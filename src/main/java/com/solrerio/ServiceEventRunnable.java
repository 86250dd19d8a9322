/*
 * Defers a call as a Runnable: run passes the stored callback to a method reached through the
 * service's field e, on whichever thread runs it.
 */
package com.solrerio;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceEventRunnable implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final EventCallback callback;

    public ServiceEventRunnable(AppMeasurementDynamiteService appMeasurementDynamiteService, EventCallback eventCallback) {
        this.service = appMeasurementDynamiteService;
        this.callback = eventCallback;
    }

    @Override
    public final void run() {
        this.service.e.G().a(this.callback);
    }
}
