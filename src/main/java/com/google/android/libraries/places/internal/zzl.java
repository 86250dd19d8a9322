/*
 * Completion listener that captures a zzk, a cancellation token and a task completion source at
 * construction. When the watched task finishes, it passes all three together with that task to
 * zzk.zza.
 */
package com.google.android.libraries.places.internal;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzl implements OnCompleteListener {
    public final zzk zza;
    public final CancellationToken zzb;
    public final TaskCompletionSource zzc;

    public zzl(zzk locationTask, CancellationToken token, TaskCompletionSource taskResult) {
        this.zza = locationTask;
        this.zzb = token;
        this.zzc = taskResult;
    }

    @Override
    public final void onComplete(Task pendingTask) {
        // The same token and completion source given to the constructor are handed back on every
        // completion.
        this.zza.zza(this.zzb, this.zzc, pendingTask);
    }
}
