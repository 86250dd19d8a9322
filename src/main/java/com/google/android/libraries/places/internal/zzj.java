/*
 * Adapts a zzk and a Task, both captured at construction, into a Continuation. When run, it passes
 * the captured task and the completed task to zza.zza and returns that result.
 */
package com.google.android.libraries.places.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class zzj implements Continuation {

  public final zzk zza;

  public final Task zzb;

  public zzj(zzk paramResultDispatcher, Task paramTask) {
    this.zza = paramResultDispatcher;
    this.zzb = paramTask;
  }

  @Override
  public final Object then(Task paramTask) throws Exception {
    return zza.zza(this.zzb, paramTask);
  }
}
