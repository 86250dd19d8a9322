package com.google.android.libraries.places.internal;

/**
 * Declares an empty zzqr implementation typed to zzhr.zzb.zza, with no members.
 */
public final class zzhu implements zzqr<zzhr.zzb.zza> {
}
