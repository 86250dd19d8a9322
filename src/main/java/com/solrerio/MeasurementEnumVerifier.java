/*
 * IndexChecker singleton that accepts an int only when zzbj.zzf.zzb.zza returns a non-null value
 * for it.
 */
package com.solrerio;

import com.google.android.gms.internal.measurement.zzbj;

public final class MeasurementEnumVerifier implements IndexChecker {
    public static final IndexChecker INSTANCE = new MeasurementEnumVerifier();

    @Override
    public final boolean accepts(int i) {
        return zzbj.zzf.zzb.zza(i) != null;
    }
}
