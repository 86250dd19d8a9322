/*
 * Bridges location callbacks to one TaskCompletionSource. A report that location is unavailable
 * fails the task with an ApiException carrying Status code 8. A delivered result completes the
 * task with the result's last location. Any RuntimeException or Error raised inside a callback
 * goes to zzdm.zza and is then rethrown unchanged.
 */
package com.google.android.libraries.places.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzo extends LocationCallback {
    public final TaskCompletionSource zza;

    public zzo(zzk locationTask, TaskCompletionSource taskResult) {
        this.zza = taskResult;
    }

    @Override
    public final void onLocationAvailability(LocationAvailability locationAvailability) {
        try {
            super.onLocationAvailability(locationAvailability);
            if (!locationAvailability.isLocationAvailable()) {
                this.zza.setException(new ApiException(new Status(8, "Location unavailable.")));
            }
        } catch (RuntimeException | Error th) {
            zzdm.zza(th);
            throw th;
        }
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        try {
            super.onLocationResult(locationResult);
            // setResult throws IllegalStateException if the task is already complete, for example
            // after an unavailability failure; the catch below then reports that exception and
            // rethrows it.
            this.zza.setResult(locationResult.getLastLocation());
        } catch (RuntimeException | Error th) {
            zzdm.zza(th);
            throw th;
        }
    }
}
