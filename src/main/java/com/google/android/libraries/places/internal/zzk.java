package com.google.android.libraries.places.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Finds the device's location for the place search through the fused location provider: a known
 * last location is taken as it is, else one location update is awaited (zzo), and the result or
 * failure goes to the caller's task.
 */
public final class zzk {
    public final FusedLocationProviderClient zza;
    public final zzcr zzb;

    public zzk(FusedLocationProviderClient client, zzcr requestHolder) {
        this.zza = client;
        this.zzb = requestHolder;
    }

    /** The last location's task when it holds a location, else the task of the fresh one. */
    public final Task zza(Task lastLocation, Task freshLocation) {
        if (lastLocation.isSuccessful() && lastLocation.getResult() != null) {
            return lastLocation;
        }
        return freshLocation;
    }

    /** Hands the finished task's outcome on, or a cancellation when the caller gave up. */
    @SuppressWarnings("unchecked")
    public final void zza(CancellationToken token, TaskCompletionSource result, Task finished) {
        if (token != null && token.isCancellationRequested()) {
            result.trySetException(new ApiException(new Status(CommonStatusCodes.CANCELED, "Location request cancelled.")));
        } else if (finished.isSuccessful()) {
            result.trySetResult(finished.getResult());
        } else if (finished.getException() != null) {
            result.trySetException(finished.getException());
        }
    }

    /** After the update request is placed: its failure fails the result; the result's task follows. */
    public static Task zza(TaskCompletionSource result, Task requestTask) {
        if (requestTask.isComplete() && !requestTask.isSuccessful() && requestTask.getException() != null) {
            result.trySetException(requestTask.getException());
        }
        return result.getTask();
    }
}
