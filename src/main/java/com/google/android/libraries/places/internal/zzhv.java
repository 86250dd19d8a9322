package com.google.android.libraries.places.internal;

/**
 * Declares an empty zzqr implementation typed to zzhr.zzd.zzb, with no members.
 */
public final class zzhv implements zzqr<zzhr.zzd.zzb> {
}
