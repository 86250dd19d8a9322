package com.google.android.libraries.places.internal;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;

/** A running request of the search screen: how to cancel it, and its task once started. */
public abstract class zzeo<T> {
    private Task<T> task;

    public zzeo(Task<T> task) {
        this.task = task;
    }

    public abstract CancellationTokenSource zza();

    public Task<T> zzc() {
        return task;
    }

    public void zza(Task<T> task) {
        this.task = task;
    }
}
