/*
 * Captures a measurement service, a callback, two strings and a flag, so one forwarding call can
 * run later on whatever thread executes this runnable. run passes all four values, unchanged and
 * in constructor order.
 */
package com.solrerio;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class MeasurementEventRunnable implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final EventCallback callback;
    public final String firstValue;
    public final String secondValue;
    public final boolean flag;

    public MeasurementEventRunnable(AppMeasurementDynamiteService service, EventCallback callback, String str, String str2, boolean z) {
        this.service = service;
        this.callback = callback;
        this.firstValue = str;
        this.secondValue = str2;
        this.flag = z;
    }

    @Override
    public final void run() {
        this.service.e.G().a(this.callback, this.firstValue, this.secondValue, this.flag);
    }
}
