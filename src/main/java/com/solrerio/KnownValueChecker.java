/*
 * Provides a shared IndexChecker that accepts an int exactly when zzbj.zzd.zza's lookup returns
 * non-null for it.
 */
package com.solrerio;

import com.google.android.gms.internal.measurement.zzbj;

public final class KnownValueChecker implements IndexChecker {
    public static final IndexChecker instance = new KnownValueChecker();

    @Override
    public final boolean accepts(int i) {
        return zzbj.zzd.zza.zza(i) != null;
    }
}
