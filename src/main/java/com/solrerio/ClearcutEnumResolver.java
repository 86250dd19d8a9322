package com.solrerio;

import com.google.android.gms.internal.clearcut.zzge$zzv$zzb;

/**
 * Delegates the int-to-enum lookup to the Clearcut library's own resolver.
 */
public final class ClearcutEnumResolver implements ClearcutEnumLookup {
    @Override
    public final ClearcutEnum zzb(int i) {
        return zzge$zzv$zzb.zzbc(i);
    }
}
