/*
 * Implements zzck for zzge.zzv.zzb by passing each int unchanged to zzge.zzv.zzb.zzbc and
 * returning what it gives back.
 */
package com.solrerio;

import com.google.android.gms.internal.clearcut.zzck;
import com.google.android.gms.internal.clearcut.zzge;

public final class ClearcutEnumResolver implements zzck<zzge.zzv.zzb> {
    @Override
    public final zzge.zzv.zzb zzb(int i) {
        return zzge.zzv.zzb.zzbc(i);
    }
}
