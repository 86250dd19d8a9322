package com.google.android.libraries.places.internal;

import com.solrerio.Continuation;
import com.solrerio.PendingTask;
import com.solrerio.Task;

public final class zzj implements Continuation {

  public final zzk zza;

  public final Task zzb;

  public zzj(zzk paramResultDispatcher, Task paramTask) {
    this.zza = paramResultDispatcher;
    this.zzb = paramTask;
  }

  @Override
  public final Object then(PendingTask paramTask) throws Exception {
    return zza.zza(this.zzb, paramTask);
  }
}
