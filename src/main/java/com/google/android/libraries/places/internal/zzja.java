/*
 * Declares an empty class that implements zzqr, typed on zzix.zzb.zza.
 */
package com.google.android.libraries.places.internal;

public final class zzja implements zzqr<zzix.zzb.zza> {}
