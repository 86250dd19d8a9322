/*
 * Deferred call that captures a dynamite service, an rj1, an xo1 and an origin string. When run,
 * it hands the three values on through the service's e field via G().a. Nothing happens until the
 * Runnable is executed, so the values are used as they stood at construction.
 */
package com.solrerio;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class AppMeasurementTask implements Runnable {
    public final rj1 event;
    public final xo1 callback;
    public final String origin;
    public final AppMeasurementDynamiteService service;

    public AppMeasurementTask(AppMeasurementDynamiteService appMeasurementDynamiteService, rj1 eventCallback, xo1 eventParcel,
            String str) {
        this.service = appMeasurementDynamiteService;
        this.event = eventCallback;
        this.callback = eventParcel;
        this.origin = str;
    }

    @Override
    public final void run() {
        this.service.e.G().a(this.event, this.callback, this.origin);
    }
}
