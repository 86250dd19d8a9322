package com.google.android.libraries.places.internal;

import com.solrerio.PendingTask;
import com.solrerio.TaskContinuation;
import com.solrerio.TaskResult;

public final class zzm implements TaskContinuation {
    public final zzk zza;
    public final TaskResult zzb;

    public zzm(zzk locationTask, TaskResult taskResult) {
        this.zza = locationTask;
        this.zzb = taskResult;
    }

    @Override
    public final Object then(PendingTask pendingTask) throws Exception {
        return zzk.zza(this.zzb, pendingTask);
    }
}
