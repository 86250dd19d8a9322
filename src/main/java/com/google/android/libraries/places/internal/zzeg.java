/*
 * Holds the cancellation source and place id of one place fetch, and both must be non-null at
 * construction. The fetch's task starts null until it is set through zzeo.zza(Task).
 */
package com.google.android.libraries.places.internal;

import com.google.android.gms.tasks.CancellationTokenSource;

/** The fetch of one place, cancelled through its source. */
public final class zzeg extends zzep {
    private final CancellationTokenSource source;
    private final String placeId;

    public zzeg(CancellationTokenSource source, String placeId) {
        this.source = zzfp.zza(source);
        this.placeId = zzfp.zza(placeId);
    }

    @Override
    public CancellationTokenSource zza() {
        return source;
    }

    @Override
    public String zzb() {
        return placeId;
    }
}
