/*
 * Fills, once at class load, an array indexed by each 1-based zzqo.zzd constant minus one, holding
 * a switch case number from 1 to 7; its length comes from zzqo.zzd.zza().
 */
package com.google.android.libraries.places.internal;

// Maps zzqo.zzd method constants to the case labels used by the message dispatch switch.
public final class zzib {
    public static final int[] zza;

    static {
        int[] ordinals = new int[zzqo.zzd.zza().length];
        zza = ordinals;
        // Each write has its own try, so a constant missing at run time leaves only its slot at 0
        // and the rest still fill.
        try {
            ordinals[zzqo.zzd.zzd - 1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            zza[zzqo.zzd.zze - 1] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            zza[zzqo.zzd.zzc - 1] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            zza[zzqo.zzd.zzf - 1] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            zza[zzqo.zzd.zzg - 1] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            zza[zzqo.zzd.zza - 1] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            zza[zzqo.zzd.zzb - 1] = 7;
        } catch (NoSuchFieldError e7) {
        }
    }
}
