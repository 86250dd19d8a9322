/*
 * Task continuation built from a zzk and a task completion source. When the prior task finishes,
 * it returns the result of the static zzk.zza.
 */
package com.google.android.libraries.places.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzm implements Continuation {
    public final zzk zza;
    public final TaskCompletionSource zzb;

    public zzm(zzk locationTask, TaskCompletionSource taskResult) {
        this.zza = locationTask;
        this.zzb = taskResult;
    }

    @Override
    public final Object then(Task pendingTask) throws Exception {
        // The completion source and the finished task are the only inputs handed on.
        return zzk.zza(this.zzb, pendingTask);
    }
}
