package com.solrerio;

import com.google.android.gms.internal.measurement.zzbr;

/**
 * Shared instance. It accepts i only when zzbr.zzh.zza.zza(i) returns non-null.
 */
public final class ZzhEnumVerifier implements IndexChecker {
    public static final IndexChecker INSTANCE = new ZzhEnumVerifier();

    @Override
    public final boolean accepts(int i) {
        return zzbr.zzh.zza.zza(i) != null;
    }
}
