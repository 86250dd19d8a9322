/*
 * Binder proxy bound to the Google Fit sensors API interface descriptor.
 */
package com.solrerio;

import android.os.IBinder;

public final class FitSensorsApiProxy extends BinderProxy implements GoogleFitSensorsApi {
    public FitSensorsApiProxy(IBinder binder) {
        super(binder, "com.google.android.gms.fitness.internal.IGoogleFitSensorsApi");
    }
}
