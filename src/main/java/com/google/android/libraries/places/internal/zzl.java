package com.google.android.libraries.places.internal;

import com.solrerio.OnTaskCompleteListener;
import com.solrerio.PendingTask;
import com.solrerio.TaskResult;
import com.solrerio.TaskToken;

public final class zzl implements OnTaskCompleteListener {
    public final zzk zza;
    public final TaskToken zzb;
    public final TaskResult zzc;

    public zzl(zzk locationTask, TaskToken token, TaskResult taskResult) {
        this.zza = locationTask;
        this.zzb = token;
        this.zzc = taskResult;
    }

    @Override
    public final void onComplete(PendingTask pendingTask) {
        this.zza.zza(this.zzb, this.zzc, pendingTask);
    }
}
