/*
 * Defers a call as a Runnable: run passes the stored callback, key and value to a method reached
 * through the service's field e.
 */
package com.solrerio;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceLogRunnable implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final EventCallback callback;
    public final String key;
    public final String value;

    /**
     * str becomes key and str2 value; run passes both unchanged, after the callback.
     */
    public ServiceLogRunnable(AppMeasurementDynamiteService appMeasurementDynamiteService, EventCallback eventCallback, String str, String str2) {
        this.service = appMeasurementDynamiteService;
        this.callback = eventCallback;
        this.key = str;
        this.value = str2;
    }

    @Override
    public final void run() {
        this.service.e.G().a(this.callback, this.key, this.value);
    }
}
