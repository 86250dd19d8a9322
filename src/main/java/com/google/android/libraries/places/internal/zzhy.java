package com.google.android.libraries.places.internal;

/**
 * Declares an empty zzqr implementation typed to zzhr.zze.zza, with no members.
 */
public final class zzhy implements zzqr<zzhr.zze.zza> {
}
